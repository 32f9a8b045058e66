/*
 * Pulls the TEE signature out of an authenticator answer and returns it under "TeeSignature".
 */
package com.bridalin.sdk.dkey.util;

import android.util.Base64;

import app.crypto.util.Base64Util;
import app.protocol.tlv.auth.TlvRecord;
import app.protocol.tlv.command.AuthTag;

import com.google.gson.Gson;

import org.ifaa.ifaf.message.IFAFMessage;

import java.util.HashMap;
import java.util.Map;

public class TeeMessageUtils {

    /**
     * Reads the authenticator's answer (an IFAF message): "TeeSignature" is the Base64 of the
     * signature the TEE made.
     */
    public static Map<String, String> parseTeeMessage(String teeMessage) {
        IFAFMessage message = new Gson().fromJson(teeMessage, IFAFMessage.class);
        // identifyData is URL-safe Base64 of a TLV record, which is parsed from offset 0; the
        // signature is its SIGNATURE child.
        TlvRecord record = TlvRecord.parse(Base64.decode(message.getSignedData().getIdentifyData(), Base64.URL_SAFE), 0);
        Map<String, String> map = new HashMap<>();
        // The raw signature bytes are encoded again with Base64Util before they go into the map.
        map.put("TeeSignature", Base64Util.encode((byte[]) record.findChild(AuthTag.SIGNATURE).getValue()));
        return map;
    }
}

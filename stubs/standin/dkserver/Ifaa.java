// Part of the digital-key server stand-in (see DigKeyServer.java): the IFAA requests it hands to the
// phone's authenticator, as IFAF messages whose signed data is a TLV record, and the check of the
// answers against the public key a phone registered.
package standin.dkserver;

import app.protocol.tlv.auth.TlvRecord;
import app.protocol.tlv.command.AuthTag;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class Ifaa {

    public static JsonObject request(TlvRecord record) {
        JsonObject header = new JsonObject();
        header.addProperty("version", "2.0");
        header.addProperty("opType", "Request");
        JsonObject signedData = new JsonObject();
        signedData.addProperty("scheme", "IFAFV1TLV");
        signedData.addProperty("identifyData", Base64.getUrlEncoder().encodeToString(TlvRecord.encode(record)));
        JsonObject message = new JsonObject();
        message.add("header", header);
        message.add("signedData", signedData);
        return message;
    }

    public static TlvRecord regRequest(String challenge, String userId) {
        return node(AuthTag.REG_REQUEST, leaf(AuthTag.CHALLENGE, challenge.getBytes()), leaf(AuthTag.USER_TOKEN, userId.getBytes()));
    }

    public static TlvRecord authRequest(String challenge, String userId, String deviceId) {
        return node(AuthTag.AUTH_REQUEST,
                leaf(AuthTag.LEVELS, new byte[]{1, 0, 0, 0}),
                leaf(AuthTag.DEVICE_ID, deviceId.getBytes()),
                leaf(AuthTag.AUTH_INFO, new byte[0]),
                leaf(AuthTag.AUTH_TYPE, new byte[]{1, 0, 0, 0}),
                leaf(AuthTag.USER_TOKEN, userId.getBytes()),
                leaf(AuthTag.CHALLENGE, challenge.getBytes()));
    }

    public static TlvRecord deregRequest(String userId, String deviceId) {
        return node(AuthTag.DEREG_REQUEST, node(AuthTag.DEREG_DATA,
                leaf(AuthTag.USER_TOKEN, userId.getBytes()), leaf(AuthTag.DEVICE_ID, deviceId.getBytes())));
    }

    /** The TLV record of an authenticator's answer, or null when it is no IFAF message. */
    public static TlvRecord answer(String json) {
        try {
            String data = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("signedData")
                    .get("identifyData").getAsString();
            return TlvRecord.parse(Base64.getUrlDecoder().decode(data.replaceAll("\\s", "")), 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String text(TlvRecord container, AuthTag tag) {
        TlvRecord child = container == null ? null : container.findChild(tag);
        return child == null ? null : new String((byte[]) child.getValue());
    }

    /** Whether the answer signs its data (REG_DATA or AUTH_DATA) with the key given in X.509 form. */
    public static boolean verify(TlvRecord answer, AuthTag dataTag, byte[] publicKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(publicKey)));
            signature.update(TlvRecord.encode(answer.findChild(dataTag)));
            return signature.verify((byte[]) answer.findChild(AuthTag.SIGNATURE).getValue());
        } catch (Exception e) {
            return false;
        }
    }

    private static TlvRecord leaf(AuthTag tag, byte[] value) {
        return new TlvRecord(tag.getTagValue(), value.length, value);
    }

    private static TlvRecord node(AuthTag tag, TlvRecord... children) {
        List<TlvRecord> list = new ArrayList<>();
        int length = 0;
        for (TlvRecord child : children) {
            list.add(child);
            length += child.getTotalLength();
        }
        return new TlvRecord(tag.getTagValue(), length, list);
    }
}

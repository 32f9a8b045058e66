/*
 * Runs the deregister task (type 3). Unlike authenticate and register, it asks for no finger: it
 * reads the request at once and deletes the key named by the USER_TOKEN inside DEREG_DATA. If the
 * delete reports false, the reply is an error bundle. On success, the DEREG_DATA record itself is
 * encoded and sent back in IFAF message JSON with the request header.
 */
package app.auth.operation;

import android.content.Context;
import android.os.Bundle;

import app.auth.response.ResponseUtils;
import app.protocol.tlv.auth.TlvRecord;
import app.protocol.tlv.command.AuthTag;

import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback;
import com.bridalin.sdk.amc.authenticatorservice.message.Result;
import com.bridalin.sdk.dkey.constants.AuthCode;

/**
 * Closes the digital key on this phone: the TEE deletes the key of the user of the DEREG_REQUEST.
 */
public class KeyOperation extends Operation {

    public KeyOperation(Context context, Bundle bundle, AMCAuthenticatorCallback callback) {
        super(context, bundle, callback);
    }

    @Override
    public Bundle execute() {
        readRequest();
        TlvRecord data = record.findChild(AuthTag.DEREG_DATA);
        // The key id uses the same default-charset String conversion as register and authenticate,
        // so it names the key they made and used.
        String keyId = new String((byte[]) data.findChild(AuthTag.USER_TOKEN).getValue());
        if (!tee.deleteKey(context, keyId)) {
            return ResponseUtils.buildErrorBundle(3, AuthCode.RESULT_FAILURE, AuthCode.IFAA_ERR_WRONG_AUTHDATAINDEX);
        }
        return ResponseUtils.buildMessageBundle(3, AuthCode.RESULT_SUCCESS, ResponseUtils.toIfafMessageJson(
                tee.getDeviceModel(), request.getHeader(), new Result(TlvRecord.encode(data))));
    }
}

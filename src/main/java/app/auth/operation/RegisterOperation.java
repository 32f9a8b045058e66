/*
 * Runs the register task (type 4). The finger comes first, and only then is the request read.
 * generateKey runs while REG_DATA is built, so the key named by the user token exists before
 * sign() uses it on the next step; the public key it returns is the last child of REG_DATA. The
 * signature over the encoded REG_DATA follows REG_DATA inside REG_RESPONSE. The whole response
 * goes back in IFAF JSON with the request header.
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
 * Opens the digital key on this phone: after a finger, the TEE makes a key pair for the user of
 * the REG_REQUEST and signs REG_DATA (challenge, user, device, public key) with it.
 */
public class RegisterOperation extends Operation {

    public RegisterOperation(Context context, Bundle bundle, AMCAuthenticatorCallback callback) {
        super(context, bundle, callback);
    }

    @Override
    public Bundle execute() {
        int result = identify();
        if (result != AuthCode.RESULT_SUCCESS) {
            return ResponseUtils.buildResultBundle(4, result);
        }
        readRequest();
        // Here the challenge is read straight from the TLV record through value(), not from an
        // AuthMessage as in authenticate.
        byte[] challenge = value(AuthTag.CHALLENGE);
        byte[] userToken = value(AuthTag.USER_TOKEN);
        String keyId = new String(userToken);
        TlvRecord data = node(AuthTag.REG_DATA,
                leaf(AuthTag.CHALLENGE, challenge),
                leaf(AuthTag.USER_TOKEN, userToken),
                leaf(AuthTag.DEVICE_ID, tee.getDeviceId(context).getBytes()),
                leaf(AuthTag.PUB_KEY, tee.generateKey(context, keyId)));
        // The signed bytes are encoded from the same REG_DATA record that is placed in the
        // response on the next line.
        byte[] signature = tee.sign(context, keyId, TlvRecord.encode(data));
        TlvRecord response = node(AuthTag.REG_RESPONSE, data, leaf(AuthTag.SIGNATURE, signature));
        return ResponseUtils.buildMessageBundle(4, result, ResponseUtils.toIfafJson(tee.getDeviceModel(),
                request.getHeader(), new Result(TlvRecord.encode(response))));
    }
}

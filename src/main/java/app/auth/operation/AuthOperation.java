/*
 * Runs the authenticate task (type 2). The finger check comes before the request is read, so a
 * failed or cancelled finger answers with only a result bundle and the message is never parsed.
 * After that, the USER_TOKEN value, read as a string, names the key to sign with. The signature is
 * computed over the encoded AUTH_DATA record, and that same record is the first child of
 * AUTH_RESPONSE. The reply wraps the encoded response in IFAF JSON under the request's own header.
 */
package app.auth.operation;

import android.content.Context;
import android.os.Bundle;

import app.auth.response.ResponseUtils;
import app.protocol.tlv.auth.AuthMessage;
import app.protocol.tlv.auth.TlvRecord;
import app.protocol.tlv.command.AuthTag;

import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback;
import com.bridalin.sdk.amc.authenticatorservice.message.Result;
import com.bridalin.sdk.dkey.constants.AuthCode;

/**
 * Answers an AUTH_REQUEST: after a finger, the key of its user signs AUTH_DATA (challenge, user,
 * device, auth type). A phone that holds no key for the user, or a request that does not parse,
 * answers an error.
 */
public class AuthOperation extends Operation {

    public AuthOperation(Context context, Bundle bundle, AMCAuthenticatorCallback callback) {
        super(context, bundle, callback);
    }

    @Override
    public Bundle execute() {
        // identify() reports its statuses to the callback itself; any code other than success is
        // handed back unchanged as the result of this task.
        int result = identify();
        if (result != AuthCode.RESULT_SUCCESS) {
            return ResponseUtils.buildResultBundle(2, result);
        }
        readRequest();
        // The challenge comes from the parsed AuthMessage, while the user token and auth type are
        // taken straight from the TLV record through value().
        AuthMessage message = AuthMessage.fromTlv(record);
        byte[] userToken = value(AuthTag.USER_TOKEN);
        // new String uses the platform default charset, the same conversion RegisterOperation uses
        // when it makes the key, so both arrive at the same key id.
        String keyId = new String(userToken);
        if (!tee.hasKey(context, keyId)) {
            return ResponseUtils.buildErrorBundle(2, AuthCode.RESULT_FAILURE, AuthCode.IFAA_ERR_WRONG_AUTHDATAINDEX);
        }
        // The children go in this order: challenge, user token, device id, auth type. node() sums
        // their total lengths to size AUTH_DATA, so this order is the order of the signed bytes.
        TlvRecord data = node(AuthTag.AUTH_DATA,
                leaf(AuthTag.CHALLENGE, message.getChallenge().getBytes()),
                leaf(AuthTag.USER_TOKEN, userToken),
                leaf(AuthTag.DEVICE_ID, tee.getDeviceId(context).getBytes()),
                leaf(AuthTag.AUTH_TYPE, value(AuthTag.AUTH_TYPE)));
        TlvRecord response = node(AuthTag.AUTH_RESPONSE, data,
                leaf(AuthTag.SIGNATURE, tee.sign(context, keyId, TlvRecord.encode(data))));
        // result can only be RESULT_SUCCESS here, since every other value returned above.
        return ResponseUtils.buildMessageBundle(2, result, ResponseUtils.toIfafJson(tee.getDeviceModel(),
                request.getHeader(), new Result(TlvRecord.encode(response))));
    }
}

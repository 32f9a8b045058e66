package app.common;

import android.os.Bundle;
import android.os.Message;

import com.bridalin.sdk.amc.auth.message.AMCAuthenticatorResponse;

/**
 * Reads the bundle that ResponseUtils builds. The data is KEY_MESSAGE, or the error text when the
 * bundle carries an error code instead, or empty when it carries neither.
 */
public class ResponseParser {

    public static AMCAuthenticatorResponse parse(Message msg) {
        Bundle bundle = msg.getData();
        String data = bundle.getString("KEY_MESSAGE");
        if (data == null && bundle.containsKey("KEY_ERROR_CODE")) {
            data = bundle.getString("KEY_ERROR_STRING");
        }
        return new AMCAuthenticatorResponse(bundle.getInt("KEY_RESULT"), data == null ? "" : data);
    }
}

/*
 * Carries out one queued authentication request on a pool thread. run reads the operation type
 * from the request bundle, builds the matching operation, executes it and passes the resulting
 * bundle to sendResult, which turns it into a response for the callback. run ends in a single
 * sendResult call on every path, with a failure bundle when inputs are missing, the type is
 * unknown or the operation throws.
 */
package app.auth.fingerprint;

import app.auth.operation.AuthOperation;
import app.auth.operation.KeyOperation;
import app.auth.operation.Operation;
import app.auth.operation.RegisterOperation;
import app.auth.response.ResponseUtils;
import app.common.LogUtils;
import app.common.ResponseParser;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback;
import com.bridalin.sdk.amc.auth.message.AMCAuthenticatorResponse;
import com.bridalin.sdk.dkey.constants.AuthCode;

public class AuthTask implements Runnable {
    public Context context;
    public Bundle bundle;
    public AMCAuthenticatorCallback callback;


    public AuthTask(Context context, Bundle bundle, AMCAuthenticatorCallback callback) {
        this.context = context;
        this.bundle = bundle;
        this.callback = callback;
    }

    /**
     * Places the bundle in a Message's data so that ResponseParser can turn it into a response;
     * with a null callback nothing is logged or parsed.
     */
    public static void sendResult(Bundle bundle, AMCAuthenticatorCallback callback) {
        AMCAuthenticatorResponse response;

        final Message msg = new Message();
        msg.setData(bundle);
        if (callback != null) {
            LogUtils.log("onResult: result is " + bundle.getInt("KEY_RESULT"));
            response = ResponseParser.parse(msg);
            callback.onResult(response.getResult(), response.getData());
        }
    }

    @Override
    public void run() {
        // A request that maps to no operation is answered as a failure, as AuthManager answers one
        // it can't submit.
        Bundle result = ResponseUtils.buildResultBundle(6, AuthCode.RESULT_FAILURE);
        if (this.bundle != null && this.context != null) {
            // Bundle.getInt gives 0 for a missing key, and 0 matches no case, so such a request
            // falls through to the type-6 failure prepared above.
            int opType = this.bundle.getInt("KEY_OPERATIONT_TYPE");
            try {
                Operation op = null;

                switch (opType) {
                    case 2:
                        op = new AuthOperation(this.context, this.bundle, this.callback);
                        break;

                    case 3:
                        op = new KeyOperation(this.context, this.bundle, this.callback);
                        break;

                    case 4:
                        op = new RegisterOperation(this.context, this.bundle, this.callback);
                        break;
                }
                if (op != null)
                    result = op.execute();
            } catch (Exception e) {
                LogUtils.logException(e);
                // The failure type is the request type plus 6; for example, a key request of type
                // 3 fails with type 9.
                result = ResponseUtils.buildResultBundle(opType + 6, AuthCode.RESULT_FAILURE);
            }
        }
        // Also reached when bundle or context is null, which sends the type-6 failure unchanged.
        sendResult(result, this.callback);
    }
}

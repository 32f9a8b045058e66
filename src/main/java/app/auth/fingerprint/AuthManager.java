/*
 * Runs authentication requests off the caller's thread. authenticate wraps the context, request
 * bundle and callback in an AuthTask and hands it to a shared cached thread pool, and that task
 * later reports through the callback. getInstance lazily creates one shared manager under the
 * class lock, and authenticate is also synchronized, so submissions happen one at a time.
 */
package app.auth.fingerprint;

import app.auth.response.ResponseUtils;
import app.common.LogUtils;

import android.content.Context;
import android.os.Bundle;

import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback;
import com.bridalin.sdk.dkey.constants.AuthCode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AuthManager {

    public static AuthManager instance;
    public ExecutorService executor;


    /**
     * Synchronized so that two first callers can't each create a manager; later calls return the
     * same one.
     */
    public static synchronized AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    public AuthManager() {
        // A cached pool starts threads as tasks arrive and reuses idle ones, so parallel requests
        // don't wait on each other; every thread is named FingerprintThread.
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "FingerprintThread");
                return t;
            }
        });
    }

    /**
     * If submission itself fails, the callback is answered at once on the caller's thread, with
     * operation type 6 and result RESULT_FAILURE. Failures inside the task are handled by AuthTask.
     */
    public synchronized void authenticate(Context context, Bundle bundle, AMCAuthenticatorCallback callback) {
        try {
            AuthTask task = new AuthTask(context, bundle, callback);
            // The result is not returned here; AuthTask delivers it to the callback from a pool
            // thread. Submission itself can throw, for example RejectedExecutionException from a
            // pool that was shut down.
            executor.submit(task);
        } catch (Exception e) {
            LogUtils.logException(e);
            Bundle result = ResponseUtils.buildResultBundle(6, AuthCode.RESULT_FAILURE);
            AuthTask.sendResult(result, callback);
        }
    }

}

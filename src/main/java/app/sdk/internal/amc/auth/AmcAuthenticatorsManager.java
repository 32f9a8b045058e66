package app.sdk.internal.amc.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.auth.fingerprint.AuthManager;
import app.auth.response.ResponseUtils;
import app.sdk.internal.amc.device.ifaa.util.IfaaUtil;

import com.bridalin.sdk.R;
import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback;

import org.ifaa.android.manager.IFAAManager;

/**
 * The authenticator of the key SDK over the phone's IFAA manager: device checks, fingerprint
 * enrolment, and the server's requests run as AuthManager tasks (2 authenticate, 3 deregister,
 * 4 register).
 */
public class AmcAuthenticatorsManager {

    private final Context context;
    private final int teeType;

    public AmcAuthenticatorsManager(Context context, int teeType, String teeKey) {
        this.context = context.getApplicationContext();
        this.teeType = teeType;
        ResponseUtils.appName = context.getString(R.string.app_name);
    }

    /** The device id, or null on a phone without IFAA. */
    public String getDeviceId() {
        IFAAManager manager = IfaaUtil.getIfaaManager(context);
        return manager == null ? null : manager.getDeviceId(context);
    }

    /** Whether the phone can authenticate with the SDK's type (fingerprint). */
    public boolean isAMCSupported() {
        IFAAManager manager = IfaaUtil.getIfaaManager(context);
        return manager != null && (manager.getSupportBIOTypes(context) & teeType) != 0;
    }

    /** 1 when this phone holds a key opened with a fingerprint for keyId, else 0. */
    public int checkEnrolledFingerprintStatus(String keyId) {
        IFAAManager manager = IfaaUtil.getIfaaManager(context);
        return manager != null && manager.hasKey(context, keyId) ? 1 : 0;
    }

    /** Opens the system settings where a fingerprint is enrolled. */
    public void startFingerprintEnrollment() {
        context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Stops a fingerprint prompt that is waiting. */
    public void cancelFingerprintEnrollment() {
        IFAAManager manager = IfaaUtil.getIfaaManager(context);
        if (manager != null) manager.cancelIdentify();
    }

    public boolean hasFingerprintEnrolled() {
        IFAAManager manager = IfaaUtil.getIfaaManager(context);
        return manager != null && manager.hasEnrolledFingerprints();
    }

    /** Authenticates, activates or negotiates: the server's request signed after a finger. */
    public void authenticate(String json, AMCAuthenticatorCallback callback) {
        run(2, json, callback);
    }

    public void deregister(String json, AMCAuthenticatorCallback callback) {
        run(3, json, callback);
    }

    public void register(String json, AMCAuthenticatorCallback callback) {
        run(4, json, callback);
    }

    private void run(int operationType, String json, AMCAuthenticatorCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_OPERATIONT_TYPE", operationType);
        bundle.putString("KEY_MESSAGE", json);
        AuthManager.getInstance().authenticate(context, bundle, callback);
    }
}

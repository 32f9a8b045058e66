// Stand-in for the phone's TEE and fingerprint sensor (see IFAAManager.java): a software key store in
// SharedPreferences whose EC keys really sign, and a sensor whose next outcome is set by the caller.
package org.ifaa.android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class IFAAManagerV3 extends IFAAManager {

    public static final int MATCHED = 0;
    public static final int NOT_MATCHED = 103;
    public static final int CANCELLED = 102;
    public static final int TIMEOUT = 113;

    /** What the next finger gives; null makes identify wait for touch() or cancelIdentify(). */
    public static volatile Integer nextFinger = MATCHED;
    public static volatile boolean enrolled = true;
    /** Where an under-display sensor sits; null for a sensor elsewhere. */
    public static volatile String sensorLocation;

    private static final BlockingQueue<Integer> fingers = new LinkedBlockingQueue<>();

    public static void touch(int outcome) {
        fingers.offer(outcome);
    }

    public String getExtInfo(int authType, String keyExtInfo) {
        return "org.ifaa.ext.key.GET_SENSOR_LOCATION".equals(keyExtInfo) ? sensorLocation : null;
    }

    @Override
    public int getVersion() {
        return 3;
    }

    @Override
    public int getSupportBIOTypes(Context context) {
        return 0x01 | (sensorLocation != null ? 0x10 : 0);
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceId(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    @Override
    public boolean hasEnrolledFingerprints() {
        return enrolled;
    }

    @Override
    public int identify() {
        fingers.clear();
        Integer preset = nextFinger;
        if (preset != null) return preset;
        try {
            Integer outcome = fingers.poll(30, TimeUnit.SECONDS);
            return outcome == null ? TIMEOUT : outcome;
        } catch (InterruptedException e) {
            return CANCELLED;
        }
    }

    @Override
    public void cancelIdentify() {
        fingers.offer(CANCELLED);
    }

    @Override
    public byte[] generateKey(Context context, String keyId) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair pair = generator.generateKeyPair();
            prefs(context).edit().putString("key." + keyId,
                    Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP)).apply();
            return pair.getPublic().getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean hasKey(Context context, String keyId) {
        return prefs(context).contains("key." + keyId);
    }

    @Override
    public byte[] sign(Context context, String keyId, byte[] data) {
        String key = prefs(context).getString("key." + keyId, null);
        if (key == null) return null;
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(KeyFactory.getInstance("EC")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP))));
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean deleteKey(Context context, String keyId) {
        boolean had = hasKey(context, keyId);
        prefs(context).edit().remove("key." + keyId).apply();
        return had;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ifaa_tee", Context.MODE_PRIVATE);
    }
}

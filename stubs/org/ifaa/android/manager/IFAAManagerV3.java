// Stand-in for the phone's TEE and fingerprint sensor (see IFAAManager.java): a software key store that
// lives as long as the process, whose EC keys really sign, and a sensor whose next outcome is set by
// the caller.
package org.ifaa.android.manager;

import android.content.Context;
import android.os.Build;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class IFAAManagerV3 extends IFAAManager {

    public static final int MATCHED = 0;
    public static final int NOT_MATCHED = 103;
    public static final int CANCELLED = 102;
    public static final int TIMEOUT = 113;

    /** What the next finger gives; null makes identify wait for cancelIdentify(). */
    public static volatile Integer nextFinger = MATCHED;
    public static volatile boolean enrolled = true;
    /** Where an under-display sensor sits; null for a sensor elsewhere. */
    public static volatile String sensorLocation;

    private static final BlockingQueue<Integer> fingers = new LinkedBlockingQueue<>();
    private static final Map<String, PrivateKey> keys = new ConcurrentHashMap<>();
    private static final String deviceId = UUID.randomUUID().toString().replace("-", "");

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
        return deviceId;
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
            keys.put(keyId, pair.getPrivate());
            return pair.getPublic().getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean hasKey(Context context, String keyId) {
        return keys.containsKey(keyId);
    }

    @Override
    public byte[] sign(Context context, String keyId, byte[] data) {
        PrivateKey key = keys.get(keyId);
        if (key == null) return null;
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(key);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean deleteKey(Context context, String keyId) {
        return keys.remove(keyId) != null;
    }
}

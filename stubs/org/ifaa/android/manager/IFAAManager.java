// Stand-in for the phone's IFAA manager (the TEE and its fingerprint sensor), which only a phone's
// system has: the calls the key SDK makes of it. IFAAManagerV3 is the software device behind it.
package org.ifaa.android.manager;

import android.content.Context;

public abstract class IFAAManager {

    public abstract int getVersion();

    /** Bit mask of AMCAuthTypeConstants: 0x01 fingerprint, 0x10 an under-display sensor. */
    public abstract int getSupportBIOTypes(Context context);

    public abstract String getDeviceModel();

    public abstract String getDeviceId(Context context);

    public abstract boolean hasEnrolledFingerprints();

    /** Waits for a finger: 0 matched, 103 not matched, 102 cancelled, 113 timed out. */
    public abstract int identify();

    public abstract void cancelIdentify();

    /** Makes a new key pair under keyId and returns its public key (X.509). */
    public abstract byte[] generateKey(Context context, String keyId);

    public abstract boolean hasKey(Context context, String keyId);

    /** SHA256withECDSA signature (DER) of data with the key held under keyId, or null if none is held. */
    public abstract byte[] sign(Context context, String keyId, byte[] data);

    public abstract boolean deleteKey(Context context, String keyId);
}

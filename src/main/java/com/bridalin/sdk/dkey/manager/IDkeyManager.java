package com.bridalin.sdk.dkey.manager;

import android.content.Context;

import com.bridalin.sdk.dkey.callback.DKCallBack;
import com.bridalin.sdk.dkey.model.DkeyInfo;

import java.util.List;

import javax.annotation.Nullable;

/**
 * dKey manager, mainly used to do dKey management
 */
public interface IDkeyManager {

    /**
     * Whether the fingerprint sensor is an underdisplay fingerprint sensor
     */
    boolean isUnderDisplayFingerprintSensor(Context context);

    /**
     * Is it possible to use the authentication module on the tee client
     */
    boolean isAMCSupported();

    /**
     * Get the location information of the underdisplay fingerprint sensor
     */
    String getUnderDisplayFingerprintSensorLocation(Context context);


    /**
     * get device Id
     */
    String getDeviceId();


    /**
     * there are two major scenarios:
     * 1.activate ciphertext dkeys
     * 2.assist in carrying out device authentication and generate sessionKey information
     *
     * @param serviceType type of authentication or activation
     * @param initData    for types 1 and 2 the service data, otherwise passed on to the authenticator
     * @param callback    return value
     */
    void doAuthenticate(int serviceType, @Nullable String initData, DKCallBack callback);

    /**
     * device registration
     *
     * @param initData registration data string
     * @param callback return value
     */
    void doRegister(String initData, DKCallBack callback);

    /**
     * cancel device registration
     *
     * @param initData registration data string
     * @param callback return value
     */
    void doDeRegister(String initData, DKCallBack callback);

    /**
     * check enrolled fingerprint status
     */
    int checkEnrolledFingerprintStatus(String keyId);

    /**
     * start fingerprint enrollment
     */
    void startFingerprintEnrollment();

    /**
     * cancel fingerprint enrollment
     */
    void cancelFingerprintEnrollment();

    /**
     * enrolled fingerprint
     */
    boolean hasFingerprintEnrolled();


    /**
     * complete device authentication and save sessionkey
     *
     * @return the random number encrypted with the vehicle public key, or null
     */
    String negotiateSessionKey(String possData, String dkeyId);


    /**
     * save Authentication information to local db
     */
    boolean saveAuthMessage(String serviceResponse);


    /**
     * Query all keys managed by the device
     *
     * @param source     Get the key source of the list
     * @param invalid    -1 means all, otherwise the status to match (status 4 always matches)
     * @param pairDevice -1 means all, 0 means not paired, 1 means paired
     * @return Key list, sorted by descending id
     */
    List<DkeyInfo> getDigKeys(String appId, int source, int invalid, int pairDevice, @Nullable String deviceId);

    /**
     * getSharedDigKeys
     *
     * @param uId        owner key id to filter by, if empty query all
     * @param invalid    -1 means all, otherwise the status to match (status 4 always matches)
     * @param pairDevice -1 means all, 0 means not paired, 1 means paired
     * @return key list
     */
    List<DkeyInfo> getSharedDigKeys(String appId, String uId, int invalid, int pairDevice);

    DkeyInfo getDigKeyById(String appId, String keyId);

    /**
     * save a dKey to the local db
     *
     * @param dkey      ciphertext dkey
     * @param invalid   dKey status
     * @param source    DKEY source
     * @param ownerGuid Owner key ID
     */
    boolean saveDigKey(String appId, String keyId, String dkey, int invalid, int pairDevice,
                       int source, @Nullable String ownerGuid);

    /**
     * remove the sessionKey of a dKey
     */
    boolean removeSessionKey(String deviceId);

    /**
     * remove all sessionKeys
     *
     * @return delete OK
     */
    boolean removeAllSessionKeys();

    /**
     * Update key status
     */
    boolean updateDigKeyStatus(String appId, String dkeyId, int invalid);

    /**
     * Check key and sessionKey status
     */
    boolean hasSessionKey(String keyId);

    /**
     * verify sessionKey status
     *
     * @return verify state
     */
    boolean verifySessionKey(String keyId);

    /**
     * Encrypt information sent to vehicle, execute scheme
     *
     * @param plaintext original text
     * @return encrypted text
     */
    String encryptCarCommand(String keyId, String plaintext);

    /**
     * Decrypt information returned by the vehicle
     *
     * @param ciphertext ciphertext encrypted by vehicle return
     * @return whether the data decrypts to a non-empty result
     */
    boolean verifyControlCarResult(String ciphertext, String keyId);

    /**
     * Bluetooth pairing success
     */
    boolean activatePairedDigKey(String dkeyId, int seq);

}

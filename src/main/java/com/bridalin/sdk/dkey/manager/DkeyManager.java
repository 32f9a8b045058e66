/*
 * Keeps digital car keys (dKeys) and their session keys in a local LitePal database, and passes
 * authentication, registration and fingerprint calls through to one shared
 * AmcAuthenticatorsManager. initialize must run before any method that touches LitePal or
 * amcAuthenticatorsManager, because both are set up only there. Server responses queued by
 * saveAuthMessage are replayed oldest first by doAuthenticate. negotiateSessionKey derives and
 * stores a session key for a dKey, verifySessionKey and hasSessionKey gate its use, and
 * encryptCarCommand and verifyControlCarResult use it with the dKey's sequence counter. Each saved
 * dKey is a hex TLV blob whose Auth_DATA child supplies the stored lock record fields.
 */
package com.bridalin.sdk.dkey.manager;

import app.sdk.internal.amc.auth.AmcAuthenticatorsManager;
import app.sdk.internal.amc.device.ifaa.util.IfaaUtil;
import app.crypto.util.AesUtil;
import app.crypto.util.Base64Util;
import app.crypto.util.ByteUtil;
import app.crypto.util.EccUtil;
import app.crypto.util.RandomDigits;
import app.crypto.util.Sha256Util;
import app.protocol.tlv.DataTag;
import app.protocol.tlv.TlvNode;
import app.vehicle.key.core.tlv.model.LockRecord;

import android.content.Context;
import android.text.TextUtils;

import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback;
import com.bridalin.sdk.amc.constants.AMCAuthTypeConstants;
import com.bridalin.sdk.dkey.callback.DKCallBack;
import com.bridalin.sdk.dkey.constants.AuthenticateCommand;
import com.bridalin.sdk.dkey.constants.DigKeyOwnership;
import com.bridalin.sdk.dkey.model.DKey;
import com.bridalin.sdk.dkey.model.DkeyInfo;
import com.bridalin.sdk.dkey.model.Message;
import com.bridalin.sdk.dkey.model.SKey;
import com.bridalin.sdk.dkey.util.TeeMessageUtils;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.ifaa.android.manager.IFAAManager;
import org.ifaa.android.manager.IFAAManagerV3;
import org.litepal.LitePal;

public class DkeyManager implements IDkeyManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile DkeyManager dkeyManager;
    /**
     * Null until initialize runs; every delegating method dereferences it, so calling them earlier
     * throws NullPointerException.
     */
    public static AmcAuthenticatorsManager amcAuthenticatorsManager;

    /**
     * Creates only the manager object; it does not set up LitePal or the authenticator, which
     * initialize does.
     */
    public static DkeyManager getInstance() {
        if (dkeyManager == null) {
            synchronized (DkeyManager.class) {
                if (dkeyManager == null) {
                    dkeyManager = new DkeyManager();
                }
            }
        }
        return dkeyManager;
    }

    /**
     * LitePal.initialize runs on every call, but the authenticator is built once, so later calls
     * with another tee_type or tee_key keep the first instance.
     */
    public static void initialize(Context context, int tee_type, String tee_key) {
        LitePal.initialize(context);
        if (amcAuthenticatorsManager == null) {
            synchronized (AmcAuthenticatorsManager.class) {
                if (amcAuthenticatorsManager == null) {
                    amcAuthenticatorsManager = new AmcAuthenticatorsManager(context, tee_type, tee_key);
                }
            }
        }
    }

    /**
     * query local DigKey
     *
     * @param conditions query conditions
     * @return return  DigKeys
     */
    private List<DkeyInfo> queryDkeyInfo(String... conditions) {

        // Newest rows come first (ID desc); conditions is a where clause followed by its
        // arguments, and no match gives an empty list.
        List<DKey> dKeys = LitePal.order("ID desc").select().where(conditions).find(DKey.class);
        List<DkeyInfo> dkeyInfos = new ArrayList<>();

        // The vehicle public key and deviceId are not copied here, unlike in getDigKeyById.
        for (DKey dkey : dKeys) {
            DkeyInfo dkeyInfo = new DkeyInfo();
            dkeyInfo.setAppId(dkey.getAppId());
            dkeyInfo.setKeyid(dkey.getDkeyId());
            // Version is stored as a number but exposed as a string.
            dkeyInfo.setVersion(String.valueOf(dkey.getVersion()));
            dkeyInfo.setCreatetime(dkey.getCreateTime());
            dkeyInfo.setValidform(dkey.getValidFrom());
            dkeyInfo.setValidto(dkey.getValidTo());
            dkeyInfo.setKeytype(dkey.getKeyType());
            dkeyInfo.setExclusive(dkey.getExclusive());
            dkeyInfo.setTimes(dkey.getTimes());
            dkeyInfo.setPermission(dkey.getPermission());
            dkeyInfo.setDkey(dkey.getDkey());
            dkeyInfo.setStatus(dkey.getStatus());
            dkeyInfo.setSeq(dkey.getSeq());
            dkeyInfo.setBindcarstatus(dkey.getBindCarStatus());
            dkeyInfo.setSharedid(dkey.getSharedid());
            dkeyInfo.setVehicleid(dkey.getVehicleid());
            dkeyInfo.setUpdateTime(dkey.getUpdateTime());

            dkeyInfo.setSource(dkey.getSource());
            dkeyInfo.setOwnerid(dkey.getOwnerID());
            dkeyInfos.add(dkeyInfo);
        }

        return dkeyInfos;
    }

    /**
     * save local sessionKey by dkeyId, replacing an existing one
     */
    private boolean saveKey(String dkeyId, String key) {
        // Only one session key is kept per dkeyId, so any existing row is deleted before the
        // insert.
        if (LitePal.select("createTime").where("dkeyId = ?", dkeyId).find(SKey.class).size() > 0) {
            LitePal.deleteAll(SKey.class, "dkeyId = ? ", dkeyId);
        }

        SKey sKey = new SKey();
        // createTime drives the five-minute expiry in hasSessionKey.
        sKey.setCreateTime(System.currentTimeMillis());
        sKey.setDkeyId(dkeyId);
        sKey.setKey(key);
        // A new session key starts unverified (0) until verifySessionKey sets it to 1.
        sKey.setStatus(0);
        return sKey.save();
    }


    /**
     * save DigKey to local db
     */
    private boolean saveDkey(String appId, String ownerKeyId, String dkeyId, String dkey,
                             int status, int source, int bindCarStatus) {


        List<DKey> dKeys = LitePal.select("bindCarStatus", "dkeyId").where("appId = ? and dkeyId = ? ", appId, dkeyId)
                .find(DKey.class);
        // An existing row takes the update path and merges the pairing state. Passing -1 gives 0.
        // Stored 0 with 1 passed gives 1. Stored 1 with 0 passed stays 1.
        if (dKeys.size() > 0 && dKeys.get(0).getDkeyId().equals(dkeyId)) {
            // -1 resets the pairing state; otherwise the stored state is kept unless it goes from unpaired to paired
            int carStatus;
            if (bindCarStatus == -1) {
                carStatus = 0;
            } else if (bindCarStatus == 1 && dKeys.get(0).getBindCarStatus() == 0) {
                carStatus = 1;
            } else {
                carStatus = dKeys.get(0).getBindCarStatus();
            }
            return updateDkey(appId, ownerKeyId, dkeyId, dkey, status, source, carStatus);
        } else {
            // For a new row, the dkey hex string is decoded as TLV and its Auth_DATA child is
            // parsed into a LockRecord; the stored dkeyId is the record id from the blob, not the
            // parameter.
            byte[] digKey = ByteUtil.hexToBytes(dkey);
            TlvNode keyTlvNode = TlvNode.parse(digKey, 0);
            TlvNode authDataNode = keyTlvNode.findChild(DataTag.Auth_DATA);
            LockRecord lockRecord = LockRecord.parse(authDataNode);

            DKey dKey = new DKey();
            dKey.setAppId(appId);
            dKey.setDkeyId(lockRecord.getRecordId());
            dKey.setVersion(lockRecord.getVersion());
            dKey.setCreateTime(lockRecord.getCreateTime());
            dKey.setValidFrom(lockRecord.getValidFrom());
            dKey.setValidTo(lockRecord.getValidTo());
            dKey.setKeyType(lockRecord.getKeyType());
            dKey.setExclusive(lockRecord.getExclusive());
            dKey.setTimes(lockRecord.getTimes());
            dKey.setPermission(lockRecord.getPermission());
            dKey.setStatus(status);
            // The counter starts at 0; encryptCarCommand advances it and activatePairedDigKey
            // overwrites it.
            dKey.setSeq(0);
            // -1 resets the pairing state, which a new key starts in: unpaired
            dKey.setBindCarStatus(bindCarStatus == -1 ? 0 : bindCarStatus);
            dKey.setSharedid(lockRecord.getSharedId());
            dKey.setUpdateTime(0l);
            dKey.setSource(source);
            dKey.setVehicleid(lockRecord.getVehicleId());
            dKey.setDkey(dkey);
            dKey.setVehiclePublicKey(lockRecord.getVehiclePubKey());
            dKey.setOwnerID(lockRecord.getOwnerId());
            // Own keys keep ownerKeyid unset; getSharedDigKeys filters shared keys on this column.
            if (ownerKeyId != null) {
                dKey.setOwnerKeyid(ownerKeyId);
            }
            return dKey.save();
        }

    }

    /**
     * update DigKey to local db
     */
    private boolean updateDkey(String appId, String ownerKeyId, String dkeyId, String dkey,
                               int status, int source, int bindCarStatus) {

        // Every lock record field is re-read from the blob, so the row reflects the latest dkey
        // content.
        byte[] digKey = ByteUtil.hexToBytes(dkey);
        TlvNode keyTlvNode = TlvNode.parse(digKey, 0);
        TlvNode authDataNode = keyTlvNode.findChild(DataTag.Auth_DATA);
        LockRecord lockRecord = LockRecord.parse(authDataNode);
        DKey dKey = new DKey();
        dKey.setAppId(appId);
        dKey.setDkeyId(lockRecord.getRecordId());
        dKey.setVersion(lockRecord.getVersion());
        dKey.setCreateTime(lockRecord.getCreateTime());
        dKey.setValidFrom(lockRecord.getValidFrom());
        dKey.setValidTo(lockRecord.getValidTo());
        dKey.setKeyType(lockRecord.getKeyType());
        dKey.setExclusive(lockRecord.getExclusive());
        dKey.setTimes(lockRecord.getTimes());
        dKey.setPermission(lockRecord.getPermission());
        dKey.setStatus(status);
        dKey.setBindCarStatus(bindCarStatus);
        // LitePal only writes a default value (0) through setToDefault
        if (status == 0) dKey.setToDefault("status");
        if (bindCarStatus == 0) dKey.setToDefault("bindCarStatus");
        dKey.setSharedid(lockRecord.getSharedId());
        dKey.setOwnerKeyid(ownerKeyId);
        dKey.setVehicleid(lockRecord.getVehicleId());
        dKey.setDkey(dkey);
        dKey.setVehiclePublicKey(lockRecord.getVehiclePubKey());
        dKey.setOwnerID(lockRecord.getOwnerId());
        // True only when at least one row matches both appId and dkeyId.
        return dKey.updateAll("appId = ? and dkeyId = ?", appId, dkeyId) > 0;
    }

    /**
     * get deviceId
     */
    @Override
    public String getDeviceId() {
        return amcAuthenticatorsManager.getDeviceId();
    }

    /**
     * fingerprint authentication or device activation
     *
     * @param serviceType type of authentication or activation
     * @param initData    for types 1 and 2 the service data, otherwise passed on to the authenticator
     * @param callback    callback
     */
    @Override
    public void doAuthenticate(int serviceType, @Nullable String initData, DKCallBack callback) {

        // A serviceType outside the six listed cases does nothing and never invokes the callback.
        switch (serviceType) {
            //Device activation
            case AuthenticateCommand.ACTIVATE_DIGKEY:
                //Device authentication negotiation sessionKey
            case AuthenticateCommand.NEGOTIATE_SESSION_KEY:
                // With no initData only a queued message can be sent; with initData, a queued
                // message still takes precedence when one exists.
                if (initData == null || initData.equals("")) {
                    activateDigKeyOrNegotiateSessionKey(callback);
                } else {
                    activateDigKeyOrNegotiateSessionKey(initData, callback);
                }
                break;
            //Device fingerprint authentication
            case AuthenticateCommand.SHARE_DIGKEY:
            case AuthenticateCommand.UPDATE_SHARED_DIGKEY:
            case AuthenticateCommand.REMOVE_DIGKEY:
            case AuthenticateCommand.DEREGISTER_DIGKEY:
                // The four key-management types pass initData straight to the authenticator, and
                // the third callback argument is always 0.
                amcAuthenticatorsManager.authenticate(initData, new AMCAuthenticatorCallback() {
                    @Override
                    public void onResult(int resultCode, String authData) {
                        callback.onResult(resultCode, authData, 0);
                    }

                    @Override
                    public void onStatus(int statusCode) {
                        callback.onStatus(statusCode);
                    }
                });
                break;

        }

    }

    /**
     * activate DigKeys
     */
    private void activateDigKeyOrNegotiateSessionKey(DKCallBack callback) {

        // Takes the oldest queued message, the one with the smallest createTime.
        String serviceResponse;
        long createTime = 0;
        int count = LitePal.count(Message.class);
        if (count > 0) {
            createTime = LitePal.min(Message.class, "createTime", long.class);
            List<Message> messages = LitePal.select("serviceResponse", "id", "createTime")
                    .where("createTime = ?", String.valueOf(createTime))
                    .find(Message.class);
            if (messages.size() > 0) {
                serviceResponse = messages.get(0).getServiceResponse();
            } else {
                serviceResponse = null;
            }
        } else {
            serviceResponse = null;
        }
        final long finalCreateTime = createTime;
        // With nothing queued, the caller gets status -1 and the authenticator is not called.
        if (serviceResponse == null || serviceResponse.equals("")) {
            callback.onStatus(-1);
        } else {
            amcAuthenticatorsManager.authenticate(serviceResponse, new AMCAuthenticatorCallback() {
                @Override
                public void onResult(int resultCode, String result) {
                    // count is the queue size read before this call, and it includes the message
                    // now being sent.
                    callback.onResult(resultCode, result, count);
                }

                @Override
                public void onStatus(int statusCode) {
                    // The message is dequeued only when a status arrives, not on a result; every
                    // row sharing that createTime is removed.
                    LitePal.deleteAll(Message.class, "createTime = ?", String.valueOf(finalCreateTime));
                    callback.onStatus(statusCode);
                }
            });

        }
    }

    /**
     * activate DigKeys
     */
    private void activateDigKeyOrNegotiateSessionKey(String initData, DKCallBack callback) {
        // Same as the overload above, but the caller's initData is used when the queue is empty.
        int count;
        long createTime = 0;
        count = LitePal.count(Message.class);
        if (count > 0) {
            createTime = LitePal.min(Message.class, "createTime", long.class);
            List<Message> messages = LitePal.select("serviceResponse", "id", "createTime")
                    .where("createTime = ?", String.valueOf(createTime))
                    .find(Message.class);
            if (messages.size() > 0) {
                // A queued message replaces the caller's initData.
                initData = messages.get(0).getServiceResponse();
            }
        }
        // With an empty queue createTime stays 0, so the delete in onStatus targets rows whose
        // createTime is 0.
        final long finalCreateTime = createTime;
        amcAuthenticatorsManager.authenticate(initData, new AMCAuthenticatorCallback() {
            @Override
            public void onResult(int resultCode, String result) {
                callback.onResult(resultCode, result, count);
            }

            @Override
            public void onStatus(int statusCode) {
                LitePal.deleteAll(Message.class, "createTime = ?", String.valueOf(finalCreateTime));
                callback.onStatus(statusCode);
            }
        });
    }

    /**
     * register
     */
    @Override
    public void doRegister(String jsonString, DKCallBack callback) {
        amcAuthenticatorsManager.register(jsonString, new AMCAuthenticatorCallback() {
            @Override
            public void onResult(int resultCode, String message) {
                callback.onResult(resultCode, message, 0);
            }

            @Override
            public void onStatus(int statusCode) {
                callback.onStatus(statusCode);
            }
        });
    }

    /**
     * deregister
     */
    @Override
    public void doDeRegister(String initData, DKCallBack callback) {
        // The authenticator's result string is replaced by "", and status updates are not
        // forwarded.
        amcAuthenticatorsManager.deregister(initData, new AMCAuthenticatorCallback() {
            @Override
            public void onResult(int resultCode, String result) {
                callback.onResult(resultCode, "", 0);
            }

            @Override
            public void onStatus(int statusCode) {
            }
        });
    }


    /**
     * get local sessionKey by dkeyId
     */
    private String getSessionKey(String dkeyId) {

        // Returns the first row's key, or null when there is no row or its key is null; saveKey
        // keeps at most one row per dkeyId.
        List<SKey> skeys = LitePal.select("key").where("dkeyId = ? ", dkeyId).find(SKey.class);

        if (skeys.size() == 0) {
            return null;
        }

        if (skeys.get(0).getKey() == null) {
            return null;
        }
        return skeys.get(0).getKey();
    }

    /**
     * Save dKey information to local db
     *
     * @param status        dKey status
     * @param bindCarStatus pairing state of the dKey
     * @param source        dKey source; a new shared dKey (source 1) needs an ownerKeyId
     * @param ownerKeyId    owner key id of a shared dKey
     * @return saved
     */
    @Override
    public boolean saveDigKey(String appId, String dkeyId, String dkey, int status,
                              int bindCarStatus, int source, @Nullable String ownerKeyId) {
        // For a shared key, an existing row is updated whatever ownerKeyId is. A new shared key
        // needs a non-empty ownerKeyId, or false is returned and nothing is written.
        if (source == DigKeyOwnership.SHARED) {
            List<DKey> dKeys = LitePal.select("bindCarStatus", "dkeyId")
                    .where("appId = ? and dkeyId = ? ", appId, dkeyId).find(DKey.class);
            if (dKeys.size() > 0 && dKeys.get(0).getDkeyId().equals(dkeyId)) {
                return saveDkey(appId, ownerKeyId, dkeyId, dkey, status, source, bindCarStatus);
            }

            if (ownerKeyId != null && !ownerKeyId.equals("")) {
                return saveDkey(appId, ownerKeyId, dkeyId, dkey, status, source, bindCarStatus);
            } else {
                return false;
            }

        } else {
            // Non-shared keys ignore ownerKeyId and store none.
            return saveDkey(appId, null, dkeyId, dkey, status, source, bindCarStatus);
        }
    }

    /**
     * Update dkey status
     *
     * @param dkeyId id of the dKey
     * @param status new status
     * @return updated
     */
    @Override
    public boolean updateDigKeyStatus(String appId, String dkeyId, int status) {
        // A fresh DKey carrying only status makes updateAll change just that column on the
        // matching rows.
        DKey dKey = new DKey();
        // LitePal only writes a default value (0) through setToDefault
        if (status == 0) {
            dKey.setToDefault("status");
        } else {
            dKey.setStatus(status);
        }
        return dKey.updateAll("appId = ? and dkeyId = ?", appId, dkeyId) > 0;
    }


    /**
     * negotiate SessionKey
     */
    @Override
    public String negotiateSessionKey(String possData, String dkeyId) {
        String randomNum;
        String sessionKey;
        String snum;
        // possData is parsed into a map, and its TeeSignature entry feeds the session key
        // derivation.
        Map<String, String> teeMessage = TeeMessageUtils.parseTeeMessage(possData);
        String signature = teeMessage.get("TeeSignature");
        // A 10-digit random number that serves both as the secret sent to the vehicle and as input
        // to the session key.
        randomNum = RandomDigits.randomDigits(10);

        // Without a stored row or vehicle public key, null is returned and no session key is
        // saved.
        List<DKey> dKeys = LitePal.select("vehiclepublickey").where("dkeyId = ?", dkeyId)
                .find(DKey.class);

        String vehiclePublicKey = dKeys.isEmpty() ? null : dKeys.get(0).getVehiclePublicKey();
        if (vehiclePublicKey != null) {
            try {
                PublicKey publicKey = EccUtil.parsePublicKey(vehiclePublicKey);
                // The random number is ECC-encrypted with the vehicle public key and
                // Base64-encoded; this is the value returned.
                byte[] rb = EccUtil.encrypt(randomNum.getBytes(), publicKey);
                snum = Base64Util.encode(rb);

            } catch (Exception e) {
                snum = null;
                e.printStackTrace();
                // The vehicle never gets the number, so no session key is kept
                return snum;
            }

            // The session key is Base64 of SHA-256 over the signature followed by the random
            // digits, which gives 32 key bytes.
            String keyMessage = signature + randomNum;
            byte[] shaBytes = Sha256Util.sha256(keyMessage.getBytes());
            sessionKey = Base64Util.encode(shaBytes);
            // Stored unverified; encryptCarCommand can use it at once, but hasSessionKey reports
            // it only after verifySessionKey.
            saveKey(dkeyId, sessionKey);
        } else {
            snum = null;
        }

        return snum;
    }

    /**
     * save Authentication information to local db
     */
    @Override
    public boolean saveAuthMessage(String serviceResponse) {

        // Queued with the current time, which doAuthenticate uses to pick the oldest entry.
        Message message = new Message();
        message.setCreateTime(System.currentTimeMillis());
        message.setServiceResponse(serviceResponse);
        return message.save();

    }

    /**
     * get local dkeys by appId,source,invalid and pairDevice
     */
    @Override
    public List<DkeyInfo> getDigKeys(String appId, int source, int invalid, int pairState, @Nullable String deviceId) {

        List<DkeyInfo> dkeyInfos;
        // -1 in invalid or pairState drops that filter. Otherwise status matches invalid or 4; for
        // example invalid 2 gives status in (2,4).
        if (invalid == -1) {
            if (pairState == -1) {
                dkeyInfos = queryDkeyInfo("appId = ? and source = ?", appId, String.valueOf(source));
            } else {
                dkeyInfos = queryDkeyInfo("appId = ? and source = ? and bindCarStatus = ? ", appId, String.valueOf(source), String.valueOf(pairState));
            }

        } else {
            if (pairState == -1) {
                dkeyInfos = queryDkeyInfo("appId = ? and source = ? and status in (?,?) ", appId, String.valueOf(source), String.valueOf(invalid), "4");
            } else {
                dkeyInfos = queryDkeyInfo("appId = ? and source = ? and status in (?,?) and bindCarStatus = ? ", appId, String.valueOf(source), String.valueOf(invalid), "4", String.valueOf(pairState));
            }
        }

        return dkeyInfos;

    }


    /**
     * get local shared dkeys by appId,ownerKey,invalid and pairState
     */
    @Override
    public List<DkeyInfo> getSharedDigKeys(String appId, String ownerKey, int invalid,
                                           int pairState) {

        List<DkeyInfo> dkeyInfos;
        // source is fixed to SHARED; an empty ownerKey returns shared keys of every owner,
        // otherwise only those whose ownerKeyid equals it.
        if (ownerKey == null || ownerKey.equals("")) {
            if (invalid == -1) {
                if (pairState == -1) {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ?", appId, String.valueOf(DigKeyOwnership.SHARED));
                } else {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ? and bindCarStatus = ?", appId,
                            String.valueOf(DigKeyOwnership.SHARED), String.valueOf(pairState));
                }
            } else {
                if (pairState == -1) {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ? and status in (?,?)", appId,
                            String.valueOf(DigKeyOwnership.SHARED), String.valueOf(invalid), "4");
                } else {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ? and status in (?,?) and bindCarStatus = ?",
                            appId, String.valueOf(DigKeyOwnership.SHARED), String.valueOf(invalid),
                            "4", String.valueOf(pairState));
                }
            }

        } else {
            if (invalid == -1) {
                if (pairState == -1) {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ? and ownerKeyid = ?", appId,
                            String.valueOf(DigKeyOwnership.SHARED), ownerKey);
                } else {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ? and ownerKeyid = ? and bindCarStatus = ? ",
                            appId, String.valueOf(DigKeyOwnership.SHARED), ownerKey, String.valueOf(pairState));
                }
            } else {
                if (pairState == -1) {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ? and status in (?,?) and ownerKeyid = ?",
                            appId, String.valueOf(DigKeyOwnership.SHARED), String.valueOf(invalid), "4", ownerKey);
                } else {
                    dkeyInfos = queryDkeyInfo("appId = ? and source = ? and status in (?,?) and ownerKeyid = ? and bindCarStatus = ? ",
                            appId, String.valueOf(DigKeyOwnership.SHARED), String.valueOf(invalid), "4", ownerKey, String.valueOf(pairState));
                }
            }

        }
        return dkeyInfos;

    }

    /**
     * get DigKey by appId and dkeyId
     */
    @Override
    public DkeyInfo getDigKeyById(String appId, String dkeyId) {
        // Unlike queryDkeyInfo, this also loads deviceId and vehiclePublicKey; it returns null
        // when no row matches.
        List<DKey> dKeys = LitePal.select("dkeyId", "appId", "ownerID", "version", "dkey", "createTime",
                "validFrom", "validTo", "keyType", "exclusive", "lockIndex", "times", "permission", "seq",
                "sharedid", "vehicleid", "updateTime", "source", "deviceId", "vehiclePublicKey", "bindCarStatus", "status")
                .where("appId = ? and dkeyId = ? ", appId, dkeyId)
                .find(DKey.class);
        if (dKeys.size() > 0) {
            DKey dkey = dKeys.get(0);
            DkeyInfo dkeyInfo = new DkeyInfo();
            dkeyInfo.setAppId(dkey.getAppId());
            dkeyInfo.setKeyid(dkey.getDkeyId());
            dkeyInfo.setVersion(String.valueOf(dkey.getVersion()));
            dkeyInfo.setCreatetime(dkey.getCreateTime());
            dkeyInfo.setValidform(dkey.getValidFrom());
            dkeyInfo.setValidto(dkey.getValidTo());
            dkeyInfo.setKeytype(dkey.getKeyType());
            dkeyInfo.setExclusive(dkey.getExclusive());
            dkeyInfo.setTimes(dkey.getTimes());
            dkeyInfo.setPermission(dkey.getPermission());
            dkeyInfo.setDkey(dkey.getDkey());
            dkeyInfo.setStatus(dkey.getStatus());
            dkeyInfo.setSeq(dkey.getSeq());
            dkeyInfo.setBindcarstatus(dkey.getBindCarStatus());
            dkeyInfo.setSharedid(dkey.getSharedid());
            dkeyInfo.setVehicleid(dkey.getVehicleid());
            dkeyInfo.setUpdateTime(dkey.getUpdateTime());

            dkeyInfo.setSource(dkey.getSource());
            dkeyInfo.setDeviceId(dkey.getDeviceId());
            dkeyInfo.setOwnerid(dkey.getOwnerID());
            dkeyInfo.setVehiclepublickey(dkey.getVehiclePublicKey());

            return dkeyInfo;
        } else {
            return null;
        }
    }

    /**
     * remove DigKey together with the dKeys shared from it
     */

    public boolean removeDigKey(String appId, String dkeyId) {
        // dkeyId is used as the owner key id, so keys shared from this key are deleted first.
        List<DkeyInfo> dkeyInfos = getInstance().getSharedDigKeys(appId, dkeyId, -1, -1);

        if (dkeyInfos.size() > 0) {
            for (DkeyInfo dkeyInfo : dkeyInfos) {
                LitePal.deleteAll(DKey.class, "appId = ? and dkeyId = ? ", dkeyInfo.getAppId(), dkeyInfo.getKeyid());
            }
        }

        // The result reflects only the deletion of this key; session key rows are left to
        // removeSessionKey.
        return LitePal.deleteAll(DKey.class, "appId = ? and dkeyId = ? ", appId, dkeyId) > 0;
    }

    /**
     * remove all DigKeys
     */
    public boolean removeAllDigKeys(String appId) {
        // True only if at least one row for appId existed.
        return LitePal.deleteAll(DKey.class, "appId = ?", appId) > 0;
    }

    /**
     * remove SessionKey
     *
     * @param dkeyId id of the dKey
     * @return removed
     */
    @Override
    public boolean removeSessionKey(String dkeyId) {
        return LitePal.deleteAll(SKey.class, "dkeyId = ?", dkeyId) > 0;
    }

    /**
     * remove all SessionKeys
     */
    @Override
    public boolean removeAllSessionKeys() {
        // Returns false when the table was already empty.
        return LitePal.deleteAll(SKey.class) > 0;
    }


    /**
     * check the sessionKey status
     */
    @Override
    public boolean hasSessionKey(String dkeyId) {
        // The first row decides the result; saveKey keeps one per dkeyId.
        List<SKey> skeys = LitePal.select("createTime", "status").where("dkeyId = ?", dkeyId).find(SKey.class);
        if (skeys.size() == 0) {
            return false;
        }
        long period = System.currentTimeMillis() - skeys.get(0).getCreateTime();
        // 5 * 60 * 1000 = 300000 ms. A key created at t is kept at t + 299999 but deleted,
        // returning false, at t + 300001.
        if (period > 5 * 60 * 1000) {
            LitePal.deleteAll(SKey.class, "dkeyId = ? ", dkeyId);
            return false;
        } else {
            // Within the window, only a key marked verified (status 1) counts.
            return skeys.get(0).getStatus() == 1;
        }
    }

    /**
     * verify sessionKey status
     *
     * @return verify state
     */
    @Override
    public boolean verifySessionKey(String dkeyId) {
        boolean result = false;
        // Verifying requires a stored key; every session row of dkeyId is then set to status 1.
        List<SKey> skeys = LitePal.select("key").where("dkeyId = ?", dkeyId).find(SKey.class);
        if (skeys.size() > 0) {
            if (skeys.get(0).getKey() != null) {
                SKey skey = new SKey();
                skey.setStatus(1);
                if (skey.updateAll("dkeyId = ?", dkeyId) > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * encrypt send to vehicle
     *
     * @param plaintext String of original text
     * @return encryptText
     */
    @Override
    public String encryptCarCommand(String dkeyId, String plaintext) {
        String ciphertext;
        String sessionkey;
        sessionkey = getSessionKey(dkeyId);

        if (sessionkey == null) {
            return null;
        }

        // The counter is looked up by dkeyId alone, across all appIds.
        List<DKey> dKeys = LitePal.select("seq")
                .where("dkeyId = ? ", dkeyId)
                .find(DKey.class);
        int vSeq;
        if (dKeys.size() > 0) {
            vSeq = dKeys.get(0).getSeq();
        } else {
            return null;
        }
        // The sent counter is the stored seq plus 5, while the stored seq advances by 1; for seq
        // 10 the plaintext becomes "15&cmd" and 11 is stored.
        int mSequence = vSeq + 5;
        plaintext = mSequence + "&" + plaintext;
        DKey dKey = new DKey();
        dKey.setSeq(vSeq + 1);
        // The counter is saved before encrypting, so a failed encryption still uses up a sequence
        // number.
        if (dKey.updateAll("dkeyId = ? ", dkeyId) > 0) {
            try {
                // The IV is read from the decoded session key through ByteUtil.readBlock16, and
                // the full decoded key is the AES key; verifyControlCarResult derives both the
                // same way.
                byte[] iv = ByteUtil.readBlock16(Base64Util.decode(sessionkey));
                // Refreshing createTime restarts the five-minute window checked by hasSessionKey.
                updateSessionKeyCreateTime(dkeyId);
                byte[] encryptedMessage = AesUtil.encrypt(plaintext.getBytes(), Base64Util.decode(sessionkey), iv);
                ciphertext = Base64Util.encode(encryptedMessage);

            } catch (Exception e) {
                ciphertext = null;
                e.printStackTrace();
            }
        } else {
            ciphertext = null;
        }
        return ciphertext;
    }

    /**
     * decrypt data returned by the vehicle
     *
     * @param ciphertext String of vehicle return ciphertext
     * @return whether the data decrypts to a non-empty result
     */
    @Override
    public boolean verifyControlCarResult(String ciphertext, String dkeyId) {

        // Uses the same key and IV derivation as encryptCarCommand; exceptions from decoding or
        // decrypting are not caught here.
        String sessionkey = getSessionKey(dkeyId);
        if (sessionkey == null) {
            return false;
        }
        byte[] iv = ByteUtil.readBlock16(Base64Util.decode(sessionkey));
        String result = AesUtil.decrypt(ciphertext, Base64Util.decode(sessionkey), iv);
        // Only a non-empty plaintext is required; its content is not inspected.
        if (result == null || result.equals("")) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * This and the next three methods pass straight to the authenticator, so they need initialize
     * to have run.
     */
    @Override
    public int checkEnrolledFingerprintStatus(String keyId) {
        return amcAuthenticatorsManager.checkEnrolledFingerprintStatus(keyId);
    }

    @Override
    public void startFingerprintEnrollment() {
        amcAuthenticatorsManager.startFingerprintEnrollment();
    }

    @Override
    public void cancelFingerprintEnrollment() {
        amcAuthenticatorsManager.cancelFingerprintEnrollment();
    }

    @Override
    public boolean hasFingerprintEnrolled() {
        return amcAuthenticatorsManager.hasFingerprintEnrolled();
    }


    /**
     * Activating the dkey that has been paired
     */
    @Override
    public boolean activatePairedDigKey(String dkeyId, int seq) {
        // Marks every row with this dkeyId as paired and replaces its counter with the given seq,
        // across all appIds.
        DKey dKey = new DKey();
        dKey.setBindCarStatus(1);
        dKey.setSeq(seq);
        return dKey.updateAll("dkeyId = ?", dkeyId) > 0;
    }

    @Override
    public boolean isUnderDisplayFingerprintSensor(Context context) {
        // Requires an IFAA manager of version 3 or later, both the fingerprint and special bits in
        // the supported types, and a non-empty sensor location.
        final IFAAManager ifaaManager = IfaaUtil.getIfaaManager(context);
        if (ifaaManager == null) {
            return false;
        }
        if (ifaaManager.getVersion() < 3) {
            return false;
        }
        final int supportBIOTypes = ifaaManager.getSupportBIOTypes(context);
        // A bit test on each flag; a missing bit means no under-display sensor.
        if ((supportBIOTypes & AMCAuthTypeConstants.TYPE_FINGERPRINT) == 0
                || (supportBIOTypes & AMCAuthTypeConstants.TYPE_SPECIAL) == 0) {
            return false;
        }
        final String loc = getUnderDisplayFingerprintSensorLocation(context);
        return !TextUtils.isEmpty(loc);
    }

    @Override
    public boolean isAMCSupported() {
        return amcAuthenticatorsManager.isAMCSupported();
    }

    @Override
    public String getUnderDisplayFingerprintSensorLocation(Context context) {
        String result = null;
        IFAAManager manager = IfaaUtil.getIfaaManager(context);
        // Only a V3 manager can report the location, through its ext info query; any other manager
        // yields null.
        if (manager instanceof IFAAManagerV3) {
            result = ((IFAAManagerV3) manager).getExtInfo(
                    AMCAuthTypeConstants.TYPE_FINGERPRINT,
                    "org.ifaa.ext.key.GET_SENSOR_LOCATION");
        }
        return result;
    }

    /**
     * update SessionKey create time
     */
    private int updateSessionKeyCreateTime(String dkeyId) {
        // Only createTime is set, so updateAll changes just that column and returns the number of
        // rows updated.
        SKey skey = new SKey();
        skey.setCreateTime(System.currentTimeMillis());
        return skey.updateAll("dkeyId = ?", dkeyId);
    }


}

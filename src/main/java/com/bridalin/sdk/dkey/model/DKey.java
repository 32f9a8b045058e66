/*
 * Persistent record of one digital key. LitePalSupport gives it save, update and delete, and
 * LitePal maps each field to a column named after it, so renaming a field moves its data to a
 * different column. The class is plain state with accessors and no logic of its own. Unset int and
 * long fields read as 0, and unset strings as null.
 */
package com.bridalin.sdk.dkey.model;

import org.litepal.crud.LitePalSupport;

/**
 * A digital key kept on the phone (table dkey of litepal.xml).
 */
public class DKey extends LitePalSupport {
    private String appId;
    /**
     * Holds the same kind of data as DkeyInfo, but several names are spelled differently here
     * (dkeyId for keyid, validFrom for validform, vehiclePublicKey for vehiclepublickey, ownerID
     * for ownerid). Code that copies between the two classes must pair the fields by meaning, not
     * by name.
     */
    private String dkeyId;
    /**
     * Stored as an int here, while DkeyInfo keeps version as a String.
     */
    private int version;
    /**
     * createTime and updateTime are plain longs set by callers; this class fills in no timestamps
     * itself.
     */
    private long createTime;
    /**
     * Validity bounds kept as longs, as in DkeyInfo; nothing in this class checks that validFrom
     * comes before validTo.
     */
    private long validFrom;
    private long validTo;
    private int keyType;
    /**
     * exclusive is an int rather than a boolean, matching DkeyInfo.
     */
    private int exclusive;
    private int lockIndex;
    private int times;
    private String permission;
    private String dkey;
    private int status;
    private int seq;
    private int bindCarStatus;
    /**
     * sharedid and vehicleid are spelled in lower case here and in DkeyInfo alike.
     */
    private String sharedid;
    private String vehicleid;
    private long updateTime;
    private int source;
    private String deviceId;
    private String vehiclePublicKey;
    private String ownerID;
    private String ownerKeyid;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDkeyId() {
        return dkeyId;
    }

    public void setDkeyId(String dkeyId) {
        this.dkeyId = dkeyId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getExclusive() {
        return exclusive;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getDkey() {
        return dkey;
    }

    public void setDkey(String dkey) {
        this.dkey = dkey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getBindCarStatus() {
        return bindCarStatus;
    }

    public void setBindCarStatus(int bindCarStatus) {
        this.bindCarStatus = bindCarStatus;
    }

    public String getSharedid() {
        return sharedid;
    }

    public void setSharedid(String sharedid) {
        this.sharedid = sharedid;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVehiclePublicKey() {
        return vehiclePublicKey;
    }

    public void setVehiclePublicKey(String vehiclePublicKey) {
        this.vehiclePublicKey = vehiclePublicKey;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public void setOwnerKeyid(String ownerKeyid) {
        this.ownerKeyid = ownerKeyid;
    }
}

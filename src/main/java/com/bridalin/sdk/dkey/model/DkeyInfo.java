/*
 * Carrier object for one key's fields, with no logic of its own. Gson fills it by field name, so
 * each field's spelling must match its JSON key, and these spellings differ from DKey's (keyid,
 * validform, createtime, vehiclepublickey). Values can be read back only through the getters for
 * appId, keyid, dkey, status, bindcarstatus and ownerKeyid.
 */
package com.bridalin.sdk.dkey.model;

/**
 * A digital key as the SDK hands it out, and as the key server lists it (Gson: keyid, dkey, status, bindcarstatus, ownerKeyid).
 */
public class DkeyInfo {
    private String appId;
    private String keyid;
    /**
     * version is a String here but an int in DKey, so copying between them needs a conversion.
     */
    private String version;
    private long createtime;
    /**
     * Spelled validform rather than validFrom, and the JSON key must be spelled the same way.
     */
    private long validform;
    private long validto;
    private int keytype;
    private int exclusive;
    private int times;
    private String permission;
    private String dkey;
    private int status;
    private int seq;
    private int bindcarstatus;
    private String sharedid;
    /**
     * sharedid, vehicleid and ownerid are all in lower case, unlike DKey's ownerID.
     */
    private String vehicleid;
    private long updateTime;
    private int source;
    private String ownerid;
    private String deviceId;
    private String vehiclepublickey;
    /**
     * ownerKeyid has a getter but no setter, so only Gson's reflection or code inside this class
     * can fill it.
     */
    private String ownerKeyid;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Kotlin reads this getter as keyid, as the tests do when they list keys.
     */
    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setValidform(long validform) {
        this.validform = validform;
    }

    public void setValidto(long validto) {
        this.validto = validto;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public void setTimes(int times) {
        this.times = times;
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

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getBindcarstatus() {
        return bindcarstatus;
    }

    public void setBindcarstatus(int bindcarstatus) {
        this.bindcarstatus = bindcarstatus;
    }

    public void setSharedid(String sharedid) {
        this.sharedid = sharedid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVehiclepublickey(String vehiclepublickey) {
        this.vehiclepublickey = vehiclepublickey;
    }

    public String getOwnerKeyid() {
        return ownerKeyid;
    }
}

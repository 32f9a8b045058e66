/*
 * Stored session key for one digital key, saved through LitePal with one column per field. The
 * key, its creation time and its status can be read back, while dkeyId can only be written.
 */
package com.bridalin.sdk.dkey.model;

import org.litepal.crud.LitePalSupport;

/**
 * The session key negotiated for a digital key; status 1 once the vehicle verified it.
 */
public class SKey extends LitePalSupport {
    private String dkeyId;
    private String key;
    private long createTime;
    /**
     * Reads 0 until setStatus runs.
     */
    private int status;

    public void setDkeyId(String dkeyId) {
        this.dkeyId = dkeyId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

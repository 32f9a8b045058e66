package com.bridalin.sdk.dkey.model;

import org.litepal.crud.LitePalSupport;

/**
 * A server request kept until the authenticator runs it (doAuthenticate types 1 and 2).
 */
public class Message extends LitePalSupport {
    private String serviceResponse;
    private long createTime;

    public String getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceResponse(String serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

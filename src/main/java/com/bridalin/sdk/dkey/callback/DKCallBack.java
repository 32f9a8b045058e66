package com.bridalin.sdk.dkey.callback;

/**
 * Dig-Key callback: final outcomes arrive through onResult, progress changes through onStatus.
 */
public interface DKCallBack {
    /**
     * 返回操作结果
     * @param resultCode
     *  the message that identify result, detail List at AuthCode.java
     * @param authData
     *  结果数据
     * @param token
     *  结果附带的数值
     */
    void onResult(int resultCode, String authData, int token);

    /**
     * 返回认证过程中的状态
     * @param mode
     *  状态值，参见AuthCode.STATUS_*
     */
    void onStatus(int mode);
}

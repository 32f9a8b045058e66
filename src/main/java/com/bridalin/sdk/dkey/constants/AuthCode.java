/*
 * Integer codes for DKCallBack: onResult gets result codes and Dig-Key operation outcomes, and
 * onStatus gets authentication states.
 */
package com.bridalin.sdk.dkey.constants;

public class AuthCode {


    /**
     * 以下常量定义返回给DKCallBack.onResult接口数值，用于确认认证结果
     */
    /* 认证成功*/
    public static final int RESULT_SUCCESS = 100;
    /* 认证失败*/
    public static final int RESULT_FAILURE = 101;
    /* 取消本次认证*/
    public static final int RESULT_CANCELED = 102;

    /*以下常量定义Dig-Key操作结果*/
    /* 注册DIG-KEY成功*/
    public static final int RESULT_REG_SUCCESS = 1000;
    /* 使用DIG—KEY认证成功*/
    public static final int RESULT_AUTH_SUCCESS = 1001;
    /* 注销DIG-KEY*/
    public static final int RESULT_DELETE_SUCCESS = 1003;


    /** 认证状态 */
    public static final int STATUS_INPUTTING = 2;
    /**
     * This is also an onStatus value; these two STATUS_ codes are the only ones, numbered 1 and 2.
     */
    public static final int STATUS_WAITING_FOR_INPUT = 1;


    /**
     * These are further onResult codes alongside success, failure, cancel and no-match.
     */
    public static final int RESULT_TIMEOUT = 113;
    public static final int RESULT_SYSTEMBLOCK = 129;
    /** not match */
    public static final int RESULT_NO_MATCH = 103;
    /** Wrong authDataIndex passed */
    public static final int IFAA_ERR_WRONG_AUTHDATAINDEX = 0x100B;
}

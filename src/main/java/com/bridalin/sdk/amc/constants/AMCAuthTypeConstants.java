package com.bridalin.sdk.amc.constants;

/**
 * Each type is a distinct single bit: 0x01, 0x04, 0x10.
 */
public class AMCAuthTypeConstants {

    /*use fingerprint for authentication.*/
    public static final int TYPE_FINGERPRINT = 0x01;
    /*use face for authentication.*/
    public static final int TYPE_FACE = 0x04;
    /*special service.*/
    public static final int TYPE_SPECIAL = 0x10;

}

/*
 * Ownership codes for Dig-Keys: applied is 0, shared is 1, received is 2.
 */
package com.bridalin.sdk.dkey.constants;

public class DigKeyOwnership {

    /*applied dig-keys.*/
    public static final int APPLIED = 0;
    /*shared dig-keys.*/
    public static final int SHARED = 1;
    /*received dig-keys.*/
    public static final int RECEIVED = 2;

    /**
     * ALL and OTHERS follow the three single kinds as codes 3 and 4.
     */
    public static final int ALL = 3;
    public static final int OTHERS = 4;
}

/*
 * Holds the bytes an operation returned and turns IFAA status codes into readable text.
 */
package com.bridalin.sdk.amc.authenticatorservice.message;

import com.bridalin.sdk.dkey.constants.AuthCode;

/**
 * What the TEE gives back for an operation: the TLV data it signed.
 */
public class Result {
    private final byte[] data;

    public Result(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * 0 and IFAA_ERR_WRONG_AUTHDATAINDEX get fixed texts; any other code, such as 7, comes back as
     * "IFAA error 7".
     */
    public static String getStatusStringIFAA2(int status) {
        switch (status) {
            case 0:
                return "success";
            case AuthCode.IFAA_ERR_WRONG_AUTHDATAINDEX:
                return "no key is registered for this user on this device";
            default:
                return "IFAA error " + status;
        }
    }
}

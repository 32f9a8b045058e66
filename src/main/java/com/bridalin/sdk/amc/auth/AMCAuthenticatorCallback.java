/*
 * Receives an authentication result code with a uid, plus status updates.
 */
package com.bridalin.sdk.amc.auth;

public interface AMCAuthenticatorCallback {
    public abstract void onResult(int resultCode, String uid);
    public abstract void onStatus(int status);
}

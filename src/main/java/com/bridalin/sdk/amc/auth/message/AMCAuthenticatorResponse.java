package com.bridalin.sdk.amc.auth.message;

/**
 * What the authenticator answers: its result code (AuthCode) and its data.
 */
public class AMCAuthenticatorResponse {
    private final int result;
    private final String data;

    public AMCAuthenticatorResponse(int result, String data) {
        this.result = result;
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}

/*
 * Turns a parsed authentication-request TLV record into an AuthMessage. It looks up six byte-field
 * children of the record and converts each one to an int or a String before passing it on.
 */
package app.protocol.tlv.auth;

import app.crypto.util.ByteUtil;
import app.protocol.tlv.command.AuthTag;

public class AuthMessage {

    public String challenge;

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    /**
     * Returns the challenge that fromTlv stored, or null if none was set.
     */
    public String getChallenge() {
        return challenge;
    }


    public void setUserToken(String userToken) {

    }

    public void setDeviceId(String deviceId) {

    }

    public void setLevels(int levels) {

    }

    public void setAuthInfo(byte[] value) {

    }

    public void setAuthType(int authType) {

    }

    public static AuthMessage fromTlv(TlvRecord tlvRecord) {
        AuthMessage request = new AuthMessage();
        // Every lookup expects its child to exist: findChild returns null for a missing tag, and
        // getValue on that null throws NullPointerException. The String conversions use the
        // platform default charset.
        request.setLevels(ByteUtil.readInt((byte[]) tlvRecord.findChild(AuthTag.LEVELS).getValue()));
        request.setDeviceId(new String((byte[]) tlvRecord.findChild(AuthTag.DEVICE_ID).getValue()));
        request.setAuthInfo((byte[]) tlvRecord.findChild(AuthTag.AUTH_INFO).getValue());
        request.setAuthType(ByteUtil.readInt((byte[]) tlvRecord.findChild(AuthTag.AUTH_TYPE).getValue()));
        request.setUserToken(new String((byte[]) tlvRecord.findChild(AuthTag.USER_TOKEN).getValue()));
        request.setChallenge(new String((byte[]) tlvRecord.findChild(AuthTag.CHALLENGE).getValue()));
        return request;

    }

}

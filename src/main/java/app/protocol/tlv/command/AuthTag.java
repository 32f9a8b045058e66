/*
 * Numbers the tags that TlvRecord uses for authentication messages. Tags 0x01 to 0x0A mark
 * container records such as requests, responses and signed data, and tags 0x8001 to 0x8011 mark
 * byte fields such as the challenge, keys, device id and levels. The same numbers appear in
 * DataTag with other meanings; which enum applies depends on the parser used.
 */
package app.protocol.tlv.command;

public enum AuthTag {
    REG_REQUEST(0x01),

    REG_DATA(0x02),
    REG_RESPONSE(0x03),
    KRD(0x04),
    AUTH_REQUEST(0x05),
    AUTH_DATA(0x06),
    AUTH_RESPONSE(0x07),
    SIGNED_DATA(0x08),
    DEREG_REQUEST(0x09),
    DEREG_DATA(0x0A),

    CHALLENGE(0x8001),
    USER_TOKEN(0x8002),
    REG_TYPE(0x8003),
    EXT_INFO(0x8004),
    CERT_ALG_ENCODE(0x8005),
    CERT_CHAIN(0x8006),
    SIGNATURE(0x8007),
    SIGN_ALGORITHM(0x8008),

    PUB_ALG_ENCODE(0x800A),
    PUB_KEY(0x800B),
    KEY_TYPE(0x800C),
    DEVICE_ID(0x800D),
    REG_INFO(0x800E),

    AUTH_TYPE(0x800F),
    AUTH_INFO(0x8010),

    LEVELS(0x8011);

    public int tagValue;

    AuthTag(int tagValue) {
        this.tagValue = tagValue;
    }

    /**
     * AuthMessage.fromTlv and TlvRecord.findChild look children up by this number.
     */
    public int getTagValue() {
        return tagValue;
    }

    // Tags from CHALLENGE upward carry raw bytes; lower tags hold nested records.
    public static boolean isExtendedTag(int tag) {
        return tag >= CHALLENGE.getTagValue();
    }
}

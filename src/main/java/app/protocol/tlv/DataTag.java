/*
 * Numbers the tags of one TLV layout read by TlvNode. Through isExtendedTag, a tag's value decides
 * whether a node's body is raw bytes or a list of child nodes: AUTH_DATA and DKEY_DATA are
 * containers, and each tag from 0x8001 upward is a byte field.
 */
package app.protocol.tlv;

public enum DataTag {
    Auth_DATA(0x01),
    DKEY_DATA(0x02),

    ID(0x8001),
    VERSION(0x8002),
    CREATE_TIME(0x8003),
    VALID_FORM(0x8004),
    VAILD_TO(0x8005),
    KEYTYPE(0x8006),
    EXCLUSIVE(0x8007),
    LOCKINDEX(0x8008),
    TIMES(0x800A),
    PERMISSION(0x800B),

    OWNER_ID(0x800C),
    OWNER_SIGN_PUBKEY(0x800D),
    OWNER_ENC_PUBKEY(0x800E),

    SHARED_ID(0x800F),
    SHARED_SIGN_PUBKEY(0x8010),
    SHARED_ENC_PUBKEY(0x8011),

    VEHICLE_ID(0x8012),
    VEHICLE_PUB_KEY(0x8013),

    SHA256(0x8014),
    SIGNATURE(0x8015),
    OWNER_SIGNATURE(0x8016),
    ;

    public int tagValue;

    DataTag(int tagValue) {
        this.tagValue = tagValue;
    }

    public int getTagValue() {
        return tagValue;
    }

    // Tags from ID upward carry raw bytes; lower tags hold nested nodes.
    public static boolean isExtendedTag(int tag) {
        // For example, 0x02 parses as children and 0x8014 as bytes; any number at or above 0x8001,
        // listed here or not, is treated as bytes.
        return tag >= ID.getTagValue();
    }
}

// Part of the digital-key server stand-in (see DigKeyServer.java): a key blob as the SDK reads it, the
// hex of a TLV tree (2-byte little-endian tag and length) whose root holds Auth_DATA with the tags
// 0x8001-0x8013: ints 4-byte little-endian, times 8-byte big-endian, text as bytes.
package standin.dkserver;

import app.protocol.tlv.DataTag;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KeyBlob {

    public static String build(String keyId, int keyType, long validFrom, long validTo, int times, String permission,
                               String ownerId, String sharedId, String vehicleId, String vehiclePubKey) {
        ByteArrayOutputStream fields = new ByteArrayOutputStream();
        for (DataTag tag : DataTag.values()) {
            if (tag.getTagValue() < DataTag.ID.getTagValue() || tag.getTagValue() > DataTag.VEHICLE_PUB_KEY.getTagValue()) continue;
            byte[] value;
            switch (tag) {
                case ID: value = keyId.getBytes(); break;
                case VERSION: value = le(1); break;
                case CREATE_TIME: value = be(System.currentTimeMillis()); break;
                case VALID_FORM: value = be(validFrom); break;
                case VAILD_TO: value = be(validTo); break;
                case KEYTYPE: value = le(keyType); break;
                case EXCLUSIVE: case LOCKINDEX: value = le(0); break;
                case TIMES: value = le(times); break;
                case PERMISSION: value = permission.getBytes(); break;
                case OWNER_ID: value = ownerId.getBytes(); break;
                case SHARED_ID: value = sharedId.getBytes(); break;
                case VEHICLE_ID: value = vehicleId.getBytes(); break;
                case VEHICLE_PUB_KEY: value = vehiclePubKey.getBytes(); break;
                default: value = new byte[0];
            }
            fields.write(node(tag, value), 0, value.length + 4);
        }
        byte[] root = node(DataTag.DKEY_DATA, node(DataTag.Auth_DATA, fields.toByteArray()));
        StringBuilder hex = new StringBuilder();
        for (byte b : root) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    private static byte[] node(DataTag tag, byte[] value) {
        return ByteBuffer.allocate(value.length + 4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) tag.getTagValue()).putShort((short) value.length).put(value).array();
    }

    private static byte[] le(int i) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array();
    }

    private static byte[] be(long l) {
        return ByteBuffer.allocate(8).putLong(l).array();
    }
}

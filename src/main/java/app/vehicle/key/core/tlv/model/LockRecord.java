/*
 * Holds one lock record decoded from a TLV tree. parse looks up each DataTag child of the root,
 * turns its raw byte value into a string or a number, and stores it through the setters, and the
 * getters then expose it. Integer tags are read as four little-endian bytes and time tags as eight
 * big-endian bytes through ByteUtil. Strings are decoded with the platform default charset. The
 * fields are public, so callers can also change them directly without going through the setters.
 */
package app.vehicle.key.core.tlv.model;

import app.crypto.util.ByteUtil;
import app.protocol.tlv.DataTag;
import app.protocol.tlv.TlvNode;

public class LockRecord {

    public String recordId;
    public int version;
    /**
     * createTime, validFrom and validTo keep the signed long from bytesToLong, so a first byte of
     * 0x80 or more makes them negative.
     */
    public long createTime;
    public int keyType;
    public String ownerId;
    public long validFrom;
    public long validTo;
    public int exclusive;

    public int times;
    public String permission;
    public String sharedId;
    public String vehicleId;
    public String vehiclePubKey;

    public void setRecordId(String id) {
        this.recordId = id;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public void setLockIndex(int lockIndex) {
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setOwnerSignPubkey(String key) {
    }

    public void setOwnerEncPubkey(String s) {
    }

    public void setSharedId(String id) {
        this.sharedId = id;
    }

    public void setSharedSignPubkey(String key) {
    }

    public void setSharedEncPubkey(String s) {
    }

    public void setVehicleId(String id) {
        this.vehicleId = id;
    }

    public void setVehiclePubKey(String vehiclePubKey) {
        this.vehiclePubKey = vehiclePubKey;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public int getKeyType() {
        return keyType;
    }

    public int getExclusive() {
        return exclusive;
    }

    public int getTimes() {
        return times;
    }

    public int getVersion() { return version; }

    public String getSharedId() {
        return sharedId;
    }

    public String getPermission() {
        return permission;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehiclePubKey() {
        return vehiclePubKey;
    }
    /**
     * 将Tlv树解析成 LockRecord
     * @param root Tlv树的根节点
     * @return LockRecord
     */
    public static LockRecord parse(TlvNode root) {
        // Every lookup casts the child's value to byte[], so each tag needs a byte-array value; a
        // value of another type throws ClassCastException.
        LockRecord lockRecord = new LockRecord();

        String recordId = new String((byte[]) root.findChild(DataTag.ID).getValue());
        lockRecord.setRecordId(recordId);

        // Reads the first four bytes little-endian, so a stored version of {0x02, 0, 0, 0} gives
        // 2; a value shorter than four bytes throws.
        int version = ByteUtil.readInt((byte[]) root.findChild(DataTag.VERSION).getValue());
        lockRecord.setVersion(version);

        // Reads the first eight bytes big-endian, so {0,0,0,0,0,0,0x03,0xE8} gives 1000; no unit
        // conversion is applied.
        long createTime = ByteUtil.bytesToLong((byte[])root.findChild(DataTag.CREATE_TIME).getValue());
        lockRecord.setCreateTime(createTime);

        long validFrom = ByteUtil.bytesToLong((byte[])root.findChild(DataTag.VALID_FORM).getValue());
        lockRecord.setValidFrom(validFrom);

        long validTo = ByteUtil.bytesToLong((byte[])root.findChild(DataTag.VAILD_TO).getValue());
        lockRecord.setValidTo(validTo);

        // keyType and exclusive are read in the same four-byte little-endian way as version.
        int keyType = ByteUtil.readInt((byte[])root.findChild(DataTag.KEYTYPE).getValue());
        lockRecord.setKeyType(keyType);

        int exclusive = ByteUtil.readInt((byte[])root.findChild(DataTag.EXCLUSIVE).getValue());
        lockRecord.setExclusive(exclusive);

        int lockIndex = ByteUtil.readInt((byte[])root.findChild(DataTag.LOCKINDEX).getValue());


        lockRecord.setLockIndex(lockIndex);

        int times = ByteUtil.readInt((byte[])root.findChild(DataTag.TIMES).getValue());
        // times also comes from four little-endian bytes, so a value of {0x0A, 0, 0, 0} stores 10.
        lockRecord.setTimes(times);

        // String tags are decoded with the default charset, so non-ASCII text depends on the
        // platform encoding.
        String permission = new String((byte[])root.findChild(DataTag.PERMISSION).getValue());
        lockRecord.setPermission(permission);

        String ownerId = new String((byte[])root.findChild(DataTag.OWNER_ID).getValue());
        lockRecord.setOwnerId(ownerId);

        String ownerSignPubkey = new String((byte[])root.findChild(DataTag.OWNER_SIGN_PUBKEY).getValue());
        lockRecord.setOwnerSignPubkey(ownerSignPubkey);

        String ownerEncPubkey = new String((byte[])root.findChild(DataTag.OWNER_ENC_PUBKEY).getValue());
        lockRecord.setOwnerEncPubkey(ownerEncPubkey);


        String sharedId = new String((byte[])root.findChild(DataTag.SHARED_ID).getValue());
        lockRecord.setSharedId(sharedId);

        String sharedSignPubkey = new String((byte[])root.findChild(DataTag.SHARED_SIGN_PUBKEY).getValue());
        lockRecord.setSharedSignPubkey(sharedSignPubkey);

        String sharedEncPubkey = new String((byte[])root.findChild(DataTag.SHARED_ENC_PUBKEY).getValue());
        lockRecord.setSharedEncPubkey(sharedEncPubkey);

        String vehicleId = new String((byte[])root.findChild(DataTag.VEHICLE_ID).getValue());
        lockRecord.setVehicleId(vehicleId);

        // The vehicle public key is kept as decoded text, not as a PublicKey;
        // EccUtil.parsePublicKey can build a key from it only if the text is Base64 X.509 data.
        String vehiclePubKey = new String((byte[]) root.findChild(DataTag.VEHICLE_PUB_KEY).getValue());
        lockRecord.setVehiclePubKey(vehiclePubKey);
        return lockRecord;
    }
}

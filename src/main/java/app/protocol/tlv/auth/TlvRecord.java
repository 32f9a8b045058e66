/*
 * Reads and writes the TLV records of the authentication protocol, tagged with AuthTag values.
 * parse builds a tree in which container records hold a list of child records and byte-field
 * records hold a copied array. encode walks such a tree back into bytes, sizing the buffer from
 * the root's stored length. Both directions use the same 4-byte header of tag then length, through
 * ByteUtil.
 */
package app.protocol.tlv.auth;

import app.crypto.util.ByteUtil;
import app.protocol.tlv.command.AuthTag;

import java.util.ArrayList;
import java.util.List;

public class TlvRecord {
    public int tag;
    public int length;
    public Object value;

    public TlvRecord(int tag, int length, Object value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public int getLength() {
        return length;
    }

    public int getTag() {
        return tag;
    }

    public int getTotalLength() {
        return length + 4;
    }

    public boolean hasExtendedTag() {
        return  AuthTag.isExtendedTag(tag);
    }

    /**
     * Writes through ByteUtil.writeShort; callers advance pos by 2 after each call.
     */
    public static void writeShort(int i, byte[] bytes, Integer pos) {
        ByteUtil.writeShort(i, bytes, pos);
    }

    public static int readShort(byte[] bytes, int pos) {
        return ByteUtil.readShort(bytes, pos);
    }

    public static TlvRecord parse(byte[] bytes, int pos) {
        return parse(bytes, pos, bytes.length);
    }

    /**
     * The header must fit before limit and the body must fit after it, otherwise
     * IllegalArgumentException is thrown; children are limited to their parent's end. Example: a
     * container tag 0x05 with length 6 holding child 0x8001 with length 2 spans 10 bytes.
     */
    private static TlvRecord parse(byte[] bytes, int pos, int limit) {
        if (pos < 0 || limit - pos < 4) {
            throw new IllegalArgumentException("Truncated TLV header at " + pos);
        }
        int tag = readShort(bytes, pos);
        pos += 2;
        int length = readShort(bytes, pos);
        pos += 2;
        if (length < 0 || length > limit - pos) {
            throw new IllegalArgumentException("TLV length " + length + " exceeds available data at " + pos);
        }
        Object value;
        if (AuthTag.isExtendedTag(tag)) {
            byte[] bts = new byte[length];
            value = bts;
            ByteUtil.copyRange(bytes, pos, length, bts, 0);
        } else {
            List<TlvRecord> nodes = new ArrayList<>();
            value = nodes;
            int end = pos + length;
            TlvRecord child;
            while (pos < end) {
                child = TlvRecord.parse(bytes, pos, end);
                nodes.add(child);

                pos += child.getTotalLength();
            }
        }
        return new TlvRecord(tag, length, value);
    }

    /**
     * Writes the header and then the body at pos, and returns the record's total length so the
     * caller can move past it. The stored length is written as is, never recomputed, so a
     * container's length must equal the sum of its children's total lengths. Example: an
     * AUTH_REQUEST holding one 2-byte CHALLENGE needs length 6, for a total of 10.
     */
    public static int encodeTo(TlvRecord record, byte[] bytes, int pos) {
        writeShort(record.getTag(), bytes, pos);
        pos += 2;
        writeShort(record.getLength(), bytes, pos);
        pos += 2;

        if (record.hasExtendedTag()) {

            ByteUtil.copyBytes((byte[]) record.getValue(), record.getLength(), bytes, pos);

        } else {
            List<TlvRecord> nodes = (List<TlvRecord>) record.getValue();
            for (TlvRecord child : nodes) {
                // Each child's returned total length moves pos to where the next sibling starts.
                pos += encodeTo(child, bytes, pos);
            }
        }
        return record.getTotalLength();
    }

    public static byte[] encode(TlvRecord record) {
        // The buffer size comes from the root's stored length alone, so the whole tree must agree
        // with it.
        byte[] bytes = new byte[record.getTotalLength()];
        encodeTo(record, bytes, 0);
        return bytes;
    }

    public TlvRecord findChild(int tag) {
        List<TlvRecord> values = (List<TlvRecord>) value;
        for (TlvRecord node : values) {
            if (node.getTag() == tag) return node;
        }
        return null;
    }


    public TlvRecord findChild(AuthTag tag) {
        return findChild(tag.getTagValue());
    }
}

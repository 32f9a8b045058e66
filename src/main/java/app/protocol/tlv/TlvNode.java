/*
 * Parses a nested tag-length-value tree whose header is two 2-byte fields read through ByteUtil.
 * Container tags hold child nodes, parsed recursively; byte-field tags hold a copied byte array.
 * findChild searches a container's direct children.
 */
package app.protocol.tlv;

import app.crypto.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class TlvNode {
    public int tag;
    public int length;
    public Object value;

    public TlvNode(int tag, int length, Object value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Adds the 4-byte header to the body length; this is how far a parser moves past the node.
     */
    public int getTotalLength() {
        return length + 4;
    }


    public static int readShort(byte[] bytes, int pos) {
        return ByteUtil.readShort(bytes, pos);
    }


    public static TlvNode parse(byte[] bytes, int pos) {
        return parse(bytes, pos, bytes.length);
    }

    /**
     * limit bounds the bytes this node may use, and for children it is the parent's end, so a
     * child can never run past its parent. Example: with 6 bytes and pos 0, a length of 3 fails,
     * because only 2 body bytes follow the header.
     */
    private static TlvNode parse(byte[] bytes, int pos, int limit) {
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
        if (DataTag.isExtendedTag(tag)) {
            byte[] bts = new byte[length];
            value = bts;
            ByteUtil.copyRange(bytes, pos, length, bts, 0);
        } else {
            List<TlvNode> nodes = new ArrayList<>();
            value = nodes;
            int end = pos + length;
            TlvNode child;
            // Each child is checked to fit before end, so pos lands exactly on end; a zero length
            // gives an empty list.
            while (pos < end) {
                child = TlvNode.parse(bytes, pos, end);
                nodes.add(child);
                pos += child.getTotalLength();
            }
        }
        return new TlvNode(tag, length, value);
    }

    public TlvNode findChild(DataTag tag) {
        return findChild(tag.getTagValue());
    }

    public TlvNode findChild(int tag) {
        // Works only on containers; on a byte-field node the cast throws ClassCastException.
        // Returns the first direct child with the tag, or null.
        List<TlvNode> values = (List<TlvNode>) value;
        for (TlvNode node : values) {
            if (node.getTag() == tag) return node;
        }
        return null;
    }
}

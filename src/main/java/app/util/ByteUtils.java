/*
 * Converts between ints and 4-byte little-endian arrays and copies byte ranges; ResponseUtils uses
 * copyBytes.
 */
package app.util;

public class ByteUtils {
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    public static int readIntLE(byte[] buffer) {
        return readIntLE(buffer, 0);
    }

    public static int readIntLE(byte[] buffer, int index) {
        // Least significant byte first: {0x78, 0x56, 0x34, 0x12} reads as 0x12345678. Each byte is
        // masked so that its sign can't spill into higher bits, and a top byte of 0x80 or more
        // gives a negative int.
        return ((buffer[index + 3] & 0xFF) << 24) + ((buffer[index + 2] & 0xFF) << 16) + ((buffer[index + 1] & 0xFF) << 8) + (buffer[index + 0] & 0xFF);
    }

    public static void writeIntLE(int value, byte[] buffer, int index) {
        buffer[index + 0] = (byte) (value & 0xFF);
        buffer[index + 1] = (byte) ((value >> 8) & 0xFF);
        buffer[index + 2] = (byte) ((value >> 16) & 0xFF);
        buffer[index + 3] = (byte) ((value >> 24) & 0xFF);
    }

    /**
     * For example, 1 becomes {1, 0, 0, 0}.
     */
    public static byte[] intToBytes(int value) {
        byte[] buffer = new byte[4];
        writeIntLE(value, buffer, 0);
        return buffer;
    }

    public static void copyBytes(byte[] src, int srcPos, int length, byte[] dest, int destPos) {
        // Ranges are not checked first; an out-of-range index throws
        // ArrayIndexOutOfBoundsException after the earlier bytes have already been written.
        for (int i = 0; i < length; i++) {
            dest[destPos + i] = src[srcPos + i];
        }
    }
}

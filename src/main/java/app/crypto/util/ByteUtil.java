/*
 * Packs and unpacks integers in byte arrays and turns hex text into bytes. The 16-bit and 32-bit
 * reads and writes are little-endian, while bytesToLong reads eight bytes big-endian, so a caller
 * must pick the method that matches the byte order of each field.
 */
package app.crypto.util;

public class ByteUtil {
    private static final char HEX_DIGITS[] = "0123456789ABCDEF".toCharArray();

    /**
     * 读取数据 Short
     * @param data
     * @param offset
     * @return Short
     */
    public static int readShort(byte[] data, int offset) {
        // The byte at offset+1 is the high byte, so {0x34, 0x12} gives 0x1234 = 4660; the 0xff
        // masks stop negative bytes from sign-extending.
        int data2 = data[offset + 1] & 0xff;
        data2 = data2 << 8;
        int data1 = data[offset + 0] & 0xff;
        return data1 + data2;
    }
    /**
     * 将数据装入 int 型
     * @param data
     * @return int
     */
    public static int readInt(byte[] data) {
        return readInt(data, 0);
    }
    /**
     * 读取数据 Int
     * @param data
     * @param offset
     * @return int
     */
    public static int readInt(byte[] data, int offset) {
        // Needs four bytes from offset: {0x01, 0x02, 0x00, 0x00} gives 0x0201 = 513, and a set top
        // bit in the last byte yields a negative int.
        int data4 = data[offset + 3] & 0xff;
        data4 = data4 << 24;
        int data3 = data[offset + 2] & 0xff;
        data3 = data3 << 16;
        int data2 = data[offset + 1] & 0xff;
        data2 = data2 << 8;
        int data1 = data[offset + 0] & 0xff;
        return data1 + data2 + data3 + data4;
    }

    public static byte[] readBlock16(byte[] data) {
        byte[] block16 = new byte[16];
        // Returns bytes 16 to 31 of the input, so data shorter than 32 bytes throws.
        System.arraycopy(data, 16, block16, 0, 16);
        return block16;
    }

    public static void writeShort(int data, byte[] regData, int startId) {
        // Mirrors readShort: 4660 is written as {0x34, 0x12}, and bits above 16 are dropped.
        regData[startId + 0] = (byte) (((data) & 0xFF));
        regData[startId + 1] = (byte) (((data) & 0xFF00) >> 8);
    }

    public static void copyBytes(byte[] src, int len, byte[] res, int offset) {
        for (int i = 0; i < len; i++) {
            res[offset + i] = src[i];
        }
    }

    public static void copyRange(byte[] src, int startOffset, int len, byte[] res, int offset) {
        for (int i = 0; i < len; i++)
            res[offset + i] = src[startOffset + i];
    }

    public static byte[] hexToBytes(String hexString) {
        // 按照两个位一个字节，获取数组长度
        int byteLength = hexString.length() / 2;

        byte[] data = new byte[byteLength];

        // 遍历所有需要转为byte的位
        for (int i = 0; i < byteLength; i++) {
            int start = i * 2;
            int end = start + 1;
            // Each pair of characters is decoded with a "0x" prefix, so "FF" becomes 255 and the
            // byte cast gives -1; an odd trailing character is ignored because of the integer
            // division above.
            String tempString = "0x" + hexString.substring(start, end) + hexString.substring(end, end + 1);
            byte transByte = (byte) Integer.decode(tempString).intValue();
            data[i] = transByte;
        }

        return data;
    }

    public static long bytesToLong(byte[] data) {
        long l = 0L;
        for (int i = 0; ; i++) {
            if (i >= 8)
                return l;
            // Reads the first eight bytes big-endian, so {0,0,0,0,0,0,1,0} gives 256; fewer than
            // eight bytes throws.
            l = l << 8 | data[i] & 0xFF;
        }
    }
}

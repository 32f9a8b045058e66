package app.crypto.util;

import org.apache.tomcat.util.codec.binary.Base64;

/**
 * Base64编码/解码器
 */
public class Base64Util {
    /**
     * 对字符串进行BASE64解码
     * @param base64Str 要被解码的串
     * @return 解码后的字节串
     */
    public static byte[] decode(String base64Str) {
        return Base64.decodeBase64(base64Str);
    }

    /**
     * 将一个字节数组编码成一个Base64字节串
     * @param baseToEncode 被编码的字节数组
     * @return Base64编码的字符串
     */
    public static String encode(byte[] baseToEncode){
        // Only space characters are removed from the encoded text.
        return Base64.encodeBase64String(baseToEncode).replaceAll(" ", "");
    }
}

/*
 * Returns the 32-byte SHA-256 digest of the whole array. It returns null only when the runtime
 * lacks SHA-256, so callers get null rather than an exception.
 */
package app.crypto.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Util {
    /**
     * 对数据做哈希运算
     * @param data 传入需要做哈希运算的数据
     * @return 返回做过哈希运算的数据 byte数组
     */
    public static byte[] sha256(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(data);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}

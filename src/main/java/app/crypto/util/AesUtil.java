package app.crypto.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.tomcat.util.codec.binary.Base64;

public class AesUtil {
    /**
     * The key must be 16, 24 or 32 bytes and the iv 16 bytes, or init throws. Checked exceptions
     * are rethrown unchecked through sneakyThrow.
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        }
        catch (Throwable t) { throw sneakyThrow(t); }
    }
    /**
     * 解密 Base64 编码的数据
     * @param data Base64 编码的密文
     * @param key 密钥
     * @param iv 初始向量
     * @return 明文字符串
     */
    public static String decrypt(String data, byte[] key, byte[] iv) {
        // The input is Base64 text, and the plaintext bytes are turned into a String with the
        // platform default charset; data that does not decrypt with the key gives null.
        byte[] encrypted = Base64.decodeBase64(data);
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        byte[] original = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            original = cipher.doFinal(encrypted);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return original == null ? null : new String(original);
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception propagates unwrapped and undeclared.
        // The return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}

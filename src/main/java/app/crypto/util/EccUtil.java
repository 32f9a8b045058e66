/*
 * Turns Base64 X.509 elliptic-curve public key text into a PublicKey, encrypts bytes to that key
 * with ECIES, and re-encodes a raw 64-byte signature as DER. Every provider lookup names "SC",
 * which the static block registers before any method can run.
 */
package app.crypto.util;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.DERInteger;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class EccUtil {
    static {
        // Puts the provider first in the JCA search order; the addProvider call after it has no
        // effect when a provider of the same name is already installed.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        Security.addProvider(new BouncyCastleProvider());
    }
    /**
     * 公钥封装
     * @param pubKey 公钥
     * @return 公钥
     */
    public static PublicKey parsePublicKey(String pubKey) {
        try {
            byte[] bytes = Base64Util.decode(pubKey);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bytes);
            KeyFactory keyFactory = KeyFactory.getInstance("EC", "SC");
            return keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (Throwable t) {
            // Checked exceptions, such as an invalid key spec, propagate unchanged without a
            // throws clause.
            throw sneakyThrow(t);
        }
    }
    /**
     * 用 ECC 算法加密一段数据
     * @param data 需要加密的数据
     * @param pubKey 以公钥的方法加密
     * @return 加密后的数据
     */
    public static byte[] encrypt(byte[] data, PublicKey pubKey) {
        try {
            Cipher cipher = Cipher.getInstance("ECIES", "SC");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            return cipher.doFinal(data);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public static byte[] toDerSignature(byte[] signature) {
        byte r[] = new byte[32];
        byte s[] = new byte[32];
        // The copies come before the length test, so the input must hold at least 64 bytes; longer
        // input is returned unchanged.
        System.arraycopy(signature, 0, r,0, 32);
        System.arraycopy(signature, 32, s, 0, 32);

        // 64 字节的 r || s 签名转为 DER 序列
        if (signature.length == 64) {
            ASN1EncodableVector v = new ASN1EncodableVector();
            // Signum 1 keeps r and s non-negative even when their top bit is set, so the DER
            // encoding adds a leading zero byte where needed.
            v.add(new DERInteger(new BigInteger(1, r)));
            v.add(new DERInteger(new BigInteger(1, s)));
            try {
                signature = new DERSequence(v).getEncoded("DER");
            } catch (IOException e) {
                // An encoding failure returns null rather than the raw signature.
                signature = null;
            }
        }
        return signature;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Computes a 20-byte SHA-1 fingerprint of an installed package's signing certificate. The first
 * signature that PackageManager reports is parsed as an X.509 certificate, and its encoded form is
 * digested. Any failure along the way, checked or not, reaches the caller unchanged through
 * sneakyThrow.
 */
package app.auth.response;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;

public class CertUtils {

    public static byte[] getSignatureSha1(Context context, String pkgName) {
        try {
            byte[] cert = null;

            android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, android.content.pm.PackageManager.GET_SIGNATURES);
            android.content.pm.Signature[] signatures = packageInfo.signatures;
            // Only the first signer counts; a package with an empty signature array fails here
            // with ArrayIndexOutOfBoundsException, which is rethrown as is.
            byte[] certByte = signatures[0].toByteArray();


            ByteArrayInputStream bais = new ByteArrayInputStream(certByte);

            //生成证书
            CertificateFactory factory = CertificateFactory.getInstance("X509");
            cert = factory.generateCertificate(bais).getEncoded();

            //获取 sha1，如果需要 MD5 或者其它的，修改就行了
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(cert);
            return messageDigest.digest();

        } catch (Throwable e) {
            // sneakyThrow never returns normally; the throw keyword only lets this method end
            // without a return statement.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

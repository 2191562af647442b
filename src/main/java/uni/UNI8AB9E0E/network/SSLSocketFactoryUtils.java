/*
 * Builds TLS parts that use the platform's default trust store and hostname check.
 * createSSLSocketFactory wraps the manager from createTrustAllManager in a TLS context, and the
 * nested verifier delegates to HttpsURLConnection. Both factory methods catch any exception and
 * return null.
 */
package uni.UNI8AB9E0E.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

    /**
     * 使用系统默认证书校验的工厂
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered.
            sslContext.init(null, new TrustManager[]{createTrustAllManager()}, new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }


    /**
     * 系统默认的证书校验器
     */
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager tm = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust store.
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager found, and returns null if there is none.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    tm = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return tm;
    }


    /**
     * 使用系统默认的主机名校验
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the process-wide default verifier, so any change to that default
            // applies here too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


}

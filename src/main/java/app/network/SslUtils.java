/*
 * Builds an SSLSocketFactory from an SSLContext. The context is initialised with the platform's
 * default trust managers, no key managers and a fresh SecureRandom. Checked failures from either
 * step are rethrown as RuntimeException, so callers need no try block.
 */
package app.network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key manager array means no client certificate is offered during the
            // handshake.
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // trust managers backed by the platform's default trust store
    public static TrustManager[] createTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

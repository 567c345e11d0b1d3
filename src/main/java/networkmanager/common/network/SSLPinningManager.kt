/*
 * Builds a TLS socket factory and trust manager whose only trust anchor is a single X.509
 * certificate loaded from a raw resource. init parses the certificate and stores it under the
 * alias ca in a fresh in-memory key store. It then builds a default-algorithm TrustManagerFactory
 * from that store and a TLS SSLContext from the factory's first trust manager. Without a
 * certificate resource id, init changes nothing and isSSLPinningActivated stays false. Callers
 * read sslSocketFactory and trustManager from the shared instance after init.
 */
package networkmanager.common.network

import android.content.Context
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLPinningManager {

    private var certificateFactory: CertificateFactory? = null
    private var certificate: X509Certificate? = null
    private var keyStore: KeyStore? = null
    var sslSocketFactory: SSLSocketFactory? = null

    var trustManager: X509TrustManager? = null
    var isSSLPinningActivated = false


    /**
     * Each call with a resource id replaces all of the stored objects. The same instance is
     * returned, so the call can be chained after sharedInstance().
     */
    fun init(
        context: Context,
        certificate: Int? = null
    ): SSLPinningManager {

        certificate?.let {
            certificateFactory = CertificateFactory.getInstance("X.509")
            val inputStream: InputStream = context.resources.openRawResource(it)
            this.certificate =
                inputStream.use { certificateFactory!!.generateCertificate(it) as X509Certificate }

            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null input creates an empty key store, and a key store must be loaded
            // before any entry can be set.
            keyStore!!.load(null, null)
            keyStore!!.setCertificateEntry("ca", this.certificate)

            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore);
            // Only the first trust manager is used, and it is cast to X509TrustManager so callers
            // can pass it to HTTP clients.
            this.trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustManager), null)
            this.sslSocketFactory = sslContext.socketFactory
            // The flag is set only after every step succeeded, because any exception above leaves
            // it false.
            isSSLPinningActivated = true

        }

        return this

    }

    companion object {

        @Volatile
        private var instance: SSLPinningManager? = null

        @JvmStatic
        @Synchronized
        fun sharedInstance(): SSLPinningManager {
            if (instance == null)
                instance = SSLPinningManager()
            return instance!!
        }
    }
}

/*
 * Builds TLS plumbing from a keystore bundled as a raw resource. getKeyStore loads it,
 * getTrustManager wraps it in a TrustManagerFactory, and getSslSocketFactory turns those trust
 * managers into a TLSv1.2 socket factory.
 */
package ir.sollafen.yadegar.util

import android.content.Context
import androidx.annotation.Keep
import ir.sollafen.yadegar.R
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

@Keep
object SecurityModule {

    fun getKeyStore(context: Context): KeyStore {
        val inputStream = context.resources.openRawResource(R.raw.selfsign_final)

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        val passWord = "KEYSTORE_PASSWORD".toCharArray()
        // use closes the resource stream even when load throws, such as on a wrong password or a
        // corrupt file.
        inputStream.use { keyStore.load(it, passWord) }

        return keyStore
    }

    fun getSslSocketFactory(trustManagerFactory: TrustManagerFactory): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // With a null key manager array, no client certificate is presented; servers are checked
        // only against the keystore's entries.
        sslContext.init(
            null,
            trustManagerFactory.trustManagers,
            SecureRandom(),
        )

        return sslContext.socketFactory
    }

    fun getTrustManager(keyStore: KeyStore): TrustManagerFactory {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)

        return trustManagerFactory
    }
}

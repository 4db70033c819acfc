/*
 * Builds two Ktor clients on the OkHttp engine when the factory is constructed. One uses TLS that
 * trusts the certificates in the given KeyStore; the other keeps OkHttp's default settings. Both
 * get the shared HttpClientConfigurator setup and then the token-refresh interceptor. That
 * interceptor is bound to the same coordinator, so a refresh made through either client is seen by
 * requests on the other. The companion helpers receive the factory itself so they can read its
 * private keyStore.
 */
package network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class HttpClientFactory(
    private val keyStore: KeyStore,
    private val tokenRefreshCoordinator: TokenRefreshCoordinator,
) {
    // نسخه امن با پشتیبانی از SSL
    val secureHttpClient = HttpClient(OkHttp) {
        // this@HttpClientFactory passes the factory, not the builder, so the helpers can reach
        // keyStore, which is already set because constructor properties initialise first.
        configureSecureClient(this@HttpClientFactory)
    }.also { it.installTokenRefresh(tokenRefreshCoordinator) }

    // نسخه غیرامن
    val nonSecureHttpClient = HttpClient(OkHttp) {
        configureNonSecureClient()
    }.also { it.installTokenRefresh(tokenRefreshCoordinator) }

    companion object {
        private fun HttpClientConfig<OkHttpConfig>.configureNonSecureClient() {
            engine {
                configureDefaultEngine()
            }
            // configure() is an extension declared inside the object, so it can only be called
            // within a with(HttpClientConfigurator) scope.
            with(HttpClientConfigurator) { configure() }
        }

        private fun OkHttpConfig.configureDefaultEngine() {
            config {
                configureDefaultOkHttp()
            }
        }

        private fun OkHttpClient.Builder.configureDefaultOkHttp() {
            // پیکربندی‌های default بدون SSL
        }

        private fun HttpClientConfig<OkHttpConfig>.configureSecureClient(
            keyStoreProvider: HttpClientFactory
        ) {
            engine {
                configureSecureEngine(keyStoreProvider)
            }
            with(HttpClientConfigurator) { configure() }
        }

        private fun OkHttpConfig.configureSecureEngine(
            keyStoreProvider: HttpClientFactory
        ) {
            config {
                configureSecureOkHttp(keyStoreProvider)
            }
        }

        private fun OkHttpClient.Builder.configureSecureOkHttp(
            keyStoreProvider: HttpClientFactory
        ) {
            // init(keyStore) makes the trust managers accept only server chains anchored in this
            // keystore's certificates, not the system trust store.
            val trustManagerFactory = TrustManagerFactory
                .getInstance("X509")
                .apply { init(keyStoreProvider.keyStore) }

            // OkHttp needs the X509TrustManager passed on its own; the cast throws if the first
            // trust manager is of another type.
            val x509TrustManager = trustManagerFactory.trustManagers.first() as X509TrustManager

            val sslContext = SSLContext.getInstance("TLSv1.2").apply {
                // Null key managers means no client certificate is offered; the same trust
                // managers then check the server during the handshake.
                init(
                    null,
                    trustManagerFactory.trustManagers,
                    SecureRandom()
                )
            }

            val sslSocketFactory = sslContext.socketFactory

            sslSocketFactory(sslSocketFactory, x509TrustManager)
        }
    }
}

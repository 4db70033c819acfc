/*
 * Builds a single Ktor HttpClient on the OkHttp engine when constructed. The TLS compatibility
 * config and the device SDK level are applied to the underlying OkHttp builder, and then the
 * shared logging and JSON setup is added.
 */
package network.tls

import android.os.Build
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

class HttpClientProvider(private val tlsCompatibilityConfig: TlsCompatibilityConfig) {
    val httpClient: HttpClient = HttpClient(OkHttp) {
        configureHttpClient(this)
    }

    private fun configureHttpClient(config: HttpClientConfig<OkHttpConfig>) {
        // Non-2xx responses throw exceptions instead of returning normally.
        config.expectSuccess = true
        config.engine {
            configureEngine(this)
        }
        config.configure()
    }

    private fun configureEngine(engineConfig: OkHttpConfig) {
        engineConfig.config {
            configureOkHttp(this)
        }
    }

    private fun configureOkHttp(builder: OkHttpClient.Builder) {
        // The real device SDK level picks the TLS path.
        builder.applyTlsCompatibility(tlsCompatibilityConfig, Build.VERSION.SDK_INT)
    }
}

/*
 * Builds OkHttp certificate pinning and, on older Android versions, TLS trust from app resources.
 * Pin configurations are parsed once from the network security XML, then filtered against today's
 * UTC date on every use, so certificatePins and configure see only unexpired pins. Debuggable
 * builds get no pins. Below API 24, configure also installs a trust manager that accepts chains
 * trusted by either the system store or three bundled certificates, which legacyKeyStore exposes.
 */
package net.certificatepinning

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.annotation.RawRes
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

internal class CertificatePinningManager(context: Context) {
    private val context = context.applicationContext
    /**
     * Parsed lazily, once; expiration filtering happens later, per call.
     */
    private val configurations by lazy { PinConfigXmlParser(this.context, R.xml.network_security_config).parse() }
    private val certificateKeyStore by lazy {
        // Each resource must hold one X.509 certificate; a failure surfaces on first access.
        loadKeyStore(R.raw.te_ir, R.raw.passenger_te_ir, R.raw.legacy_certificate,)
    }

    /**
     * Each pin gets the sha256/ prefix OkHttp expects; if two configurations share a domain,
     * associate keeps only the last one's pins.
     */
    fun certificatePins(): Map<String, List<String>> = if (isDebuggable) emptyMap() else activeConfigurations
        .associate { configuration -> configuration.domain to configuration.pins.map { pin -> "sha256/$pin" } }

    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (!isDebuggable) {
            builder.certificatePinner(buildCertificatePinner())
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val systemTrustManager = createTrustManager(null)
            val customTrustManager = createTrustManager(certificateKeyStore)
            val composite = CompositeTrustManager(systemTrustManager, customTrustManager)
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, arrayOf(composite), null)
            }
            // The composite is passed with the socket factory so OkHttp checks chains with the
            // same trust manager the context uses.
            builder.sslSocketFactory(sslContext.socketFactory, composite)
        }
        return builder
    }

    private val isDebuggable: Boolean get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private val activeConfigurations: List<DomainPinConfiguration>
        get() {
            val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // Zero-padded year-month-day text sorts like the date it encodes, which lets
            // expirations be compared as strings.
            val currentDate = format.format(Date())
            return PinConfigXmlParser.activeConfigurations(configurations, currentDate)
        }

    private fun buildCertificatePinner(): CertificatePinner {
        val builder = CertificatePinner.Builder()
        // Unlike certificatePins, repeated domains add all their pins here.
        activeConfigurations.forEach { configuration ->
            builder.add(configuration.domain, *configuration.pins.map { pin -> "sha256/$pin" }.toTypedArray())
        }
        return builder.build()
    }

    fun legacyKeyStore(): KeyStore = certificateKeyStore

    private fun loadKeyStore(@RawRes vararg resources: Int): KeyStore {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            resources.forEach { resource ->
                context.resources.openRawResource(resource).use { input ->
                    setCertificateEntry("certificate-$resource", certificateFactory.generateCertificate(input))
                }
            }
        }
    }

    private fun createTrustManager(keyStore: KeyStore?): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null store makes the factory use the system's default trusted certificates.
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>()
        // first() throws if the factory yields no X509TrustManager.
        return trustManagers.first()
    }

    internal companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}

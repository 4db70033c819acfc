/*
 * Adjusts an OkHttp builder by SDK level. From API 24 up, it only adds exact-hostname exceptions.
 * Below that, a config with legacy trust settings also gets a TLSv1.2 socket factory backed by the
 * KeyStore and certificate pins. Hosts in the exception list skip the default verifier, matched
 * whole and ignoring case.
 */
package network.tls

import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

const val ANDROID_NETWORK_SECURITY_CONFIG_MIN_SDK = 24

fun OkHttpClient.Builder.applyTlsCompatibility(
    config: TlsCompatibilityConfig,
    androidSdkInt: Int
): OkHttpClient.Builder {
    val pinnedHostNames = config.pinnedHostNames
        .filter { it.isNotBlank() }

    // From SDK 24 up, the keystore and pins are ignored, and every non-blank listed host gets an
    // exception.
    if (androidSdkInt >= ANDROID_NETWORK_SECURITY_CONFIG_MIN_SDK) {
        return withExactHostnameExceptions(pinnedHostNames)
    }

    if (!config.hasLegacyTrustConfig) {
        return this
    }

    config.keyStore?.let { keyStore ->
        val trustManagerFactory = TrustManagerFactory.getInstance("X509")
        trustManagerFactory.init(keyStore)

        val trustManagers = trustManagerFactory.trustManagers
        // Only the first trust manager is used, and the cast throws if it is not X509.
        val x509TrustManager = trustManagers.first() as X509TrustManager

        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, trustManagers, SecureRandom())

        sslSocketFactory(sslContext.socketFactory, x509TrustManager)
    }

    if (config.certificatePins.isNotEmpty()) {
        val certificatePinner = CertificatePinner.Builder().apply {
            config.certificatePins.forEach { pin ->
                if (pin.hostPattern.isNotBlank() && pin.sha256Pins.isNotEmpty()) {
                    add(pin.hostPattern, *pin.sha256Pins.toTypedArray())
                }
            }
        }.build()
        certificatePinner(certificatePinner)
    }

    // Below SDK 24, a host is exempted only if a pin entry has the same pattern, ignoring case.
    // For example, example.com matches a pin for EXAMPLE.COM but not one for *.example.com.
    val pinnedHostsWithPins = pinnedHostNames.filter { hostName ->
        config.certificatePins.any { pin ->
            pin.hostPattern.equals(hostName, ignoreCase = true) && pin.sha256Pins.isNotEmpty()
        }
    }

    return withExactHostnameExceptions(pinnedHostsWithPins)
}

// Hosts in the list are accepted without the default hostname check; all others fall back to it.
private fun OkHttpClient.Builder.withExactHostnameExceptions(
    pinnedHostNames: List<String>
): OkHttpClient.Builder {
    // An empty list leaves the builder's existing verifier unchanged.
    if (pinnedHostNames.isEmpty()) return this

    val defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
    return hostnameVerifier { hostname, session ->
        hasExactHostnameException(hostname, pinnedHostNames) ||
            defaultHostnameVerifier.verify(hostname, session)
    }
}

/**
 * Whole-string equality that ignores case, with no wildcard or subdomain matching.
 */
fun hasExactHostnameException(host: String, exceptionHosts: List<String>): Boolean {
    return exceptionHosts.any { exceptionHost ->
        host.equals(exceptionHost, ignoreCase = true)
    }
}

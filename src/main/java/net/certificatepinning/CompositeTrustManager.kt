/*
 * Combines two X509 trust managers so a server chain passes if either accepts it. Client chains
 * are checked by the system manager alone.
 */
package net.certificatepinning

import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

internal class CompositeTrustManager(
    private val systemTrustManager: X509TrustManager,
    private val customTrustManager: X509TrustManager,
) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    // Falls back to the bundled certificates only when the system store rejects the chain.
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            systemTrustManager.checkServerTrusted(chain, authType)
        } catch (systemException: CertificateException) {
            try {
                customTrustManager.checkServerTrusted(chain, authType)
            } catch (customException: CertificateException) {
                // When both reject, the caller sees the custom manager's error with the system
                // error attached as suppressed.
                customException.addSuppressed(systemException)
                throw customException
            }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val systemIssuers = systemTrustManager.acceptedIssuers
        val customIssuers = customTrustManager.acceptedIssuers
        // System issuers come first; nothing removes duplicates between the two arrays.
        return systemIssuers + customIssuers
    }
}

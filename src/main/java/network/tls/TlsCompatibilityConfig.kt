/*
 * Holds the TLS settings that applyTlsCompatibility reads. hasLegacyTrustConfig decides whether
 * devices below SDK 24 get any changes.
 */
package network.tls

import java.security.KeyStore

class TlsCompatibilityConfig(
    keyStore: KeyStore? = null,
    pinnedHostNames: List<String> = emptyList(),
    certificatePins: List<CertificatePin> = emptyList()
) {

    val keyStore: KeyStore? = keyStore
    val pinnedHostNames: List<String> = pinnedHostNames
    val certificatePins: List<CertificatePin> = certificatePins

    /**
     * True if there is a keystore, any pin entry (even a blank one), or a non-blank host name.
     */
    val hasLegacyTrustConfig: Boolean
        get() = keyStore != null ||
                certificatePins.isNotEmpty() ||
                pinnedHostNames.any { it.isNotBlank() }

}

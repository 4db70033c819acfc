package app.network.tls

import app.config6.ServerConnection
import net.certificatepinning.CertificatePinningManager
import network.tls.CertificatePin

/**
 * Builds the logger's connection with the app's bundled key store and its active certificate pins.
 */
internal class KeyStoreServerConnectionProvider(
    private val certificatePinningManager: CertificatePinningManager
) : ServerConnectionProvider {

    override fun getServerConnection(url: String): ServerConnection =
        ServerConnection(
            url = url,
            keyStore = certificatePinningManager.legacyKeyStore(),
            certificatePins = certificatePinningManager.certificatePins().map { (host, pins) ->
                CertificatePin(hostPattern = host, sha256Pins = pins)
            }
        )
}

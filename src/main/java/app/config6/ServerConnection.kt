package app.config6

import java.security.KeyStore
import network.tls.CertificatePin
import network.tls.KeyStoreProvider
import network.tls.TlsCompatibilityConfig

/**
 * @param url main path to the logging server
 * @param keyStore keyStore that contains certificates, default for this param is null
 * @param hostNamesVerified host names passed to the TLS configuration
 * @param certificatePins set of certificate pins passed to the TLS configuration
 *
 * **/
@Suppress("unused")
public class ServerConnection(
	public val url: String,
	private val keyStore: KeyStore? = null,
  private val hostNamesVerified: List<String> = emptyList(),
  private val certificatePins: List<CertificatePin> = emptyList()
) {

	/**
	 * A new config is built on every read from the same key store, host names and pins.
	 */
	public val tlsCompatibilityConfig: TlsCompatibilityConfig
		get() = TlsCompatibilityConfig(keyStore, hostNamesVerified, certificatePins)

  /**
   * Also rebuilt on every read. It receives null when no key store was given.
   */
  public val keyStoreProvider: KeyStoreProvider get() = KeyStoreProvider(keyStore)

  /**
   * Returns the list as given, empty by default.
   */
  public fun hostNamesVerified(): List<String> = hostNamesVerified
}

/*
 * Holds a nullable KeyStore in a data class with value equality.
 */
package network.tls

import java.security.KeyStore

data class KeyStoreProvider(val keyStore: KeyStore?)

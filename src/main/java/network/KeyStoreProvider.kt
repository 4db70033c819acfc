/*
 * Loads a KeyStore of the platform's default type from a raw app resource, unlocking it with a
 * fixed password, for HttpClientFactory's TLS setup.
 */
package network

import android.content.Context
import app.bellaza.R
import java.security.KeyStore

class KeyStoreProvider(
    private val context : Context
)
{
    fun  getKeyStore( ): KeyStore {

        val keyStoreFile = context.resources.openRawResource(R.raw.hiwaykeystore)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        val password = "KEYSTORE_PASSWORD".toCharArray()
        keyStoreFile.use { keyStore.load(it, password) }

        return keyStore
    }
}

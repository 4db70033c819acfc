/*
 * Fetches an AES key from the Android keystore under a fixed alias, creates it if it is absent,
 * and returns it through invoke. The key is resolved when the holder is constructed. Because the
 * key lives in the keystore, later holders return the same key.
 */
package app.security2

import android.annotation.SuppressLint
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

@RequiresApi(Build.VERSION_CODES.M)
internal class MasterKeyHolder {

    private val masterKey = createMasterKey()

    /**
     * Returns the master key loaded or generated when this holder was created.
     */
    operator fun invoke() = masterKey

    /**
     * Loads the master key from the keystore, generating it if it does not exist.
     */
    private fun createMasterKey(): Key {
        val keyStore = KeyStore.getInstance(Provider)
        // A keystore instance must be loaded before use, and null means no input stream or
        // password.
        keyStore.load(null)
        return if (keyStore.containsAlias(KeyID)) {
            keyStore.getKey(KeyID, null) as SecretKey
        } else {
            @SuppressLint("InlinedApi")
            val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, Provider).run {
                // Limits the key to GCM with no padding, which matches the cipher transformation
                // EncryptedStorage uses.
                init(KeyGenParameterSpec.Builder(KeyID, purposes).apply {
                    setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                }.build())
                generateKey()
            }
        }
    }

    companion object {
        const val KeyID = "_androidx_security_master_key_"
        const val Provider = "AndroidKeyStore"
    }
}

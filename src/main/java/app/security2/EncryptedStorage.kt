/*
 * Wraps another PersistentStorage. Each value is serialized by the given Serializer, encrypted on
 * API 23 and above, and saved as Base64 text under the same key, and reads reverse these steps.
 * Below API 23 the serialized bytes are only Base64-encoded. The keystore-backed key is created on
 * the first encrypt or decrypt call, and this instance then reuses it.
 */
package app.security2

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64
import androidx.annotation.RequiresApi
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import storage.PersistentStorage

/**
 * Stores serialized values in [persistentStorage] as Base64 text,
 * encrypted with AES-GCM on API 23 and above.
 */
@SuppressLint("NewApi")
class EncryptedStorage(private val persistentStorage: PersistentStorage, private val serializer:Serializer) : SecureDataStore,
    PersistentStorage {

    /**
     * Synchronized lazy, so concurrent first calls build only one MasterKeyHolder, and below API
     * 23 it is never touched.
     */
    private val secretKey by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { createSecretKeyHolder() }
    private fun <T> readValue(key:String, type: Class<T>, defaultValue: T?) = persistentStorage.getData(
        key, String::class.java
    ).let { textData ->
        if(textData.isNullOrEmpty()) {
            defaultValue
        } else {
            val decoded = Base64.decode(textData, Base64.DEFAULT)
            Result.runCatching {
                val data = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) decrypt(decoded) else decoded
                serializer.deserialize(data, type)
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }
    }

    override fun <T> getData(key: String, clazz: Class<T>, defaultValue: T?): T? =
        readValue(key, clazz, defaultValue)

    private fun <T> writeValue(key:String, value:T, type: Class<T>): String {
        val rawValue = serializer.serialize(value, type)
        return Result.runCatching {
            val encrypted = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) encrypt(rawValue) else rawValue
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        }.onFailure {
            // A failure is printed, and the value is stored as empty text, which readValue answers
            // with defaultValue.
            it.printStackTrace()
        }.getOrNull() ?: ""
    }

    override fun <T> setData(key: String, clazz: Class<T>, value: T?) = persistentStorage.setData(
        key, String::class.java, writeValue(key, value!!, clazz)
    )

    @RequiresApi(Build.VERSION_CODES.M)
    fun encrypt(plaintext: ByteArray): ByteArray {
        if (plaintext.size > Int.MAX_VALUE - 28) {
            throw GeneralSecurityException("plaintext too long")
        }
        // The output holds a 12-byte IV, then the ciphertext, then the 16-byte GCM tag, so a
        // 5-byte plaintext gives 33 bytes.
        val ciphertext = ByteArray(plaintext.size + 28)
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher generates one, and it is read back after encryption.
        c.init(Cipher.ENCRYPT_MODE, secretKey())
        c.doFinal(plaintext, 0, plaintext.size, ciphertext, 12 /* ciphertextOffset */)
        // The 12-byte IV is stored in front of the ciphertext
        val iv = c.getIV()
        System.arraycopy(iv, 0, ciphertext, 0, 12)
        return ciphertext
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun decrypt(ciphertext: ByteArray): ByteArray {
        // 28 bytes is the IV plus the tag, which is exactly the output size for an empty
        // plaintext.
        if (ciphertext.size < 28) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length matches the 16 tag bytes that encrypt reserves.
        c.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(128, ciphertext, 0, 12))
        return c.doFinal(ciphertext, 12 /* ciphertextOffset */, ciphertext.size - 12)
    }

    companion object {

        @JvmStatic
        private fun createSecretKeyHolder() = MasterKeyHolder()
    }
}

package ir.dorravo.utils.common

import android.os.Bundle
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import java.util.Locale

/**
 * Reads meta-data values from the application manifest.
 */
class ManifestReader(applicationInfoHelper: ApplicationInfoHelper) {
    private val bundle: Bundle? = applicationInfoHelper.getManifestMetaData()

    /**
     * Reads a boolean meta-data value. Accepts booleans, the strings "true"/"false", "yes"/"no", "1"/"0"
     * and the integers 1/0; any other value throws. Returns [defaultValue] if the key is missing.
     */
    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // A missing bundle and a missing key both give null, which falls through to defaultValue.
        val item = bundle?.let { it[key] }
        // Built up front for every call, but thrown only for unrecognised values.
        val exception = RuntimeException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")

        return when (item) {
            // String
            is String -> {
                // Lowercasing lets "TRUE", "Yes" and similar spellings match.
                when (item.lowercase(Locale.getDefault())) {
                    "yes", "true", "1" -> true
                    "no", "false", "0" -> false
                    else -> throw exception
                }
            }
            // Boolean
            is Boolean -> item
            // Integer
            is Int -> {
                when (item) {
                    0 -> false
                    1 -> true
                    else -> throw exception
                }
            }
            // Null
            null -> defaultValue
            // in other cases
            else -> throw exception
        }
    }

    /**
     * Blank values count as absent. A blank defaultValue also gives null, and a missing bundle
     * gives null whatever defaultValue is.
     */
    fun readNonEmptyString(key: String, defaultValue: String? = null) =
        bundle?.getString(key, defaultValue)?.takeIf { !it.isBlank() }

    /**
     * Returns null when the bundle is missing, even if defaultValue is given.
     */
    fun readString(key: String, defaultValue: String? = null) = bundle?.getString(key, defaultValue)
}

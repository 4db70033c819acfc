/*
 * Copies SDK settings from the application manifest into the global app id, the user configuration
 * and the authentication signature. The app id is required: a missing or blank value throws
 * MetrixManifestException before any other key is read.
 */
package ir.dorravo

import android.util.Log

import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.utils.common.ManifestReader

class AppManifest(
    private val manifestReader: ManifestReader,
    private val userConfiguration: UserConfiguration,
    private val authentication: Authentication
) {

    companion object {
        const val MANIFEST_KEY_APP_ID = "metrix_appId"
        const val MANIFEST_KEY_TRACKER_TOKEN = "metrix_trackerToken"
        const val MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED = "metrix_deviceId_collection_enabled"
        const val MANIFEST_KEY_STORE = "metrix_storeName"
        const val MANIFEST_KEY_SIGNATURE = "metrix_signature"
    }

    @Throws(MetrixManifestException::class)
    fun extractManifestData() {
        // Whitespace-only ids are rejected by the next check as well as missing ones.
        val appId = manifestReader.readString(MANIFEST_KEY_APP_ID) ?: run {
            Log.w("Metrix", "Unable to find appId in application manifest")
            throw MetrixManifestException("Unable to find appId in application manifest")
        }
        if (appId.isBlank()) {
            Log.w("Metrix", "Invalid appId provided in application manifest")
            throw MetrixManifestException("Invalid appId provided in application manifest")
        }
        MetrixGlobals.appId = appId
        // Tracker token, store name and signature are applied only when present and non-empty;
        // otherwise any value already set stays unchanged.
        manifestReader.readNonEmptyString(MANIFEST_KEY_TRACKER_TOKEN)?.let {
            userConfiguration.trackerToken = it
        }
        manifestReader.readNonEmptyString(MANIFEST_KEY_STORE)?.let {
            userConfiguration.storeName = it
        }
        // The signature is decoded right away using MetrixGlobals.appId, so the app id must
        // already be stored above; a malformed value throws MetrixException from here.
        manifestReader.readNonEmptyString(MANIFEST_KEY_SIGNATURE)?.let {
            authentication.setSDKSignature(it)
        }
        // Device-id collection defaults to enabled when the key is absent.
        userConfiguration.deviceIdCollectionEnabled =
            manifestReader.readBoolean(MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED, true)
    }
}

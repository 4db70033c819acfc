package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ir.dorravo.utils.common.AdvertisingInfo
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.utils.common.toLowerCase
import ir.dorravo.utils.oaid.OpenDeviceIdentifierClient

/**
 * Provides device information
 */
internal class DeviceIdHelper(
        private val context: Context,
        private val openDeviceIdentifierClient: OpenDeviceIdentifierClient,
        advertisingInfoProvider: AdvertisingInfoProvider) {

    /**
     * Fetched once, on first access, and kept for the lifetime of this helper.
     */
    val googleAdvertisingInfo: AdvertisingInfo by lazy { advertisingInfoProvider.getAdvertisingInfo() }

    /**
     * Starts as an empty OaidInfo; only fetchOaidInfo replaces it.
     */
    var oaidInfo = OaidInfo()
        private set

    /**
     * This method Returns if the user has limited ad tracking setting on amazon devices.
     *
     * @return amazon device LAT information (2 if the setting is missing), or null for
     * non-amazon devices
     */
    fun getAmazonFireLimitAdTracking(): Int? {
        // Build.MANUFACTURER must equal "Amazon" exactly, case included.
        return if ("Amazon" == Build.MANUFACTURER) {
            Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking", 2)
        } else {
            null
        }
    }

    /**
     * This methods returns advertising identifier provided by amazon fire os devices. If the
     * current device is not made by amazon this method would return null.
     *
     * @return Amazon android device's advertising identifier or null if it's not supported by
     * device
     */
    fun getAmazonFireAdvertisingId(): String? {
        return if ("Amazon" == Build.MANUFACTURER) {
            Settings.Secure.getString(context.contentResolver, "advertising_id").toLowerCase()
        } else {
            null
        }
    }

    /**
     * Get devices android id.
     *
     * @return Device's android id
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                .toLowerCase()
    }

    /**
     * Returns the current active facebook attribution id, or null if it's not available.
     *
     */
    fun getFacebookAttributionId(): String? {
        return try {
            // Reads the attribution id from the Facebook app's content provider. If the app is
            // absent or the query throws, the result is null.
            val cursor = context.contentResolver.query(
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                    arrayOf("aid"),
                    null,
                    null,
                    null
            )

            // A null cursor and an empty result both give null; a non-null cursor is closed first.
            if (cursor?.moveToFirst() != true) {
                cursor?.close()
                null
            } else {
                val attributionId = cursor.getString(cursor.getColumnIndex("aid"))
                cursor.close()
                attributionId.toLowerCase()
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Fetches [oaidInfo] from [openDeviceIdentifierClient] only while it is not available yet,
     * so it is not initialized more than once.
     */
    fun fetchOaidInfo() {
        if (oaidInfo.notAvailable())
            oaidInfo = openDeviceIdentifierClient.getOaidInfo()
    }
}

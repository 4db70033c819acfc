/*
 * Gathers advertising and device identifiers: the Amazon Fire advertising id and ad-tracking flag,
 * the Android ID, an attribution id from a content provider, the Google advertising info held by
 * AdvertisingInfoHolder, and the OAID. Most values are read again on each get. Only the OAID
 * result is stored: updateOaidInfo fills it and getOaidInfo returns it, so callers must run
 * updateOaidInfo first to get anything but the empty default. Fetch attempts are counted on the
 * shared OaidFetcher, not here.
 */
package ir.dorravo.utils.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import ir.dorravo.device.AdvertisingInfoHolder
import ir.dorravo.oaid.OaidFetcher
import ir.dorravo.internal.log.Mlog

internal class DeviceIdHelper(
        private val context: Context,
        private val openDeviceIdentifierClient: OaidFetcher,
        private val advertisingInfoProvider: AdvertisingInfoHolder
) {

    /**
     * Starts empty and is replaced only by updateOaidInfo. Once it holds available info, later
     * updates do nothing.
     */
    private var oaidInfo: OaidInfo = OaidInfo()

    /**
     * The manufacturer check is case-sensitive, so only the exact "Amazon" reads the setting;
     * other devices get null.
     */
    val amazonFireAdvertisingId: String? get() = if ("Amazon" == Build.MANUFACTURER) Settings.Secure.getString(context.contentResolver, "advertising_id").toLowerCase() else null

    /**
     * 2 is returned when the setting is not found, so it is distinct from a stored 0 or 1.
     */
    val amazonFireLimitAdTracking: Int? get() = if ("Amazon" == Build.MANUFACTURER) Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking", 2) else null

    @get:SuppressLint("HardwareIds")
    val androidId: String? get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toLowerCase()

    @get:SuppressLint("Range")
    val facebookAttributionId: String?
        get() = try {
            // A null cursor makes the getter return null at once.
            val cursor = context.contentResolver.query(
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                    arrayOf("aid"),
                    null,
                    null,
                    null
            ) ?: return null
            if (cursor.moveToFirst())
                // Only the first row's aid column is used. The cursor is closed inside also,
                // before the value is lower-cased.
                cursor.getString(cursor.getColumnIndex("aid")).also { cursor.close() }.toLowerCase()
            else {
                cursor.close()
                null
            }
        } catch (t: Throwable) {
            null
        }

    val googleAdvertisingInfo: AdvertisingInfo?
        get() {
            return advertisingInfoProvider.advertisingInfo
        }

    fun getOaidInfo(): OaidInfo = oaidInfo

    /**
     * Fetches OAID information from the device if it is not available yet,
     * trying at most twice.
     */
    fun updateOaidInfo() {
        // Skips fetching entirely once available info is stored.
        if (oaidInfo.notAvailable()) {
            val openDeviceIdentifierClient = this.openDeviceIdentifierClient
            var info = OaidInfo()
            try {
                while (info.notAvailable()) {
                    // The count lives on the fetcher, so it carries across calls. Starting from 0,
                    // the loop fetches at counts 1 and 2 and then breaks. A later call sees 2 at
                    // once and stores an empty OaidInfo.
                    var attempts = openDeviceIdentifierClient.attemptCount
                    if (attempts >= 2) break
                    attempts++
                    openDeviceIdentifierClient.attemptCount = attempts
                    info = openDeviceIdentifierClient.fetchOaidInfo()
                }
            } catch (e: RemoteException) {
                // A RemoteException ends the loop. Whatever info was last fetched before it, or
                // the empty default, is then stored.
                Mlog.warn("Utils", e)
            }
            oaidInfo = info
        }
    }

}

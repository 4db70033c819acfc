package ir.dorravo.internal.utils.common

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ir.dorravo.utils.common.AdvertisingInfo

/** Reads the Google advertising id through Play services; an empty AdvertisingInfo when it can't be had. */
internal class AdvertisingInfoProvider(private val context: Context) {
    fun getAdvertisingInfo(): AdvertisingInfo = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).let { AdvertisingInfo(it.id, it.isLimitAdTrackingEnabled) }
    } catch (e: Exception) {
        AdvertisingInfo()
    }
}

/*
 * Wraps ApiClient with the analytics base URL and fills in the values each request needs.
 * postParcel derives the authorization header from the parcel's device-info stamp and its first
 * event's time. The other two calls pass their arguments straight through. Every method returns an
 * unexecuted Call.
 */
package ir.dorravo.network

import ir.dorravo.AttributionData
import ir.dorravo.Authentication
import ir.dorravo.UserInfoHolder
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator
import ir.dorravo.messaging.StampedParcel
import ir.dorravo.messaging.stamp.OneTimeComputedStamp
import ir.dorravo.messaging.stamp.ParcelStampType
import ir.dorravo.utils.removeNullValues
import retrofit2.Call
import java.security.NoSuchAlgorithmException

class NetworkCourier(
    private val userInfoHolder: UserInfoHolder,
    private val authentication: Authentication,
    moshi: MetrixMoshi
) {

    private val client = ServiceGenerator.createService("https://analytics.sdk-vendor.example/", ApiClient::class.java, moshi)

    /**
     * Precondition: the parcel must carry a DEVICE_INFO_STAMP that is a OneTimeComputedStamp.
     * Otherwise the !! throws NullPointerException or the cast throws ClassCastException.
     * Null-valued entries are dropped before the map is used.
     */
    private fun getSendingDeviceInfo(parcel: StampedParcel): Map<String, Any?> {
        val deviceInfo = parcel.stamps.firstOrNull { it.type == ParcelStampType.DEVICE_INFO_STAMP }!!
        return (deviceInfo as OneTimeComputedStamp).parcelData.removeNullValues()
    }

    fun getAttributionInfo(): Call<AttributionData> {
        // The global app id and the holder's current user id become the two path segments.
        return client.getAttributionInfo(MetrixGlobals.appId, userInfoHolder.getUserId())
    }

    fun getDeeplink(trackerToken: String): Call<Void> {
        return client.getDeeplink(trackerToken)
    }

    /**
     * The parcel must hold at least one event, because the first event's time in milliseconds
     * feeds the authorization value together with the device info.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun postParcel(parcel: StampedParcel): Call<ResponseModel> {
        return client.postParcel(
            appId = MetrixGlobals.appId,
            auth = authentication.getAuthenticationValue(
                getSendingDeviceInfo(parcel),
                parcel.events[0].time.toMillis()
            ),
            platform = "Android-android",
            sdkVersion = "1.6.0",
            parcel = parcel
        )
    }
}

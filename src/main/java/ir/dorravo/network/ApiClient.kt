/*
 * Declares the Retrofit endpoints used by the courier: posting an event parcel, fetching
 * attribution data for an app and user, and requesting a tracker link. Each method returns a Call,
 * which does nothing until the caller executes or enqueues it.
 */
package ir.dorravo.network

import ir.dorravo.AttributionData
import ir.dorravo.internal.messaging.Parcel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ApiClient {
    /**
     * The body is serialized as JSON, and app id, authorization, platform and SDK version travel
     * as headers.
     */
    @POST("/v3/engagement_event")
    @Headers("Content-Type: application/json")
    fun postParcel(
        @Header("X-Application-Id") appId: String,
        @Header("Authorization") auth: String,
        @Header("MTX-Platform") platform: String,
        @Header("MTX-SDK-Version") sdkVersion: String,
        @Body parcel: Parcel
    ): Call<ResponseModel>

    @GET("/apps/{appId}/users/{userId}/attribution-info")
    fun getAttributionInfo(
        @Path("appId") appId: String,
        @Path("userId") userId: String
    ): Call<AttributionData>

    /**
     * This URL is absolute, so Retrofit sends it to that host instead of the service's base URL.
     */
    @GET("https://tracker.sdk-vendor.example/{metrixTracker}")
    fun getDeeplink(@Path("metrixTracker") metrixTracker: String): Call<Void>
}

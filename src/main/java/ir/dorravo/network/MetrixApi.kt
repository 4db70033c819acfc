/*
 * Declares the SDK's two server calls as a Retrofit interface. MetrixApi builds one implementation
 * per instance against a fixed base URL, converting JSON with the shared Moshi.
 */
package ir.dorravo.network

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator
import ir.dorravo.IdentificationModel
import ir.dorravo.IdentificationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MetrixService {
    /**
     * The config arrives as flat string pairs; a null appId makes Retrofit leave that query
     * parameter out.
     */
    @GET("/config/sdk-config")
    fun getSdkConfig(@Query("version") version: String,
                     @Query("versionCode") versionCode: Int,
                     @Query("appId") appId: String?): Call<Map<String, String>>

    @POST("/users/identify")
    fun identify(@Body identification: IdentificationModel): Call<IdentificationResponse>
}

/** The SDK's server API, built on the shared Moshi. */
class MetrixApi(moshi: MetrixMoshi) {
    val service: MetrixService = ServiceGenerator.createService("https://cdn.sdk.example/", MetrixService::class.java, moshi)
}

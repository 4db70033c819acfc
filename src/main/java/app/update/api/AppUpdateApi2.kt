package app.update.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import taxi.sollafen.appupdate.data.AppUpdatePatchResponseDto

/**
 * Retrofit suspend endpoint.
 */
interface AppUpdateApi2 {
    /**
     * userId is nullable. Retrofit leaves a null query parameter out of the URL, so the request
     * can go out without it.
     */
    @GET("v3/yadegar/public/get-patch/{packageName}/{appVersion}")
    suspend fun getPatchUrl(@Path("packageName") packageName: String?, @Path("appVersion") appVersion: String?, @Query("userId") userId: Int?): AppUpdatePatchResponseDto
}

package app.superapp.remote

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppUserDto

/**
 * [Rest] SuperApp Action requests used by Super App Api.
 * End points are dynamic and are passed as full action urls.
 */
interface SuperAppActionApi {
    /**
     * A GET request for an action.
     *
     * @param action        contains action url
     * @param continuation  Coroutine continuation
     */
    @GET
    suspend fun callGetAction(@Url action: String): ApiResponse<Unit>

    /**
     * A PATCH request for an action.
     *
     * @param action        contains action url
     * @param continuation  Coroutine continuation
     */
    @PATCH
    suspend fun callPatchAction(@Url action: String): ApiResponse<Unit>

    /**
     * A POST request for an action.
     *
     * @param action        contains action url
     * @param dynamicClass  request body
     * @param continuation  Coroutine continuation
     */
    @POST
    suspend fun callPostAction(@Url action: String, @Body dynamicClass: Map<String, String>): ApiResponse<Unit>

    /**
     * A PUT request for an action.
     *
     * @param action        contains action url
     * @param dynamicClass  request body
     * @param continuation  Coroutine continuation
     */
    @PUT
    suspend fun callPutAction(@Url action: String, @Body dynamicClass: Map<String, String>): ApiResponse<Unit>

    /**
     * Fetches the super app user.
     */
    @GET("v3/superApp/user")
    suspend fun getSuperAppUser(): ApiResponse<SuperAppUserDto>
}

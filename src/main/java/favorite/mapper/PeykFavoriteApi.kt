/*
 * Declares the Retrofit calls that add, list, edit and remove saved delivery places under
 * v2/smartLocation/peyk. Add and list return wrapped response bodies, while edit and remove return
 * VoidDto.
 */
package favorite.mapper

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.VoidDto
import taxi.tap30.passenger.feature.favorite.api.AddPeykSmartLocationRequestDto
import taxi.tap30.passenger.feature.favorite.api.AddPeykSmartLocationResponseDto
import taxi.tap30.passenger.feature.favorite.api.PeykSmartLocationsResponseDto

/**
 * Saved delivery (peyk) places: the same calls as the regular favorites, on the peyk collection.
 */
interface PeykFavoriteApi {
    @POST("v2/smartLocation/peyk")
    suspend fun addPeykFavorite(@Body request: AddPeykSmartLocationRequestDto): ApiResponse<AddPeykSmartLocationResponseDto>

    /**
     * Edit sends the same request body as add and picks the place by the id in the path.
     */
    @PUT("v2/smartLocation/peyk/{id}")
    suspend fun editPeykFavorite(@Path("id") id: Int, @Body request: AddPeykSmartLocationRequestDto): VoidDto

    @GET("v2/smartLocation/peyk")
    suspend fun getPeykFavorites(): ApiResponse<PeykSmartLocationsResponseDto>

    @DELETE("v2/smartLocation/peyk/{id}")
    suspend fun removePeykFavorite(@Path("id") id: Int): VoidDto
}

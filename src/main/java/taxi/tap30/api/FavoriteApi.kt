package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FavoriteApi {
    /**
     * Update and add both return AddSmartLocationResponseDto. The id is a String here.
     */
    @PUT(value = "v2/smartLocation/{id}")
    suspend fun updateFavorite(@Path(value = "id") id: String, @Body() updateSmartLocationRequestDto: UpdateSmartLocationRequestDto): ApiResponse<AddSmartLocationResponseDto>

    @POST(value = "v2/smartLocation")
    suspend fun addFavorite(@Body() addSmartLocationRequestDto: AddSmartLocationRequestDto): ApiResponse<AddSmartLocationResponseDto>

    /**
     * The id is an int here but a String in updateFavorite. The response is bare VoidDto, not
     * wrapped in ApiResponse.
     */
    @DELETE(value = "v2/smartLocation/{id}")
    suspend fun removeFavorite(@Path(value = "id") id: Int): VoidDto

    @GET(value = "v2/smartLocation")
    suspend fun getSmartLocations(): ApiResponse<SmartLocationResponseDto>
}

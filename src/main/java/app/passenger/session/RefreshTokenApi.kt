package app.passenger.session

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import taxi.tap30.passenger.net.refreshtoken.RefreshTokenApiResponse
import taxi.sollafen.refreshtoken.GetAccessTokenDto
import taxi.sollafen.refreshtoken.GetAccessTokenResponseDto

interface RefreshTokenApi {

    /**
     * Produces RefreshTokenApi instances on demand.
     */
    interface RefreshTokenApiFactory {
        fun create(): RefreshTokenApi
    }

    /**
     * The token endpoint URL is passed with each call instead of being fixed in an annotation.
     */
    @POST
    suspend fun getAccessToken(@Url url: String, @Body getAccessTokenDto: GetAccessTokenDto): Response<RefreshTokenApiResponse<GetAccessTokenResponseDto>>
}

package superapp2

import retrofit2.http.GET

import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServicesDto

interface SuperAppServicesApi {
    /**
     * Unlike the other calls, the result is the bare DTO and is not wrapped in ApiResponse.
     */
    @GET("v1/sso-user/superApp/services")
    suspend fun getSuperAppServices(): SuperAppServicesDto
}

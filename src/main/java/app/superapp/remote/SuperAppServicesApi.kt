package app.superapp.remote

import retrofit2.http.GET

import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServicesDto

/**
 * [Rest] SuperApp Services related service.
 * End-point to get the services of the super-app.
 */
interface SuperAppServicesApi {
    /**
     * Fetches the super-app services.
     *
     * @return the super-app services data
     */
    @GET("v1/sso-user/superApp/services")
    suspend fun getSuperAppServices(): SuperAppServicesDto
}

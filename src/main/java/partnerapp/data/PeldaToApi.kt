package partnerapp.data

import retrofit2.http.GET

import taxi.tap30.passenger.feature.superapp.peldato.data.PeldaToLayoutDto

interface PeldaToApi {
    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @GET("v3/superapp/layout/partner-app")
    suspend fun getPeldaToLayout(): PeldaToLayoutDto
}

package partnerapp.data

import retrofit2.http.GET

import taxi.tap30.passenger.feature.superapp.partnerapps.data.PartnerAppsLayoutDto

interface PartnerAppsApi {
    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @GET("v3/superapp/layout/partner-app")
    suspend fun getPartnerAppsLayout(): PartnerAppsLayoutDto
}

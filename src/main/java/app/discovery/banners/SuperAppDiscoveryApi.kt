package app.discovery.banners

import retrofit2.http.GET
import taxi.tap30.passenger.feature.superapp.discovery.data.model.DiscoveryLayoutDto

/**
 * The section layout of the super-app discovery screen.
 */
interface SuperAppDiscoveryApi {
    @GET("v1/superapp/discovery/layout")
    suspend fun fetchRemoteLayout(): DiscoveryLayoutDto
}

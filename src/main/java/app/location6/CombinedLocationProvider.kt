/*
 * Races the fused and platform location clients for a coarse fix and returns the first answer as a
 * UserLocation, tagged with the provider type that produced it.
 */
package app.location6

import app.extensions.LocationMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select
import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.domain.entity.UserLocation

class CombinedLocationProvider(
    private val androidLocationClient: AndroidLocationClient,
    private val fusedLocationClient: FusedLocationClient,
) {
    /**
     * If either request throws before the other answers, the failure propagates out of
     * coroutineScope, and the remaining request is cancelled.
     */
    suspend fun getCurrentLocation(): UserLocation = coroutineScope {
        val fused = async {
            fusedLocationClient.getCoarseLocation()
        }

        val android = async {
            androidLocationClient.getCoarseLocation()
        }

        // Whichever provider answers first wins; the other request is cancelled.
        select<UserLocation> {
            fused.onAwait {
                // Cancelling the losing request runs its invokeOnCancellation handler, which
                // removes its pending location request.
                android.cancel()
                LocationMapper.toUserLocation(it, LocationProviderType.FUSED)
            }
            android.onAwait {
                fused.cancel()
                LocationMapper.toUserLocation(it, LocationProviderType.ANDROID)
            }
        }
    }
}

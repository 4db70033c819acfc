/*
 * Returns one Android Location by racing a fused-provider request against a platform-system
 * request in a single coroutine scope, taking whichever finishes first.
 */
package app.location6

import android.location.Location
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select

class LocationProvider2(
    private val androidLocationClient: AndroidLocationClient,
    private val fusedLocationClient: FusedLocationClient,
) {

    // Queries both sources at once; the first result wins and the other request is cancelled.
    suspend fun getCurrentLocation(): Location = coroutineScope {
        // Both requests are started before select, so they run concurrently.
        val fused = async {
            fusedLocationClient.getCurrentLocation()
        }
        val androidSystem = async {
            androidLocationClient.getCurrentLocation()
        }
        select {
            fused.onAwait {
                // Cancelling the loser lets coroutineScope return without waiting for the slower
                // request.
                androidSystem.cancel()
                it
            }

            androidSystem.onAwait {
                fused.cancel()
                it
            }
        }
    }
}

/*
 * Asks the location API whether the given coordinates are a favorite-place candidate, passing
 * latitude then longitude, and returns the response's boolean flag.
 */
package announcement

import app.state4.FavoriteCandidateChecker
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.domain.entity.Coordinates

class FavoriteCandidateRepositoryImp(
    private val locationApi: LocationApi
) : FavoriteCandidateChecker {
    override suspend fun isFavoriteCandidate(coordinates: Coordinates): Boolean {
        return locationApi
            .isFavoriteCandidate(
                coordinates.latitude,
                coordinates.longitude
            )
            .isFavoriteCandidate
    }
}

/*
 * Turns the current ride's origin and the user's favorites into a stream of origin pin states.
 * Each new favorites list, or each new distinct non-null origin, restarts the work through
 * transformLatest, which cancels any unfinished favorite-candidate check. If a favorite lies near
 * the origin, one state carrying its icon and title is emitted. Otherwise a plain state is emitted
 * at once, followed by a second state with the candidate result.
 */
package finding.guide

import account3.FavoritesRepository
import app.android.ext.distance
import app.autoopen.OriginPinState
import app.state4.FavoriteCandidateChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ride.mapping2.GetRideUseCase
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates

class OriginPinStateUseCase(
    private val favoriteCandidateRepository: FavoriteCandidateChecker,
    private val favoriteDataStore: FavoritesRepository,
    private val getRideUseCase: GetRideUseCase
) {

    fun execute(): Flow<OriginPinState> = combine(
        favoriteDataStore.favorites(), getRideUseCase.getRide().map { it?.origin }.filterNotNull().distinctUntilChanged()
    ) { favoritesList, origin ->
        favoritesList to origin
    }.transformLatest { pair ->
        emitAll(flow {
            val (favorites, origin) = pair
            val matchingLocation = findLocationNear(favorites, origin.location)

            if (matchingLocation != null) {
                emit(
                    OriginPinState.Origin(nearbyFavoriteIcon = matchingLocation.icon, nearbyFavoriteTitle = matchingLocation.title, isFavoriteCandidate = false, place = origin)
                )
            } else {
                // This is emitted before the possibly slow check so the pin appears immediately.
                // The next emission differs only in isFavoriteCandidate.
                emit(OriginPinState.Origin(nearbyFavoriteIcon = null, nearbyFavoriteTitle = null, isFavoriteCandidate = false, place = origin))
                // Any exception from the check becomes false, so the flow does not end.
                val isFavoriteCandidate = runCatching {
                    favoriteCandidateRepository.isFavoriteCandidate(origin.location)
                }.getOrElse { false }
                emit(OriginPinState.Origin(nearbyFavoriteIcon = null, nearbyFavoriteTitle = null, isFavoriteCandidate = isFavoriteCandidate, place = origin))
            }
        })
    }

    /**
     * Returns the first favorite within distance 5 of the origin, in whatever units distance uses.
     * List order decides between several matches, and the result is null for an empty list or when
     * no favorite is that close.
     */
    fun findLocationNear(
        favorites: List<SmartLocation>, origin: Coordinates
    ) = favorites.firstOrNull { location ->
        location.place.location.distance(origin) <= 5
    }
}

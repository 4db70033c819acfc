/*
 * Refreshes origin suggestions each time the favourites repository signals a change with true.
 * Each refresh uses the last location held by the location store at that moment, or null if it
 * holds none.
 */
package pd1

import favoritechange.FavoriteChangeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.extensions.toUserLocation
import taxi.tap30.passenger.domain.entity.UserLocation
import unnamed.UpdateOriginSuggestionsUseCase
import location4.LocationProvider2 as UserLocationDataStore

class UpdateOriginSuggestionsWithFavoriteChangesUseCase(
    val favoriteChangeRepository: FavoriteChangeRepository,
    val userLocationDataStore: UserLocationDataStore,
    val updateOriginSuggestionsUseCase: UpdateOriginSuggestionsUseCase,
) {
    /**
     * This suspends for as long as the change flow keeps emitting. Each update runs inside the
     * collector, so a slow update holds back handling of the next change.
     */
    suspend fun execute() {
        FavoriteChangeFlow(favoriteChangeRepository.favoriteChangeFlowForOriginSuggestion())
            .collect {
                // This is read fresh for each change instead of once up front, so every update
                // uses the latest stored location.
                val userLocation: UserLocation? = userLocationDataStore.lastFetchedLocation()?.toUserLocation()
                updateOriginSuggestionsUseCase.execute(userLocation)
            }
    }

    // Only passes on the changes flagged as true.
    class FavoriteChangeFlow(private val favoriteChangeFlow: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            favoriteChangeFlow.collect {
                // False values are dropped, so they never trigger an update.
                if (it)
                    collector.emit(it)
            }
        }
    }

}

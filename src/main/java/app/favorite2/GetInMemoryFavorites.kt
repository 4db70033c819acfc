/*
 * Builds one favorites list that follows the current app service type. It combines the regular
 * favorites, the Peyk favorites and the service-type flow, then picks one list from the latest
 * values. The result is a StateFlow kept alive in the caller's scope.
 */
package app.favorite2

import account3.FavoritesRepository
import app.favorites.state.FavoriteListDataStore
import app.service.AppServiceProvider
import app.favorites3.GetFavoritesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType

class GetInMemoryFavorites(
    private val favoriteDataStore: FavoritesRepository,
    private val peykFavoritesDataStore: FavoriteListDataStore,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,

    ) : GetFavoritesUseCase {
    /**
     * stateIn without an initial value suspends until the first list is picked, which is why
     * execute is suspend.
     */
    override suspend fun execute(scope: CoroutineScope): StateFlow<List<Favorite>>{
        // combine waits until all three flows have emitted once, then re-emits on any change;
        // filterIsInstance drops non-list values before they arrive here.
        return combine(
            favoriteDataStore.favorites().filterIsInstance<List<Favorite>>(),
            peykFavoritesDataStore.favoriteList().filterIsInstance<List<Favorite>>(),
            getApplicationServiceTypeUseCase.execute(scope),
        ) { favorite, peykFavorite, serviceType ->
            Triple(favorite, peykFavorite, serviceType)
        }
            // Delivery users get their Peyk favorites, everyone else the regular ones
            .map {
                if (it.third == AppServiceType.Tile.Delivery) it.second else it.first
            }
            .stateIn(scope)
    }
}

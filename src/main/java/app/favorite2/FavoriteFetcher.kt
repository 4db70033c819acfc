/*
 * Loads the favorites list from one of two sources chosen by the current app service type: the
 * Delivery tile uses the Peyk loader, any other type the regular fetcher, and both receive
 * useCache.
 */
package app.favorite2

import app.favorite4.SmartLocationListFetcher
import app.favorites3.FetchListUseCase
import app.velleren.SmartLocationsLoader
import app.service.AppServiceProvider
import kotlinx.coroutines.CoroutineScope as o0_2
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType

class FavoriteFetcher(
    private val getRegularFavoriteUseCase: SmartLocationListFetcher,
    private val getPeykFavoriteListUseCase: SmartLocationsLoader,
    private val getApplicationServiceTypeUseCase: AppServiceProvider
) : FetchListUseCase<Favorite>{

    /**
     * The service type is read once as the current value for the given scope, so a later type
     * change does not affect this call.
     */
    override suspend fun execute(useCache: Boolean, coroutineScope: o0_2): List<Favorite> = when(
        getApplicationServiceTypeUseCase.execute(coroutineScope).value
    ) {
        AppServiceType.Tile.Delivery -> getPeykFavoriteListUseCase.execute(useCache)
        else -> getRegularFavoriteUseCase.execute(useCache)
    }
}

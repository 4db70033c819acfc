/*
 * Removes a favorite by id from the store that matches the app service type: Delivery goes to the
 * Peyk task, any other type to the regular one.
 */
package app.favorite2

import app.favorite4.IndexedTask
import app.service.AppServiceProvider
import kotlinx.coroutines.CoroutineScope
import taxi.tap30.passenger.domain.entity.AppServiceType

class RemoveFavorite(
    private val removeRegularFavorite: IndexedTask,
    private val removePeykFavorite: app.velleren.IndexedTask,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
) : RemoveFavoriteUseCase<Int> {
    override suspend fun execute(id: Int, scope: CoroutineScope) {
        val applicationServiceType = getApplicationServiceTypeUseCase.execute(scope)
        // Only the flow's current value is read, so the choice is fixed when execute is called.
        when (applicationServiceType.value) {
            AppServiceType.Tile.Delivery -> {
                removePeykFavorite.execute(id)
            }
            else -> {
                removeRegularFavorite.execute(id)
            }
        }

    }
}

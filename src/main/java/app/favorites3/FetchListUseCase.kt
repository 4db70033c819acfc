package app.favorites3

import kotlinx.coroutines.CoroutineScope as o0_2
import taxi.tap30.Favorite

interface FetchListUseCase<T> {
    /**
     * Suspending call: the Object returned is either the list or the coroutine suspension marker.
     */
    suspend fun execute(useCache: Boolean, coroutineScope: o0_2): List<Favorite>
}

package app.favorites3

import kotlinx.coroutines.flow.StateFlow

import kotlinx.coroutines.CoroutineScope

import taxi.tap30.Favorite

interface GetFavoritesUseCase {
    /**
     * Suspending call that resolves to a StateFlow, so callers can read the latest favorites list
     * and then observe its changes.
     */
    suspend fun execute(scope: CoroutineScope): StateFlow<List<Favorite>>
}

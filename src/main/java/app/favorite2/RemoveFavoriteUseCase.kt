package app.favorite2

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the favorite place with the given id.
 */
interface RemoveFavoriteUseCase<T> {
    suspend fun execute(id: T, scope: CoroutineScope)
}

/*
 * Carries the outcome of adding a favorite from the code that produces it to any collectors, as
 * one-off events behind a read-only view.
 */
package app.favorites.state

import app.resource.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FavoriteAddResultStore {

    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and a
     * result emitted with no collector is dropped.
     */
    private val addResultFlow = MutableSharedFlow<Resource<Unit>>()
    val favoriteAddResult: SharedFlow<Resource<Unit>>
        get() = addResultFlow.asSharedFlow()

    suspend fun setFavoriteAddResult(result: Resource<Unit>) = addResultFlow.emit(result)
}

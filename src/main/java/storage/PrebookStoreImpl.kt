/*
 * Keeps the latest prebook list in a state flow. setPrebook replaces the list and userLoggedOut
 * clears it back to null.
 */
package storage

import datastore.PrebookStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.datastore.Prebook

/**
 * In-memory [PrebookStore]: observers get the latest list once one was set.
 */
class PrebookStoreImpl : PrebookStore {
    private val prebooks = MutableStateFlow<List<Prebook>?>(null)

    /**
     * The null is filtered out, so after logout collectors keep the last list they got until a new
     * list is set.
     */
    override fun observePrebook(): Flow<List<Prebook>> = prebooks.filterNotNull()

    override fun setPrebook(prebook: List<Prebook>) {
        prebooks.value = prebook
    }

    override fun userLoggedOut() {
        prebooks.value = null
    }
}

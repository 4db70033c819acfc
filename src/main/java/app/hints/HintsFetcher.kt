/*
 * A suspend action whose each run calls the hints store's fetchHintsIfNeeded.
 */
package app.hints

import coroutine.SuspendAction
import datastore.HintsStore

class HintsFetcher(private val hintsDataStore: HintsStore) : SuspendAction {
    override suspend fun execute() {
        hintsDataStore.fetchHintsIfNeeded()
    }
}

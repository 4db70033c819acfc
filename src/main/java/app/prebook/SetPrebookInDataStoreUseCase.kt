/*
 * Passes the given list of data store prebook models unchanged to the prebook store's setPrebook,
 * returning nothing.
 */
package app.prebook

import datastore.PrebookStore
import taxi.tap30.passenger.datastore.Prebook
import usecase.SuspendRideUseCase

class SetPrebookInDataStoreUseCase(
    private val prebookDataStore: PrebookStore
) : SuspendRideUseCase<List<Prebook>, Unit>() {

    override suspend fun coroutine(input: List<Prebook>) {
        prebookDataStore.setPrebook(input)
    }
}

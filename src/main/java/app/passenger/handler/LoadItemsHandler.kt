/*
 * Gives callers of LoadItemsAction the store's full receiver list.
 */
package app.passenger.handler

import app.actions.LoadItemsAction
import app.delivery.contacts.ReceiverListStore
import app.delivery.contacts.StatedPeykPersonInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * All receivers of the delivery request.
 */
class LoadItemsHandler(
    private val receiverListStore: ReceiverListStore,
) : LoadItemsAction {
    /**
     * Returns the store's own StateFlow, so readers see the store's later updates.
     */
    override fun execute(): StateFlow<List<StatedPeykPersonInfo>> = receiverListStore.receivers
}

package app.delivery.contacts

import kotlinx.coroutines.flow.StateFlow

/**
 * Writes go through updateReceiverInfo; readers observe the result through getReceiverInfo. Null
 * means no receiver is stored.
 */
interface ReceiverInfoHolder {
    fun updateReceiverInfo(receiver: Selection2?)

    fun getReceiverInfo(): StateFlow<Selection2?>
}

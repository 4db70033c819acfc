package senderinfo

import app.delivery.contacts.Selection2
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the cached delivery person (sender or receiver) as a flow; null while none is cached.
 */
interface GetSenderInfoSource {
    fun execute(): StateFlow<Selection2?>
}

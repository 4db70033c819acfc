/*
 * Exposes SenderInfoHolder's sender StateFlow unchanged, and its value may be null when no
 * Selection2 is held.
 */
package senderinfo

import app.delivery.contacts.Selection2
import app.delivery.contacts.SenderInfoHolder
import kotlinx.coroutines.flow.StateFlow as y0_2

internal class GetSenderInfoAction(
    private val repo: SenderInfoHolder,
) : GetSenderInfoSource {
    override fun execute(): y0_2<Selection2?> =
        repo.getSenderInfo()
}

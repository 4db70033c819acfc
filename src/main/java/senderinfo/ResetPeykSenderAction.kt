/*
 * Writes a new StatedPeykPersonInfo to SenderStore with state NotFilled. Only state is passed, so
 * every other field takes its default value.
 */
package senderinfo

import app.delivery.contacts.RetryAction
import app.delivery.contacts.SenderStore
import app.delivery.contacts.StatedPeykPersonInfo
import delivery.PeykPersonInfoState

internal class ResetPeykSenderAction(
    private val repo: SenderStore,
) : RetryAction {
    override fun execute() {
        repo.updateSender(
            StatedPeykPersonInfo(
                state = PeykPersonInfoState.NotFilled
            )
        )
    }
}

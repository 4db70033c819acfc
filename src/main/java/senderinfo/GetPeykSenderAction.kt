/*
 * Returns SenderStore's StateFlow as it is, so callers see the current StatedPeykPersonInfo and
 * every later update, not a single snapshot.
 */
package senderinfo

import app.delivery.contacts.GetPersonInfoUseCase
import app.delivery.contacts.SenderStore
import app.delivery.contacts.StatedPeykPersonInfo
import kotlinx.coroutines.flow.StateFlow as y0_2

internal class GetPeykSenderAction(
    private val peykSenderInfoRepository: SenderStore,
) : GetPersonInfoUseCase {
    override fun execute(): y0_2<StatedPeykPersonInfo> {
        return peykSenderInfoRepository.getSender()
    }
}

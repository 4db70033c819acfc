/*
 * Reports that an incentive event has fired by forwarding it to the repository's
 * onIncentiveEventTriggered and returning whatever that call returns.
 */
package incentive.usecase

import app.incentive.model.IncentiveEvent
import command.CalleVelListener
import incentive.repository.IncentiveRepository

class TriggerIncentiveEventUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    CalleVelListener {
    override fun execute(incentiveEvent: IncentiveEvent)
    = incentiveRepository.onIncentiveEventTriggered(incentiveEvent)
}

/*
 * Answers whether an incentive event should fire by returning the repository's shouldTriggerEvent
 * result, the same check the banner and dialog use cases make.
 */
package incentive.usecase

import app.incentive.model.IncentiveEvent
import command.RideFilter
import incentive.repository.IncentiveRepository

class ShouldTriggerIncentiveEventUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    RideFilter {
    override fun execute(event: IncentiveEvent) =
        incentiveRepository.shouldTriggerEvent(event)
}

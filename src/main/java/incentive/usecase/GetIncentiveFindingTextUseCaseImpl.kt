package incentive.usecase

import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive.IncentiveBackToBack
import app.incentive.model.Incentive.IncentiveReturnRide
import app.incentive.model.IncentiveDisplayText
import command.GetRideSummaryUseCase
import incentive.repository.IncentiveRepository
import ride.mapping.toGetReturnRideStatusRequest
import taxi.tap30.passenger.domain.entity.Ride

class GetIncentiveFindingTextUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    GetRideSummaryUseCase {
    override suspend fun execute(ride: Ride): IncentiveDisplayText? {
        val activeIncentive = incentiveRepository.getIncentiveQuest() ?: return null

        return when (activeIncentive) {
            is IncentiveBackToBack -> getBackToBackIncentiveFindingText(activeIncentive)
            is IncentiveReturnRide -> getReturnRideIncentiveFindingText(activeIncentive, ride)
            else -> null
        }
    }

    private fun getBackToBackIncentiveFindingText(activeIncentive: IncentiveBackToBack): IncentiveDisplayText? {
        return activeIncentive.descriptions.finding?.let {
            return IncentiveDisplayText(
                text = it,
                type = activeIncentive.type
            )
        }
    }

    private suspend fun getReturnRideIncentiveFindingText(
        activeIncentive: IncentiveReturnRide,
        ride: Ride
    ): IncentiveDisplayText? {
        // The refresh uses a request built from the ride; the returned quest supplies the status
        // and the description, while the type comes from the quest held before the refresh.
        val updatedIncentive = incentiveRepository.updateReturnRideStatus(
            activeIncentive,
            ride.toGetReturnRideStatusRequest()
        )

        if (updatedIncentive.status == ApplyStatus.TODO) {
            return updatedIncentive.descriptions.finding?.let {
                return IncentiveDisplayText(
                    text = it,
                    type = activeIncentive.type
                )
            }
        }
        return null
    }
}

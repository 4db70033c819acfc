/*
 * Produces pop-up dialog text for a ride whose driver has just been assigned, based on the active
 * incentive quest. The flow mirrors the on-board banner use case: a status check, a quest lookup,
 * a branch by subtype, and a repository check on whether the dialog event for this ride id should
 * trigger. For return-ride quests the repository refreshes the quest status first. Both the
 * description and the type are then taken from that refreshed quest.
 */
package incentive.usecase

import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive.IncentiveBackToBack
import app.incentive.model.Incentive.IncentiveReturnRide
import app.incentive.model.IncentiveDisplayText
import app.incentive.model.IncentiveEvent
import app.incentive.model.OfferPromptType
import command.GetRideStatusUseCase
import incentive.repository.IncentiveRepository
import ride.mapping.toGetReturnRideStatusRequest
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class GetIncentiveDialogTextUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    GetRideStatusUseCase {

    override suspend fun execute(ride: Ride): IncentiveDisplayText? {
        // Only DRIVER_ASSIGNED rides get a dialog; every other status returns null without
        // touching the repository.
        if (ride.status != RideStatus.DRIVER_ASSIGNED) return null
        val activeIncentive = incentiveRepository.getIncentiveQuest() ?: return null

        return when (activeIncentive) {
            is IncentiveBackToBack -> getBackToBackIncentiveDialogText(
                activeIncentive,
                ride
            )

            is IncentiveReturnRide -> getReturnRideIncentiveDialogText(activeIncentive, ride)
            else -> null
        }
    }

    private suspend fun getBackToBackIncentiveDialogText(
        activeIncentive: IncentiveBackToBack,
        ride: Ride
    ): IncentiveDisplayText? {
        val shouldShow = incentiveRepository.shouldTriggerEvent(
            IncentiveEvent(
                ride.id.id,
                OfferPromptType.BackToBackDialog
            )
        )
        // Once the event check passes, a null popUp description is the only other way to end up
        // with null.
        if (!shouldShow) return null

        return activeIncentive.descriptions.popUp?.let {
            return IncentiveDisplayText(
                text = it,
                type = activeIncentive.type
            )
        }
    }

    private suspend fun getReturnRideIncentiveDialogText(
        activeIncentive: IncentiveReturnRide,
        ride: Ride
    ): IncentiveDisplayText? {
        val shouldShow = incentiveRepository.shouldTriggerEvent(
            IncentiveEvent(
                ride.id.id,
                OfferPromptType.EvraLioDialog
            )
        )
        if (!shouldShow) return null

        val receivedQuest = incentiveRepository.updateReturnRideStatus(
            activeIncentive,
            ride.toGetReturnRideStatusRequest()
        )

        if (receivedQuest.status == ApplyStatus.TODO) {
            return receivedQuest.descriptions.popUp?.let {
                return IncentiveDisplayText(
                    text = it,
                    type = receivedQuest.type
                )
            }
        }
        return null
    }

}

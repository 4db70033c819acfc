/*
 * Builds the banner text shown during an on-board ride from the active incentive quest. execute
 * checks the ride status, fetches the quest, then hands it to a helper chosen by incentive
 * subtype. Each helper first asks the repository whether the banner event for this ride id should
 * trigger, and returns null when it should not. The return-ride path also refreshes the quest's
 * status through the repository before deciding, which adds one more repository call.
 */
package incentive.usecase

import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive.IncentiveBackToBack
import app.incentive.model.Incentive.IncentiveReturnRide
import app.incentive.model.IncentiveDisplayText
import app.incentive.model.IncentiveEvent
import app.incentive.model.OfferPromptType
import command.GetRideDetailsUseCase
import incentive.repository.IncentiveRepository
import ride.mapping.toGetReturnRideStatusRequest
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class GetIncentiveBannerTextUseCaseImpl(private val incentiveRepository: IncentiveRepository) :
    GetRideDetailsUseCase {
    override suspend fun execute(ride: Ride): IncentiveDisplayText? {
        // Any status other than ON_BOARD yields null before the repository is queried at all.
        if (ride.status != RideStatus.ON_BOARD) return null
        val activeIncentive = incentiveRepository.getIncentiveQuest() ?: return null

        // Incentive subtypes other than the two handled here produce no banner.
        return when (activeIncentive) {
            is IncentiveBackToBack -> getBackToBackIncentiveBannerText(
                activeIncentive,
                ride
            )

            is IncentiveReturnRide -> getReturnRideIncentiveBanner(activeIncentive, ride)
            else -> null
        }
    }

    private suspend fun getBackToBackIncentiveBannerText(
        activeIncentive: IncentiveBackToBack,
        ride: Ride
    ): IncentiveDisplayText? {
        val shouldShow =
            incentiveRepository.shouldTriggerEvent(IncentiveEvent(ride.id.id, OfferPromptType.BackToBackBanner))
        if (!shouldShow) return null
        // A null gallaRo description yields null; otherwise the inner return exits with the built
        // text.
        return activeIncentive.descriptions.gallaRo?.let {
            return IncentiveDisplayText(
                text = it,
                type = activeIncentive.type
            )
        }
    }

    private suspend fun getReturnRideIncentiveBanner(
        activeIncentive: IncentiveReturnRide,
        ride: Ride
    ): IncentiveDisplayText? {
        val shouldShow =
            incentiveRepository.shouldTriggerEvent(IncentiveEvent(ride.id.id, OfferPromptType.EvraLioBanner))
        if (!shouldShow) return null
        val receivedQuest = incentiveRepository.updateReturnRideStatus(
            activeIncentive,
            ride.toGetReturnRideStatusRequest()
        )

        if (receivedQuest.status == ApplyStatus.TODO) {
            return activeIncentive.descriptions.gallaRo?.let {
                return IncentiveDisplayText(
                    text = it,
                    type = receivedQuest.type
                )
            }
        }

        return null
    }

}

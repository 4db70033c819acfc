package app.ixdadex

import ridepreview.RidePreviewData
import app.config4.GetAppConfigUseCase
import command.RideStateListener as SetIncentiveQuestUseCase
import command.RideListListener as SetIncentiveStripRewardsUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ride.preview2.RidePreviewErrorContent
import ride.preview2.RidePreviewException
import ridepreview.mapper.toIncentiveQuest
import ridepreview.mapper.toIncentiveStripReward
import ridepreview.mapping.RidePreviewMapper
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.ridepreview.data.api.dto.IncentiveStripRewardDto
import taxi.tap30.passenger.ridepreview.data.api.dto.IncentiveTypeDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

class GetRidePreviewUseCase(
    private val getRidePreviewDtoUseCase: GetRidePreviewDtoUseCase,
    private val ridePreviewDataMapper: RidePreviewMapper,
    private val ridePreviewErrorParser: RidePreviewErrorParser,
    private val ridePreviewGetEventLoggerUseCase: RidePreviewEventLogger,
    private val setIncentiveQuestUseCase: SetIncentiveQuestUseCase,
    private val setIncentiveStripRewardsUseCase: SetIncentiveStripRewardsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase

) {
    /**
     * Incentive state is stored before the DTO is mapped; either strip rewards or the quest is
     * set, never both, depending on the strip toggle and config.
     */
    private fun handleIncentives(ridePreviewDto: RidePreviewDto) {
        if (isIncentiveStripEnabled()) {
            // Ineligible rewards are kept as null entries
            val rewards = ridePreviewDto.strip?.rewards.orEmpty().map {
                if (!isRewardEligible(it)) {
                    return@map null
                }
                return@map it.toIncentiveStripReward()
            }
            // An absent strip yields an empty list, which is still passed on.
            setIncentiveStripRewardsUseCase.execute(rewards)
        } else {
            // requiredFieldsChanged is always true here; a missing surprise element passes a null
            // quest.
            setIncentiveQuestUseCase.execute(
                ridePreviewDto.ridePreviewSurpriseElement?.toIncentiveQuest(),
                true
            )
        }
        // This runs inside the async block, so a missing preview config fails the whole call
        // through the error parser.
        ridePreviewGetEventLoggerUseCase.executeBeforeMap(ridePreviewDto)
    }

    private fun isIncentiveStripEnabled(): Boolean {
        // Both the local toggle and the remote config must be on; a missing config counts as off.
        return FeatureToggle.IncentiveStripGovernance.enabled && getAppConfigUseCase.execute()
            .value?.incentiveGovernance?.enable == true
    }

    // Price lock rewards are only eligible while price lock is enabled
    private fun isRewardEligible(reward: IncentiveStripRewardDto): Boolean {
        val appConfig = getAppConfigUseCase.execute().value
        // Every other reward type passes regardless of either flag.
        val isLockPriceEnabled =
            (appConfig?.evvoDex?.enable == true && FeatureToggles.isFeatureEnabled(
                FeatureToggle.EvvoDex
            )) ||
                    reward.incentiveType != IncentiveTypeDto.PriceLock
        return isLockPriceEnabled
    }

    suspend fun getRidePreview(ridePreviewRequest: RidePreviewRequest): RidePreviewData = try {
        // coroutineScope makes a failure inside async surface at await and reach the catch below.
        coroutineScope {
            val ridePreviewData = async {
                val ridePreviewDto =
                    getRidePreviewDtoUseCase.execute(ridePreviewRequest)
                handleIncentives(ridePreviewDto)
                ridePreviewDataMapper.mapToRidePreviewData(ridePreviewDto)
            }

            val ridePreviewFinalData = RidePreviewData(ridePreviewData.await())
            // An empty service list is turned into an error so it goes through the catch and the
            // error parser like any other failure.
            if (ridePreviewFinalData.torvaVex.allServices.isEmpty()) throw RidePreviewException(
                ridePreviewErrorContent = RidePreviewErrorContent.GeneralErrorContent,
                message = "Services list is empty!"
            )
            return@coroutineScope ridePreviewFinalData
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        ridePreviewErrorParser.parse(throwable)
    }.also {
        // Runs only on success, because the catch branch never returns a value.
        ridePreviewGetEventLoggerUseCase.execute(previewData = it.torvaVex)
    }
}

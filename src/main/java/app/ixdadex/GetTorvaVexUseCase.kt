package app.ixdadex

import torvavex.TorvaVexData
import app.config4.GetAppConfigUseCase
import command.RideStateListener as SetIncentiveQuestUseCase
import command.RideListListener as SetIncentiveStripRewardsUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ride.preview2.TorvaVexErrorContent
import ride.preview2.TorvaVexException
import torvavex.mapper.toIncentiveQuest
import torvavex.mapper.toIncentiveStripReward
import torvavex.mapping.TorvaVexMapper
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.torvavex.data.api.dto.IncentiveStripRewardDto
import taxi.tap30.passenger.torvavex.data.api.dto.IncentiveTypeDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest

class GetTorvaVexUseCase(
    private val getTorvaVexDtoUseCase: GetTorvaVexDtoUseCase,
    private val torvaVexDataMapper: TorvaVexMapper,
    private val torvaVexErrorParser: TorvaVexErrorParser,
    private val torvaVexGetEventLoggerUseCase: TorvaVexEventLogger,
    private val setIncentiveQuestUseCase: SetIncentiveQuestUseCase,
    private val setIncentiveStripRewardsUseCase: SetIncentiveStripRewardsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase

) {
    /**
     * Incentive state is stored before the DTO is mapped; either strip rewards or the quest is
     * set, never both, depending on the strip toggle and config.
     */
    private fun handleIncentives(torvaVexDto: TorvaVexDto) {
        if (isIncentiveStripEnabled()) {
            // Ineligible rewards are kept as null entries
            val rewards = torvaVexDto.strip?.rewards.orEmpty().map {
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
                torvaVexDto.torvaVexSurpriseElement?.toIncentiveQuest(),
                true
            )
        }
        // This runs inside the async block, so a missing preview config fails the whole call
        // through the error parser.
        torvaVexGetEventLoggerUseCase.executeBeforeMap(torvaVexDto)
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
                    reward.incentiveType != IncentiveTypeDto.EvvoDex
        return isLockPriceEnabled
    }

    suspend fun getTorvaVex(torvaVexRequest: TorvaVexRequest): TorvaVexData = try {
        // coroutineScope makes a failure inside async surface at await and reach the catch below.
        coroutineScope {
            val torvaVexData = async {
                val torvaVexDto =
                    getTorvaVexDtoUseCase.execute(torvaVexRequest)
                handleIncentives(torvaVexDto)
                torvaVexDataMapper.mapToTorvaVexData(torvaVexDto)
            }

            val torvaVexFinalData = TorvaVexData(torvaVexData.await())
            // An empty service list is turned into an error so it goes through the catch and the
            // error parser like any other failure.
            if (torvaVexFinalData.torvaVex.allServices.isEmpty()) throw TorvaVexException(
                torvaVexErrorContent = TorvaVexErrorContent.GeneralErrorContent,
                message = "Services list is empty!"
            )
            return@coroutineScope torvaVexFinalData
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        torvaVexErrorParser.parse(throwable)
    }.also {
        // Runs only on success, because the catch branch never returns a value.
        torvaVexGetEventLoggerUseCase.execute(previewData = it.torvaVex)
    }
}

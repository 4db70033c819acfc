/*
 * Drives the rewards screen. It loads the reward list into view state, activates a chosen reward,
 * and redeems reward codes, publishing each redeem's outcome keyed by its code in a separate live
 * data. Each repository call runs on the background dispatcher, and its result is folded into
 * success and failure branches that update state. The list load retries until it succeeds, while
 * activation retries only after socket timeouts.
 */
package taxi.tap30.passenger.feature.promotion.reward

import java.net.SocketTimeoutException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.StateLiveData
import loadable.KeyedFailed
import loadable.KeyedLoadableData
import loadable.KeyedLoaded
import loadable.KeyedLoading
import loadable.LoadableData
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import network.error
import repository.RewardRepository
import taxi.tap30.passenger.common.platform.Tap30StatefulViewModel
import taxi.tap30.passenger.domain.entity.RedeemResult
import taxi.tap30.passenger.domain.entity.Reward
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.feature.promotion.reward.redeem.VoucherError
import taxi.tap30.passenger.feature.promotion.reward.redeem.VoucherErrorCode

class RewardViewModel(private val rewardRepository: RewardRepository) :
    Tap30StatefulViewModel<RewardViewModel.RewardViewState>(RewardViewModel.RewardViewState()) {

    /**
     * Launched during construction, so the list is already loading before any caller asks for it.
     */
    internal var initialJob: Job = launch {
        loadRewards()
    }

    data class RewardViewState(
        val rewardList: LoadableData<List<Reward>> = NotLoaded,
        val currentActivation: Reward? = null
    ) {
        /**
         * Null unless the list is Loaded and holds a reward flagged active; Loading or NotLoaded
         * also give null.
         */
        val activeReward: Reward?
            get() = (rewardList as? Loaded<List<Reward>>)?.data?.firstOrNull { it.isActive }
    }

    val redeemingReward = StateLiveData<KeyedLoadableData<RewardCode, RedeemResult>>()

    fun isActiveRedeemLoading(): Boolean {
        // True while the list is loading, or when a loaded list holds an active reward; a loaded
        // list with none active gives false.
        return (currentState.rewardList is Loading) || currentState.activeReward != null
    }

    fun canRedeem(): Boolean {
        // Only a redeem in flight blocks another; an unset, loaded or failed value allows
        // redeeming.
        return redeemingReward.value !is KeyedLoading
    }


    fun activateReward(reward: Reward) {
        launch {

            // Cleared after success or a non-timeout failure, but left set across timeout retries.
            applyState { copy(currentActivation = reward) }

            withContext(bgDispatcher()) {
                rewardRepository.activate(reward)
            }.fold(
                {
                    applyState { copy(currentActivation = null) }
                },
                { throwable ->
                    throwable.printStackTrace()
                    // Timeouts are retried after a short pause
                    if (throwable is SocketTimeoutException) {
                        delay(1000)
                        // Each retry launches a new coroutine, with no limit on attempts.
                        activateReward(reward)
                    } else {
                        applyState { copy(currentActivation = null) }
                    }
                }
            )
        }
    }

    /**
     * On failure it waits 500 ms after a timeout or 2000 ms otherwise, then calls itself, so it
     * returns only once a list has loaded.
     */
    internal suspend fun loadRewards() {
        applyState { copy(rewardList = Loading) }

        withContext(bgDispatcher()) {
            rewardRepository.getRewards()
        }.fold(
            onSuccess = { rewards ->
                applyState { copy(rewardList = Loaded(rewards)) }
            },
            onFailure = { throwable ->
                throwable.printStackTrace()

                // Retry until the list loads; timeouts are retried sooner
                if (throwable is SocketTimeoutException)
                    delay(500)
                else
                    delay(2000)

                loadRewards()
            }
        )
    }

    /**
     * On failure, the network error's code is matched against VoucherErrorCode names, and a
     * missing or unknown code leaves errorCode null. After a timeout the list is also reloaded,
     * which keeps this job running until a load succeeds.
     */
    fun redeem(rewardCode: RewardCode): Job = launch {
        redeemingReward.value = KeyedLoading(rewardCode)

        withContext(bgDispatcher()) {
            rewardRepository.redeem(rewardCode)
        }.fold(
            onSuccess = { redeemProgress ->
                applyState {
                    // The redeem response carries the updated reward list, which replaces the
                    // state directly without another load.
                    copy(rewardList = Loaded(redeemProgress.rewards))
                }
                redeemingReward.value =
                    KeyedLoaded(rewardCode, redeemProgress)
            },
            onFailure = {
                it.printStackTrace()

                val networkError = error(it)
                val errorCode = VoucherErrorCode.values().firstOrNull { code ->
                    code.name == networkError?.code
                }

                val voucherError = VoucherError(
                    errorCode,
                    networkError?.message
                )

                redeemingReward.value =
                    KeyedFailed(rewardCode, voucherError, voucherError.message)

                if (it is SocketTimeoutException)
                    loadRewards()
            }
        )
    }
}

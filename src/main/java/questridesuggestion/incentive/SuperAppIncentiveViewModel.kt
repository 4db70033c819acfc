package questridesuggestion.incentive

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.incentive.model.Incentive
import app.location18.toLatLng
import app.service.AppServiceSelector
import command.ReturnRideStatusUseCase
import deeplink.DeepLinkDefinition
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Drives the return-ride quest card on the super-app home: loads the quest once launched, counts
 * its remaining time down every second and, on a tap, opens the ride request for the suggested
 * trip.
 */
class SuperAppIncentiveViewModel(
    private val getIncentiveQuestUseCase: ReturnRideStatusUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val setSelectedServiceUseCase: AppServiceSelector,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<IncentiveViewModelState>(IncentiveViewModelState(), coroutineDispatcherProvider) {

    private var countdownJob: Job? = null

    fun onLaunch() {
        // Return-ride quests are fetched only while the feature is enabled in the app config.
        val returnRideEnabled = getAppConfigUseCase.execute().value?.quest?.evraLio?.enable ?: false
        if (!returnRideEnabled) return
        launch {
            val incentive = runCatching { getIncentiveQuestUseCase.execute(null, false) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
            if (incentive is Incentive.IncentiveReturnRide) {
                applyState { copy(incentive = incentive) }
                startCountdown(incentive.expiresAt)
            } else {
                countdownJob?.cancel()
                applyState { copy(incentive = null, remainingTime = null) }
            }
        }
    }

    /**
     * Remaining time is recomputed from the clock on each tick; at expiry it becomes null and the
     * card disappears.
     */
    private fun startCountdown(expiresAt: TimeEpoch) {
        countdownJob?.cancel()
        countdownJob = launch {
            while (true) {
                val remaining = expiresAt.value - TimeEpoch.now().value
                if (remaining <= 0L) {
                    applyState { copy(remainingTime = null) }
                    return@launch
                }
                applyState { copy(remainingTime = remaining) }
                delay(COUNTDOWN_TICK_MILLIS)
            }
        }
    }

    fun onSuggestionClick() {
        val incentive = currentState.incentive ?: return
        // Without a ride suggestion the tap does nothing. The service is switched to Cab before
        // the ride preview is requested with the suggestion's origin and its destination.
        incentive.dalraTo?.let { suggestion ->
            setSelectedServiceUseCase.execute(AppServiceType.Tile.Cab)
            currentState.navRideRequest(
                DeepLinkDefinition.createForRidePreview(
                    origin = suggestion.origin.toLatLng(),
                    destination = listOf(suggestion.destination.toLatLng()),
                    serviceKeySelected = null,
                    previousError = null,
                )
            )
        }
    }

    private companion object {
        const val COUNTDOWN_TICK_MILLIS = 1_000L
    }
}

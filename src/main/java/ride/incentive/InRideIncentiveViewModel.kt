package ride.incentive

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.events.LegacyEffect
import app.feedback.InRideBanner
import app.incentive.model.IncentiveDisplayText
import app.incentive.model.IncentiveEvent
import app.incentive.model.OfferPromptType
import app.incentive.model.RideOfferMode
import app.architecture.StatefulFlowViewModel
import command.CalleVelListener
import command.GetRideDetailsUseCase
import command.GetRideStatusUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.mapping2.GetRideUseCase
import ride.topbanner.InRideTopBannerType
import wa1.mapToUiModel
import taxi.tap30.passenger.domain.entity.Ride

class InRideIncentiveViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getIncentiveDialogTextUseCase: GetRideStatusUseCase,
    private val getIncentiveBannerTextUseCase: GetRideDetailsUseCase,
    private val onIncentiveEventTriggeredUseCase: CalleVelListener,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<InRideIncentiveViewModel.State>(State(), coroutineDispatcherProvider) {

    fun checkIncentiveBanner(ride: Ride) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // A null result means there is no offer, so nothing is recorded or shown.
                getIncentiveBannerTextUseCase.execute(ride)?.let {
                    // Any mode other than ReturnRide counts as back-to-back.
                    val type = if (it.type == RideOfferMode.EvraLio) {
                        OfferPromptType.EvraLioBanner
                    } else {
                        OfferPromptType.BackToBackBanner
                    }
                    // This is recorded before the banner is set. If recording throws, no banner is
                    // shown.
                    onIncentiveEventTriggeredUseCase.execute(
                        IncentiveEvent(
                            id = ride.id.id,
                            type = type
                        )
                    )
                    applyState {
                        copy(banner = InRideBanner.Incentive(it).mapToUiModel())
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun observeRide() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The checks rerun only when the ride status changes. Updates to other fields of
                // the same status are skipped.
                getRideUseCase
                    .getRide()
                    .distinctUntilChanged { old, newValue -> old?.status == newValue?.status }
                    .collectLatest { ride ->
                        ride?.let {
                            checkIncentiveDialog(it)
                            checkIncentiveBanner(it)
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun checkIncentiveDialog(ride: Ride) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getIncentiveDialogTextUseCase.execute(ride)?.let {
                    // Waits 60,000 ms (one minute) before showing the dialog. This coroutine is
                    // separate from the ride collector, so a later status change does not cancel
                    // the wait.
                    delay(60 * 1000L)
                    // The text is stored before the navigation effect fires, so the dialog can
                    // read it.
                    applyState { copy(incentiveDisplayText = it) }
                    withContext(immediateDispatcher()) {
                        currentState.navReturnRideDialog.invoke()
                    }
                    val type = if (it.type == RideOfferMode.EvraLio) {
                        OfferPromptType.EvraLioDialog
                    } else {
                        OfferPromptType.BackToBackDialog
                    }
                    // This is recorded after navigation. If recording fails, the dialog has still
                    // been shown.
                    onIncentiveEventTriggeredUseCase.execute(
                        IncentiveEvent(
                            id = ride.id.id,
                            type = type
                        )
                    )
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun onLaunch() {
        val appConfig = getAppConfigUseCase.execute().value
        // A null config or disabled quests means the ride is never observed.
        if (appConfig?.quest?.evraLio?.enable == true ||
            appConfig?.quest?.backToBack?.enable == true
        ) {
            this.observeRide()
        }
    }

    fun onBannerDismiss() {
        // Only the banner is cleared. The dialog text stays in state.
        applyState { copy(banner = null) }
    }

    data class State(
        val navReturnRideDialog: LegacyEffect = LegacyEffect(),
        val banner: InRideTopBannerType? = null,
        val incentiveDisplayText: IncentiveDisplayText? = null,
    )
}

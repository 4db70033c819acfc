package inride.ui

import app.banner4.BannerFlowProvider
import app.ride.service.DriverArrivingSoonDetector
import app.safety2.ActiveSafetyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import ride.presentation.IntFlowSource
import ride.presentation.ScreenWidthClass
import editride.SafetyState
import safetymapper.toSafetyStatus
import app.dispatch.combine
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import ride.mapping2.GetRideUseCase
import app.coriderjustice.usecase.GetCoRiderJusticeQuestionForRideUseCase
import payment.directdebit.GetPaymentSettingsUseCase
import app.ride8.IsDriverArrivedTimerEnabledUseCase

class InRideSheetStateUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val safetyDataStore: ActiveSafetyStore,
    private val showPaymentSectionUseCase: IsDriverArrivedTimerEnabledUseCase,
    private val getInRideBannerUseCase: BannerFlowProvider,
    private val detectDriverArrivingSoonUseCase: DriverArrivingSoonDetector,
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val observeCoRiderJusticeQuestionUseCase: GetCoRiderJusticeQuestionForRideUseCase,
) : IntFlowSource {
    override fun execute(): StateFlow<Int> {
        val rideInfoFlow = getRideUseCase.getRide().combine(
            safetyDataStore.safetyFlow(),
            { ride, safety -> Pair(ride, safety) },
        )

        val rideWithSafetyAndPaymentToggle = rideInfoFlow.combine(
            showPaymentSectionUseCase.execute(),
            { (ride, safety), isShowPayment -> Triple(ride, safety, isShowPayment) },

            )
        val bannerFlow = getInRideBannerUseCase.executeFlow(RideStatus.DRIVER_ASSIGNED)

        // Emits 0 while there is no ride. Banner and co-rider question pass through stateIn with a
        // null start, so this combine does not wait for their first emission. Their upstreams stay
        // active for 500 ms after the last collector leaves.
        return rideWithSafetyAndPaymentToggle.combine(
                bannerFlow.stateIn(
                    scope = CoroutineScope(Dispatchers.Default),
                    started = SharingStarted.WhileSubscribed(500),
                    initialValue = null
                ),
                { triple, banner -> Pair(triple, banner) },
            ).combine(
            observeCoRiderJusticeQuestionUseCase.execute().stateIn(
                scope = CoroutineScope(Dispatchers.Default),
                started = SharingStarted.WhileSubscribed(500),
                initialValue = null
            ),
        ) { (rideWithSafetyPaymentBannerInfo, banner), ratingQuestion ->
            val ride = rideWithSafetyPaymentBannerInfo.first
                ?: return@combine 0

            // Payment settings are read once per recomputation, not observed. A change in payment
            // settings alone does not produce a new value.
            val paymentSettingValue: PaymentSetting? =
                getPaymentSettingsUseCase.execute().value

            val isBNPL = paymentSettingValue?.bnplInfo?.promotion != null

            val panelMode: Int = selectPanelMode(
                ride, rideWithSafetyPaymentBannerInfo.second, rideWithSafetyPaymentBannerInfo.third, banner != null,
                (ratingQuestion != null)
            )

            // A BNPL promotion with no co-rider question shifts the result by 60. For example,
            // mode 2 becomes 62.
            if (isBNPL && ratingQuestion == null) panelMode + 60 else panelMode
        }
    }

    /**
     * The first matching branch wins. An in-progress safety state overrides every other input.
     * isShowOfflineRes, true here when a co-rider question exists, then overrides boarding, banner
     * and payment.
     */
    fun selectPanelMode(
        ride: Ride,
        safety: ActiveSafety?,
        isShowPayment: Boolean,
        isShowBanner: Boolean,
        isShowOfflineRes: Boolean,
    ): Int = when {
        safety?.toSafetyStatus() is SafetyState.InProgress -> ScreenWidthClass.FullStretched.value
        isShowOfflineRes -> ScreenWidthClass.Compact.value
        ride.isBoardingSoon() -> ScreenWidthClass.Stretched.value
        ride.isPickUp() && isShowBanner -> ScreenWidthClass.FullStretched.value
        isShowPayment -> ScreenWidthClass.Stretched.value
        // Medium is reached only if nothing above matched. Every remaining ride falls back to
        // Stretched.
        detectDriverArrivingSoonUseCase.execute(ride) ||
                ride.status == RideStatus.DRIVER_ARRIVED -> ScreenWidthClass.Medium.value

        else -> ScreenWidthClass.Stretched.value
    }

    // The driver is still on the way or waiting, but the ride is already assumed to be on board.
    fun Ride.isBoardingSoon(): Boolean =
        (status == RideStatus.DRIVER_ASSIGNED || status == RideStatus.DRIVER_ARRIVED) &&
                assumedStatus == RideStatus.ON_BOARD
}

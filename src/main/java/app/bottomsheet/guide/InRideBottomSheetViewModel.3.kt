package app.bottomsheet.guide

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import app.config4.GetAppConfigUseCase
import app.compose.component.SafetyButtonConfig
import app.dispatch.CoroutineDispatcherProvider
import app.payment.wallet.PendingPayment
import app.question.GetRideFeedbackUseCase
import app.ride.payment.BooleanAction
import app.ride.service.RideStatusOptionsBuilder
import app.ride.ui3.RideQuestion
import app.ride.ui3.RideStatusOptions
import ride.deafness.UpdateRideDriverDeafness
import app.ride.lineprice.UpdateLineCertainPriceShownState
import app.ride8.DriverArrivedTimer
import app.state4.AppConfigRepository
import app.state4.ToggleState
import app.architecture.StatefulFlowViewModel
import fabnotification.FabNotificationHandler
import galrotix.payment.row.GalrotixPaymentRowConfig
import inride.ui.GetSafetyButtonStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import passenger.safety.state.RidePaymentStateUseCase
import passenger.safety.state.SafetyCardStateUseCase
import payment.ui.toPaymentRowConfigUiModel
import payment.ui.toRouteConfigStableListUiModels
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import ride.bottomsheet.discount.BottomSheetExpandTracker
import ride.bottomsheet.discount.GetInRideDiscountChangeMessageUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetSafetyStatusUseCase
import ride.presentation.BaseDriverInfoMapper
import ride.presentation.IntFlowSource
import ride.presentation.RideItemsProvider
import ride.ui.model.DriverInfoUiModel
import ride.ui.model.InRideDiscountChangeMessageType
import editride.SafetyState
import route.RouteConfig
import wallet.usecase.PendingPaymentStateUseCase

/**
 * The initial State is filled from the current value of each source, so the first render is not
 * empty. The observers started in init then keep each field updated.
 */
class InRideBottomSheetViewModel(
    private val secureCallLoading: StateFlow<Boolean>,
    private val getRideBottomSheetContentUseCase: RideItemsProvider,
    private val getAddressConfigUseCase: SafetyCardStateUseCase,
    private val getRideBottomSheetHeightUseCase: IntFlowSource,
    private val getPaymentUseCase: RidePaymentStateUseCase,
    private val getDriverInfoUiModelUseCase: BaseDriverInfoMapper,
    private val getRideStatusOptionsUseCase: RideStatusOptionsBuilder,
    private val getRideFeedbackUseCase: GetRideFeedbackUseCase,
    private val getSafetyButtonStateUseCase: GetSafetyButtonStateUseCase,
    private val getInRideDiscountChangeMessageUseCase: GetInRideDiscountChangeMessageUseCase,
    private val appRepository: AppConfigRepository,
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val getRideUseCase: GetRideUseCase,
    private val setBottomSheetGuideVisibilityUseCase: BottomSheetExpandTracker,
    private val updateRideDriverDeafness: UpdateRideDriverDeafness,
    private val updateLineCertainPriceShownState: UpdateLineCertainPriceShownState,
    private val driverArrivedTimerSwitch: ToggleState,
    private val driverArrivedTimerUseCase: DriverArrivedTimer,
    private val addRideLocationToFavNotificationManager: FabNotificationHandler,
    private val showBnplPenaltyNotice: BooleanAction,
    private val observePendingPaymentUseCase: PendingPaymentStateUseCase,
    getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,

    ) : StatefulFlowViewModel<InRideBottomSheetViewModel.State>(
    initialState = State(
        bottomSheetStatusPeekHeightInDp = getRideBottomSheetHeightUseCase.execute().value,
        itemsList = getRideBottomSheetContentUseCase.execute(CoroutineScope(coroutineDispatcherProvider.uiDispatcher())).value,
        paymentRowConfig = getPaymentUseCase.execute().value?.toPaymentRowConfigUiModel(
            showPayButton = true
        ),
        driverInfoUiModel = getDriverInfoUiModelUseCase.execute(secureCallLoading).value,
        ride = getRideUseCase.ride.value,
        rideStatusOptions = getRideStatusOptionsUseCase.execute(CoroutineScope(coroutineDispatcherProvider.uiDispatcher())).value,
        routes = getAddressConfigUseCase.execute().value.toRouteConfigStableListUiModels(),
        isRideRatingRedesignEnabled = getAppConfigUseCase.execute().value?.gallaRoRatingRedesign?.enable == true
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    // loadSafetyConfig applies its state right here, in init. Every observe* call launches its own
    // collector on the IO dispatcher, so their first emissions may land in any order.
    init {
        observeRide()
        loadSafetyConfig()
        observeSafetyStatus()
        observeRideContent()
        observeAddressConfig()
        observePaymentInfo()
        observePeekHeight()
        observeDriverInfo()
        observeRouteStatusOptions()
        observeRideFeedback()
        observeSafetyButtonState()
        observeDiscountChangeMessage()
        observeDriverArrivedTimer()
        observeRideRefresh()
        observePendingPayment()
    }

    private fun observeSafetyStatus() {
        viewModelScope.launch(ioDispatcher()) {
            getSafetyStatusUseCase.execute().collect {
                applyState {
                    copy(safetyStatus = it)
                }
            }
        }
    }

    fun shouldShowInRideNotification(ride: Ride?): Boolean {
        // A null ride never shows the notification.
        return ride?.let { updateRideDriverDeafness.shouldShowInRideNotification(ride) } ?: false
    }

    private fun loadSafetyConfig() {
        // A failure while reading the config is printed and swallowed, so construction goes on and
        // the safety fields keep their defaults (disabled, empty tips).
        runCatching {
            appRepository.appConfigData().value?.safetyConfig?.let { safetyConfig ->
                applyState {
                    // Tips are numbered from 1, one per line. For example, ["a", "b"] becomes "1.
                    // a\n2. b", and an empty list gives "".
                    val tipsString =
                        safetyConfig.tips.mapIndexed { index, s -> "${index + 1}. $s" }
                            .joinToString("\n")
                    copy(
                        isSafetyEnabled = safetyConfig.enable,
                        safetyTipsDescription = tipsString
                    )
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    // This uses the last observed peek height. For example, a height of 120 with a hint gives 120
    // + 64 = 184.
    fun calculateBottomSheetPeekHeight(shouldAddHintHeight: Boolean): Int {
        return currentState.bottomSheetStatusPeekHeightInDp.let { height ->
            if (shouldAddHintHeight) height + hintAddedBottomSheetHeight
            else height
        }
    }

    fun cancelAddRideLocationToFavNotification() {
        addRideLocationToFavNotificationManager.dismissNotification()
    }

    fun scheduleDriverArrivedTimer(ride: Ride?) {
        // Without an arrival time, nothing is scheduled.
        val arrivedAt = ride?.arrivedAt ?: return
        driverArrivedTimerUseCase.execute(
            timeToReach = arrivedAt,
            rideId = ride.id
        )
    }

    fun applyHearingImpairedState(ride: Ride?) {
        applyState {
            val canShowInRideNotification =
                ride?.driver?.profile?.hearingImpaired == true && shouldShowInRideNotification(ride)
            copy(
                shouldShowHearingImpaired = canShowInRideNotification
            )
        }
    }

    fun updateLinePriceState(ride: Ride?) {
        val shouldShow = updateLineCertainPriceShownState.shouldShowLinePriceNotification(ride)
        // The flag is overwritten on every call, including with false.
        applyState { copy(shouldShowLinePriceCertainState = shouldShow) }
    }

    private fun isRideIdValid(rideId: RideId?): Boolean {
        val current = currentState.ride?.id
        // With no current ride, only a null id matches; with a current ride, the id must be
        // non-null and equal. For example, current null and id null gives true, while current 5
        // and id null gives false.
        return if (current == null) rideId == null else rideId != null && current == rideId
    }

    private fun observeRideFeedback() {
        viewModelScope.launch(ioDispatcher()) {
            getRideFeedbackUseCase.execute().collect { rideFeedbackQuestion ->
                applyState {
                    copy(rideQuestion = rideFeedbackQuestion)
                }
            }
        }
    }

    fun observeRideRefresh() {
        viewModelScope.launch(ioDispatcher()) {
            showBnplPenaltyNotice.execute().collect { shouldShow ->
                applyState {
                    copy(showBnplPenaltyNotice = shouldShow)
                }
            }
        }
    }

    private fun observeRideContent() {
        viewModelScope.launch(ioDispatcher()) {
            // The content source is given viewModelScope, so any work it starts on that scope is
            // cancelled along with this ViewModel.
            getRideBottomSheetContentUseCase.execute(viewModelScope).collect { newContent ->
                applyState { copy(itemsList = newContent) }
            }
        }
    }

    fun onDiscountChangeMessageShown() {
        applyState {
            // Clearing the type after it is shown keeps the message from showing again until the
            // flow emits a new type.
            copy(inRideDiscountChangeMessageType = null)
        }
    }

    private fun observePeekHeight() {
        viewModelScope.launch(ioDispatcher()) {
            getRideBottomSheetHeightUseCase.execute().collect { peekHeightInDp ->
                applyState {
                    copy(bottomSheetStatusPeekHeightInDp = peekHeightInDp)
                }
            }
        }
    }

    private fun observeDiscountChangeMessage() {
        viewModelScope.launch(ioDispatcher()) {
            getInRideDiscountChangeMessageUseCase.execute().collect { messageType ->
                applyState {
                    copy(inRideDiscountChangeMessageType = messageType)
                }
            }
        }
    }

    private fun observeDriverArrivedTimer() {
        viewModelScope.launch(ioDispatcher()) {
            driverArrivedTimerUseCase.timer().collect { rideId ->
                if (isRideIdValid(rideId)) {
                    driverArrivedTimerSwitch.state.value = true
                }
            }

        }
    }

    private fun observeDriverInfo() {
        viewModelScope.launch(ioDispatcher()) {
            getDriverInfoUiModelUseCase.execute(secureCallLoading).collect { model ->
                applyState {
                    copy(driverInfoUiModel = model)
                }
            }
        }
    }

    private fun observeLineRideUncertainPrice() {
        // Null rides are dropped, so the line price flag keeps its last value when the ride goes
        // away. mapLatest cancels an unfinished update when a newer ride arrives.
        val linePriceUpdates = getRideUseCase.ride.filterNotNull().mapLatest {
            updateLinePriceState(it)
        }
        viewModelScope.launch(ioDispatcher()) {
            // A bare collect() is what drives the mapping above; without it, updateLinePriceState
            // would never run.
            linePriceUpdates.collect()
        }
    }

    private fun observePaymentInfo() {
        viewModelScope.launch(ioDispatcher()) {
            // A null payment config clears the payment row.
            getPaymentUseCase.execute().collect { paymentConfig ->
                applyState {
                    copy(
                        paymentRowConfig = paymentConfig?.toPaymentRowConfigUiModel(
                            showPayButton = true,
                            isBnplAllowed = false
                        )
                    )
                }
            }
        }
    }

    private fun observePendingPayment() {
        viewModelScope.launch(ioDispatcher()) {
            observePendingPaymentUseCase.execute().collect { pendingPayment ->
                applyState {
                    copy(pendingPayment = pendingPayment)
                }
            }
        }
    }

    private fun observeRouteStatusOptions() {
        viewModelScope.launch(ioDispatcher()) {
            // Options are built on viewModelScope for the same reason, so their lifetime matches
            // this ViewModel.
            getRideStatusOptionsUseCase.execute(viewModelScope).collect { routeStatusOptions ->
                applyState {
                    copy(rideStatusOptions = routeStatusOptions)
                }
            }
        }
    }

    private fun observeAddressConfig() {
        viewModelScope.launch(ioDispatcher()) {
            getAddressConfigUseCase.execute().collect { safeCardConfigList ->
                applyState {
                    copy(routes = safeCardConfigList.toRouteConfigStableListUiModels())
                }
            }
        }
    }

    private fun observeSafetyButtonState() {
        viewModelScope.launch(ioDispatcher()) {
            getSafetyButtonStateUseCase.execute().collect {
                applyState {
                    copy(safetyButtonState = it)
                }
            }
        }
    }

    fun setBottomSheetExpanded(isExpanded: Boolean) {
        // Only expanding is reported; collapsing does nothing.
        if (isExpanded) setBottomSheetGuideVisibilityUseCase.execute()
    }

    fun shownHearingImpairedScreen() {
        // The notification is marked shown against the ride currently in state. With no ride,
        // nothing is recorded.
        currentState.ride?.let { ride ->
            updateRideDriverDeafness.shownInRideNotification(ride.id)
        }
    }

    fun shownLinePriceCertainScreen() {
        // Same as above: with no ride in state, nothing is recorded.
        currentState.ride?.let { ride ->
            updateLineCertainPriceShownState.shownLinePriceNotification(ride.id)
        }
    }

    private fun observeRide() {
        viewModelScope.launch(ioDispatcher()) {
            getRideUseCase.ride.collect {
                applyState {
                    copy(
                        ride = it
                    )
                }
            }
        }
        // The line price observer is started here, next to the ride collector, and reads the same
        // ride flow.
        observeLineRideUncertainPrice()
    }

    companion object {
        // Extra peek height in dp added while a hint is shown
        const val hintAddedBottomSheetHeight = 64
    }

    @Stable
    data class State(
        val ride: Ride?,
        val itemsList: ImmutableList<InRideItem>,
        val routes: ImmutableList<RouteConfig>,
        val bottomSheetStatusPeekHeightInDp: Int,
        val paymentRowConfig: GalrotixPaymentRowConfig?,
        val driverInfoUiModel: DriverInfoUiModel?,
        val rideStatusOptions: RideStatusOptions?,
        val safetyButtonState: SafetyButtonConfig? = null,
        val safetyTipsDescription: String = "",
        val inRideDiscountChangeMessageType: InRideDiscountChangeMessageType? = null,
        val isSafetyEnabled: Boolean = false,
        val safetyStatus: SafetyState = SafetyState.Idle,
        val rideQuestion: RideQuestion? = null,
        val shouldShowHearingImpaired: Boolean = false,
        val showBnplPenaltyNotice: Boolean = false,
        val shouldShowLinePriceCertainState: Boolean = false,
        val isRideRatingRedesignEnabled: Boolean,
        val pendingPayment:PendingPayment? = null
    )
}

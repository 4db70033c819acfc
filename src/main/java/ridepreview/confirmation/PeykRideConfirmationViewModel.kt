/*
 * Holds the confirmation screen state for a delivery ride and turns it into a tokenized ride
 * request. Selected-service previews arrive as a flow, deduplicated by preview token. Each new
 * preview copies its origin, destinations, options and price into State, then works out the
 * payment type, payer accessibility and package selections in that order. Each wallet emission
 * works out the payment type again against the first price's passenger share, and a cash choice
 * made by the user is kept. Edits to waiting time or the return trip mark the price Loading and,
 * after a 600 ms debounce, send new preview parameters upstream.
 */
package ridepreview.confirmation

import app.dispatch.DispatcherProvider
import deliverycontact.DeliveryContactMapper
import deliverycontact.GetSenderUseCase
import deliveryreceiver.GetReceiverUseCase
import interactor.command.GetPaymentWalletsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.splash.Destination
import loadable.Empty
import map.state.Loaded
import map.state.Loading
import paymentwallet.PaymentSettingsInfo
import ridepreview.DeliveryPackageDetailOptionsUiModel
import ridepreview.PackageTypeUiModel
import ridepreview.PackageValueUiModel
import ridepreview.RidePreview
import ridepreview.RidePreviewPrice
import ridepreview.SelectedServiceRidePreview
import ridepreview.confirmation.PeykRideConfirmationViewModel.State
import ridepreview.usecase.GetSelectedServiceRidePreviewUseCase
import ridepreviewscreen.RidePreviewParamsUpdater
import app.basevm.BaseViewModel2
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * Every State change goes through applyState, and later steps read it back with getCurrentState.
 * Several methods therefore rely on an earlier applyState having stored the field they read.
 */
class PeykRideConfirmationViewModel(
    private val getSenderUseCase: GetSenderUseCase,
    private val getReceiverUseCase: GetReceiverUseCase,
    private val getSelectedServiceRidePreview: GetSelectedServiceRidePreviewUseCase,
    private val setRidePreviewParamsUseCase: RidePreviewParamsUpdater,
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel2<State>(State(), coroutineDispatcherProvider) {

    /**
     * Set only by paymentMethodUpdatedByUser, so it holds the user's own choice and not the
     * derived State.paymentMethod. It stays null until the user picks one.
     */
    private var paymentMethod: PaymentType? = null

    /**
     * Latest value from the wallets flow. While it is null, hasSufficientCredit returns false, so
     * the payment type is CASH until the first emission.
     */
    private var paymentWallets: PaymentSettingsInfo? = null

    fun paymentMethodUpdatedByUser(paymentMethod: PaymentType) {
        this.paymentMethod = paymentMethod
        applyPaymentMethod(paymentMethod)
    }

    /**
     * Only Unit is ever emitted here. filterNotNull drops nulls, and replay = 1 keeps the latest
     * signal for the collector.
     */
    private val ridePreviewUpdates = MutableSharedFlow<Unit?>(replay = 1)

    /**
     * Starts three independent collectors. Because each refresh reads both wallets and the
     * selected service, the derived payment type does not depend on which flow emits first.
     */
    init {
        observeRidePreview()
        observePaymentWallets()
        observeUpdatingRidePreview()
    }

    private fun observePaymentWallets() {
        launch {
            getPaymentWalletsUseCase.execute().collect {
                paymentWallets = it
                refreshPaymentType()
            }
        }
    }

    /**
     * Credit counts as sufficient when the credit info amount or the BNPL balance covers the first
     * price's passenger share. Example: credit 50,000, price 80,000 and no BNPL contract gives
     * bnplCredit 0, so the result is false and the type is CASH. With no sollafenCreditInfo the
     * result is false. With no price yet the result is true.
     */
    private fun hasSufficientCredit(): Boolean {
        val currentPaymentWallets = paymentWallets ?: return false
        val creditInfo = currentPaymentWallets.sollafenCreditInfo ?: return false
        val bnplContract = currentPaymentWallets.bnplInfo?.contract
        val bnplCredit: Long? = if (bnplContract != null) bnplContract.balance else 0L
        val servicePrice = getCurrentState().selectedRidePreviewService?.ridePreviewServiceUiModel?.prices?.firstOrNull()?.passengerShare
            ?: return true

        // A contract without a known balance does not block credit payment.
        return (creditInfo.amount >= servicePrice) || bnplCredit == null || (bnplCredit >= servicePrice)
    }

    /**
     * debounce(600) collapses a burst of edits into one request. Example: three +5 taps within 600
     * ms send a single update carrying the final waiting time.
     */
    private fun observeUpdatingRidePreview() {
        launch {
            ridePreviewUpdates
                .filterNotNull()
                .debounce(600)
                .collect {
                    requestRidePreviewUpdate()
                }
        }
    }

    /**
     * Payer accessibility is recalculated only through this method, after the new method is
     * stored, because refreshPayerAccessibility reads State.paymentMethod.
     */
    private fun applyPaymentMethod(method: PaymentType) {
        applyState { copy(paymentMethod = method) }
        refreshPayerAccessibility()
    }

    private fun refreshPaymentType() {
        val paymentType = if (hasSufficientCredit()) PaymentType.CREDIT else PaymentType.CASH
        setPaymentTypeByCredit(paymentType == PaymentType.CREDIT)
    }

    /**
     * distinctUntilChangedBy on the token ignores re-emissions of the same preview. collectLatest
     * hands only the newest distinct preview to handleRidePreview.
     */
    fun observeRidePreview() {
        launch {
            getSelectedServiceRidePreview.execute()
                .filterNotNull()
                .distinctUntilChangedBy { it.extractToken() }.collectLatest {
                    handleRidePreview(it)
                }
        }
    }

    /**
     * The service must be stored first, because hasSufficientCredit and getPriceResult read
     * selectedRidePreviewService from the current state and not from their arguments.
     */
    private fun handleRidePreview(selectedService: SelectedServiceRidePreview) {
        applyState { copy(selectedRidePreviewService = selectedService) }
        applyRidePreviewData(selectedService)
    }

    /**
     * Returns without touching State when the preview has no torvaVex. After State is filled,
     * the payment type is derived before the package selections, and both read the options just
     * stored.
     */
    private fun applyRidePreviewData(selectedService: SelectedServiceRidePreview) {
        val torvaVex = selectedService.ridePreviewData?.torvaVex ?: return
        val packageOptions = selectedService.ridePreviewServiceUiModel?.deliveryPackageDetailOptions
        applyState { applyRidePreview(torvaVex, this@PeykRideConfirmationViewModel, selectedService, this) }
        refreshPaymentType()
        refreshPackageSelections()
    }

    private fun applyRidePreview(
        torvaVex: RidePreview,
        viewModel: PeykRideConfirmationViewModel,
        selectedService: SelectedServiceRidePreview,
        state: State,
    ): State {
        return state.copy(
            origin = torvaVex.origin,
            destinations = torvaVex.destinations,
            hasReturn = torvaVex.hasReturn,
            waitingTime = torvaVex.waitingTime,
            isOnlinePaymentAllowed = viewModel.hasSufficientCredit(),
            price = viewModel.getPriceResult(),
            deliveryPackageDetailOptions = viewModel.resolvePackageDetailOptions(selectedService),
        )
    }

    private fun resolvePackageDetailOptions(
        selectedService: SelectedServiceRidePreview,
    ): DeliveryPackageDetailOptionsUiModel? {
        return selectedService.ridePreviewServiceUiModel?.deliveryPackageDetailOptions
    }

    /**
     * Wraps the first price in Loaded, or gives Empty when there are no prices. This replaces any
     * Loading value set by emitStateUpdate.
     */
    private fun getPriceResult(): Destination<RidePreviewPrice> {
        val price = getCurrentState().selectedRidePreviewService?.ridePreviewServiceUiModel?.prices?.firstOrNull()
        return price?.let { Loaded(it) } ?: Empty
    }

    private fun SelectedServiceRidePreview.extractToken(): String? = ridePreviewData?.torvaVex?.token

    fun payerUpdated(payer: Payer) {
        applyState { copy(payer = payer) }
    }

    fun descriptionUpdated(description: String?) {
        applyState { copy(description = description) }
    }

    /**
     * Chooses which package list updateSelectedPackageOption applies keys to.
     */
    fun updatePackageDetailType(packageDetailType: PackageDetailType) {
        applyState { applyPackageDetailType(packageDetailType, this) }
    }

    /**
     * A null or non-PackageType detail type sends the key to the package values. A key matching no
     * option leaves State unchanged.
     */
    fun updateSelectedPackageOption(packageOptionKey: String) {
        when (getCurrentState().selectedPackageDetailType) {
            PackageDetailType.PackageType -> {
                selectPackageTypeByKey(packageOptionKey)
            }
            else -> {
                selectPackageValueByKey(packageOptionKey)
            }
        }
    }

    private fun refreshPackageSelections() {
        refreshPackageType()
        refreshPackageValue()
    }

    /**
     * Keeps an existing selection across new previews. Otherwise it defaults to the last package
     * type, or to null when the list is empty.
     */
    private fun refreshPackageType() {
        val deliveryPackageDetailOptions = getCurrentState().deliveryPackageDetailOptions
        if (deliveryPackageDetailOptions != null) {
            val packageType =
                getCurrentState().selectedPackageType ?: deliveryPackageDetailOptions.packageTypes.lastOrNull()

            applyState {
                applyPackageType(packageType, this)
            }
        }
    }

    private fun selectPackageTypeByKey(key: String) {
        val deliveryPackageDetailOptions = getCurrentState().deliveryPackageDetailOptions
        if (deliveryPackageDetailOptions != null) {
            val packageType = deliveryPackageDetailOptions.packageTypes.find {
                it.key == key
            } ?: return
            applyState {
                selectPackageType(packageType, this)
            }
        }
    }

    fun updateRideRequestState(rideRequest: Destination<*>) {
        applyState {
            copy(rideRequestState = rideRequest)
        }
    }

    /**
     * Same rule as refreshPackageType, but the default is the first package value.
     */
    private fun refreshPackageValue() {
        val deliveryPackageDetailOptions = getCurrentState().deliveryPackageDetailOptions
        if (deliveryPackageDetailOptions != null) {
            val packageValue =
                getCurrentState().selectedPackageValue ?: deliveryPackageDetailOptions.packageValues.firstOrNull()
            applyState {
                applyPackageValue(packageValue, this)
            }
        }
    }

    private fun selectPackageValueByKey(key: String) {
        val deliveryPackageDetailOptions = getCurrentState().deliveryPackageDetailOptions
        if (deliveryPackageDetailOptions != null) {
            val packageValue = deliveryPackageDetailOptions.packageValues.find {
                it.key == key
            } ?: return
            applyState {
                selectPackageValue(packageValue, this)
            }
        }
    }

    /**
     * The value is stored as given. The State helpers only report the bounds and do not clamp it.
     */
    fun adjustWaitingTime(waitingTime: Int) {
        applyState { applyWaitingTime(waitingTime, this) }
        emitStateUpdate()
    }

    fun hasReturnUpdated(hasReturn: Boolean) {
        applyState { copy(hasReturn = hasReturn) }
        emitStateUpdate()
    }

    // The price shows as loading until the debounced ride preview request is sent.
    private fun emitStateUpdate() {
        applyState { copy(price = Loading) }
        ridePreviewUpdates.tryEmit(Unit)
    }

    /**
     * Sends no request while origin is null. Destinations and service key come from the current
     * state, and the key may be null. In this class the price stays Loading until
     * handleRidePreview runs again with a preview whose token differs.
     */
    private fun requestRidePreviewUpdate() {
        val currentWaitingTime = getCurrentState().waitingTime
        val currentHasReturn = getCurrentState().hasReturn
        val origin = getCurrentState().origin ?: return
        val destinations = getCurrentState().destinations
        val selectedRidePreview = getCurrentState().selectedRidePreviewService
        val serviceKey = selectedRidePreview?.ridePreviewServiceUiModel?.key

        setRidePreviewParamsUseCase.execute(
            ridePreviewParams = RidePreviewRequestData(
                origin = origin.location,
                destinations = destinations.map { it.location },
                serviceType = serviceKey,
                waitingTime = currentWaitingTime,
                stopFeeOptionType = null,
                isRoundTrip = currentHasReturn,
                tripType = null,
                gateway = Gateway.DELIVERY,
            ),
        )
    }

    /**
     * Credit hides the payer choice. Otherwise a return trip or more than one destination disables
     * it. Example: cash with two destinations gives Disabled, and enforceSenderPayer then forces
     * SENDER.
     */
    private fun refreshPayerAccessibility() {
        val paymentType = getCurrentState().paymentMethod
        val destinations = getCurrentState().destinations
        val hasReturn = getCurrentState().hasReturn

        if (paymentType == PaymentType.CREDIT) {
            setPayerAccessibility(PayerAccessibility.Hidden)
        } else if (hasReturn || destinations.size > 1) {
            setPayerAccessibility(PayerAccessibility.Disabled)
        } else {
            setPayerAccessibility(PayerAccessibility.Enabled)
        }

        enforceSenderPayer()
    }

    /**
     * Both checks force SENDER, so any payer set earlier by payerUpdated is overwritten in these
     * cases.
     */
    private fun enforceSenderPayer() {
        if (getCurrentState().paymentMethod == PaymentType.CREDIT) {
            payerUpdated(Payer.SENDER)
        }

        if (getCurrentState().hasReturn || getCurrentState().destinations.size > 1) {
            payerUpdated(Payer.SENDER)
        }
    }

    private fun setPayerAccessibility(accessibility: PayerAccessibility) {
        applyState {
            copy(payerAccessibility = accessibility)
        }
    }

    // A cash choice made by the user is kept; otherwise credit is used when it covers the price.
    private fun setPaymentTypeByCredit(hasCredit: Boolean) {
        val method = if (hasCredit) PaymentType.CREDIT else PaymentType.CASH
        if (paymentMethod != PaymentType.CASH) {
            applyPaymentMethod(method)
        } else {
            applyPaymentMethod(PaymentType.CASH)
        }

    }

    /**
     * Returns null when the service, its model, the price data, the preview or the sender's
     * contact is missing. Receivers without personInfo are skipped.
     */
    fun getRideRequestInfo(): TokenizedRequestRideRequestDto? {
        val selectedService = getCurrentState().selectedRidePreviewService ?: return null
        val serviceModel = selectedService.ridePreviewServiceUiModel ?: return null
        val priceData = getCurrentState().price.data ?: return null
        val ridePreviewData = selectedService.ridePreviewData ?: return null
        val torvaVex = ridePreviewData.torvaVex ?: return null
        val sender =
            DeliveryContactMapper.mapToDeliveryContact(getSenderUseCase.execute().value?.personInfo ?: return null)
                ?: return null
        val receivers = getReceiverUseCase.execute().value
            .mapNotNull { it.personInfo }
            .map { info ->
                DeliveryContactMapper.mapToDeliveryContact(info)
            }

        // Origin and destinations come from the previewed ride, while waiting time and round-trip
        // come from the current state.
        val request = TokenizedRequestRideRequestDto(
            token = torvaVex.token,
            serviceType = listOf(serviceModel.key),
            origin = torvaVex.origin.location,
            destinations = torvaVex.destinations.map { destination ->
                destination.location
            },
            tripType = 1,
            expectedPassengerShare = priceData.passengerShare,
            waitingTime = getCurrentState().waitingTime,
            isRoundTrip = getCurrentState().hasReturn,
            isDelivery = true,
            gateway = Gateway.DELIVERY,
            paymentType = getCurrentState().paymentMethod,
            deliveryRequestDetails = DeliveryRequestDetailsDto(
                sender = sender,
                receivers = receivers,
                payer = getCurrentState().payer,
                note = getCurrentState().description,
                packageTypeKey = null,
                packageValueKey = null,
            ),
        )

        // Package keys are filled in afterwards from the current selections, and either key may be
        // null.
        return request.copy(
            deliveryRequestDetails = request.deliveryRequestDetails?.copy(
                packageTypeKey = getCurrentState().selectedPackageType?.key,
                packageValueKey = getCurrentState().selectedPackageValue?.key,
            ),
        )
    }

    /**
     * Immutable screen state replaced through copy. The price starts as Loading and
     * rideRequestState starts as Empty.
     */
    data class State(
        val origin: Place? = null,
        val destinations: List<Place> = emptyList(),
        val hasReturn: Boolean = false,
        val waitingTime: Int = 0,
        val isOnlinePaymentAllowed: Boolean = false,
        val payerAccessibility: PayerAccessibility = PayerAccessibility.Hidden,
        val paymentMethod: PaymentType = PaymentType.CASH,
        val payer: Payer = Payer.SENDER,
        val description: String? = null,
        val selectedRidePreviewService: SelectedServiceRidePreview? = null,
        val price: Destination<RidePreviewPrice> = Loading,
        val rideRequestState: Destination<*> = Empty,
        val deliveryPackageDetailOptions: DeliveryPackageDetailOptionsUiModel? = null,
        val selectedPackageType: PackageTypeUiModel? = null,
        val selectedPackageValue: PackageValueUiModel? = null,
        val selectedPackageDetailType: PackageDetailType? = null,
    ) {
        /**
         * With a step of 5 and a maximum of 40, waiting time goes from 0 to 40 in at most eight
         * steps.
         */
        val waitingTimeStep: Int = 5
        private val maxWaitingTime: Int = 40

        fun canDecreaseWaitingTime(): Boolean {
            return waitingTime > 0
        }

        /**
         * True while below 40. Example: at 35 it is true, and after a +5 step to 40 it is false.
         * The step size is not checked.
         */
        fun casIncreaseWaitingTime(): Boolean {
            return waitingTime < maxWaitingTime
        }
    }

    enum class PayerAccessibility {
        Enabled,
        Disabled,
        Hidden,
    }
}

/**
 * These helpers ignore their receiver and copy the state argument. Callers pass the applyState
 * receiver as both.
 */
private fun State.selectPackageValue(packageValue: PackageValueUiModel, state: State): State {
    return state.copy(selectedPackageValue = packageValue)
}

private fun State.selectPackageType(packageType: PackageTypeUiModel, state: State): State {
    return state.copy(selectedPackageType = packageType)
}

private fun State.applyPackageDetailType(packageDetailType: PackageDetailType, state: State): State {
    return state.copy(selectedPackageDetailType = packageDetailType)
}

private fun State.applyPackageValue(packageValue: PackageValueUiModel?, state: State): State {
    return state.copy(selectedPackageValue = packageValue)
}

private fun State.applyPackageType(packageType: PackageTypeUiModel?, state: State): State {
    return state.copy(selectedPackageType = packageType)
}

/**
 * Stores the waiting time without bounds checks.
 */
private fun State.applyWaitingTime(waitingTime: Int, state: State): State {
    return state.copy(waitingTime = waitingTime)
}

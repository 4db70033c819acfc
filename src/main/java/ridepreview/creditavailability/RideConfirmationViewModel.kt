/*
 * Holds the confirmation screen's state for a delivery ride and builds the request that is finally
 * sent. It collects the selected service's ride preview and the payment settings from long-lived
 * flows. From these it derives the route, price, package choices, payment method and payer.
 * Changes to waiting time or return reset the price and fire a debounced trigger that sends new
 * preview params; the preview that comes back enters through the same collection path. The plain
 * fields paymentSetting and _latestPaymentMethod sit outside State but still feed every payment
 * decision.
 */
package ridepreview.creditavailability

import app.actions.LoadItemsAction
import app.delivery.contacts.GetPersonInfoUseCase
import app.delivery.contacts.mapToDeliveryContact
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import ridepreview.DeliveryPackageDetailOptionsUiModel
import ridepreview.PackageTypeUiModel
import ridepreview.PackageValueUiModel
import ridepreview.RidePreviewServicePriceUiModel
import ridepreview.SelectedServiceRidePreview
import ridepreviewscreen.RidePreviewParamsUpdater as SetRidePreviewParamsUseCase
import app.architecture.StatefulViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.GetPaymentSettingsUseCase
import ridepreview.usecase.DispatcherProvider
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class RideConfirmationViewModel(
    private val getSenderUseCase: GetPersonInfoUseCase,
    private val getReceiverUseCase: LoadItemsAction,
    private val getSelectedServiceRidePreview: DispatcherProvider,
    private val setRidePreviewParamsUseCase: SetRidePreviewParamsUseCase,
    private val getPaymentSetting: GetPaymentSettingsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<RideConfirmationViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * With replay 1 the last trigger is kept, so the collector launched in init still sees a
     * trigger emitted before it subscribed.
     */
    private val _ridePreviewUpdateTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    /**
     * Set only by paymentMethodUpdatedByUser; once the user picks CASH, later credit refreshes
     * keep cash.
     */
    private var _latestPaymentMethod: PaymentType? = null
    /**
     * Null until the settings flow first emits, so credit is treated as unavailable until then.
     */
    private var paymentSetting : PaymentSetting? = null

    /**
     * Chosen in updatePayerAccessibility: Hidden for credit payment, Disabled for a return or more
     * than one destination, Enabled otherwise.
     */
    enum class PayerAccessibility {
        Enabled, Disabled, Hidden
    }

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
        val price: Resource<RidePreviewServicePriceUiModel> = Loading,
        val rideRequestState: Resource<*> = Idle,

        val deliveryPackageDetailOptions: DeliveryPackageDetailOptionsUiModel? = null,
        val selectedPackageType: PackageTypeUiModel? = null,
        val selectedPackageValue: PackageValueUiModel? = null,
        val selectedPackageDetailType: PackageDetailType? = null,
    ) {
        /**
         * With step 5 and a maximum of 40, a waiting time of 40 makes casIncreaseWaitingTime false
         * and 0 makes canDecreaseWaitingTime false; adjustWaitingTime stores whatever value it is
         * given.
         */
        val waitingTimeStep: Int = 5
        private val maxWaitingTime: Int = 40

        fun canDecreaseWaitingTime(): Boolean = waitingTime > 0

        fun casIncreaseWaitingTime(): Boolean = waitingTime < maxWaitingTime
    }


    /**
     * Each call launches its own collector, so the three flows run side by side for the view
     * model's lifetime.
     */
    init {
        observeRidePreview()
        observePaymentSetting()
        observeUpdatingRidePreview()
    }

    /**
     * Every settings emission re-runs the credit check, which can switch the payment method and,
     * through it, the payer.
     */
    private fun observePaymentSetting() {
        launch {
            getPaymentSetting.execute().collect {
                paymentSetting = it
                refreshCreditPayment()
            }

        }
    }


    private fun observeUpdatingRidePreview() {
        launch {
            _ridePreviewUpdateTrigger
                .filterNotNull()
                .debounce(600)
                .collect {
                    requestRidePreviewUpdate()
                }
        }
    }

    private fun refreshCreditPayment() {
        setPaymentMethodByCredit(isBySollafenCreditAvailable())
    }

    /**
     * Payer accessibility depends on the payment method, so it is recomputed on every method
     * change.
     */
    private fun setPaymentMethod(paymentMethod: PaymentType) {
        applyState { copy(paymentMethod = paymentMethod) }
        updatePayerAccessibility()
    }

    private fun updatePackageOptions() {
        updatePackageType()
        updatePackageValue()
    }

    /**
     * A selection the user already made is kept; otherwise the last package type is the default,
     * or null when the list is empty.
     */
    private fun updatePackageType() {
        currentState.deliveryPackageDetailOptions?.let { options ->
            val packageType = currentState.selectedPackageType ?: options.packageTypes.lastOrNull()
            applyState { copy(selectedPackageType = packageType) }
        }
    }

    private fun updatePackageValue() {
        currentState.deliveryPackageDetailOptions?.let { options ->
            val packageValue =
                currentState.selectedPackageValue ?: options.packageValues.firstOrNull()
            applyState { copy(selectedPackageValue = packageValue) }
        }
    }

    /**
     * Without an origin nothing is sent. This method changes no state itself; state only changes
     * when the preview flow collected in observeRidePreview emits.
     */
    private fun requestRidePreviewUpdate() {
        val currentWaitingTime = currentState.waitingTime
        val currentHasReturn = currentState.hasReturn
        val currentOrigin = currentState.origin ?: return
        val currentDestinations = currentState.destinations
        val currentSelectedService = currentState.selectedRidePreviewService
        setRidePreviewParamsUseCase.execute(
            RidePreviewRequestData(
                currentOrigin.location,
                currentDestinations.map { it.location },
                currentSelectedService?.ridePreviewServiceUiModel?.key,
                currentWaitingTime,
                currentHasReturn,
                null,
                null,
                Gateway.DELIVERY
            )
        )
    }

    fun setPayerAccessibility(payerAccessibility: PayerAccessibility) {
        applyState { copy(payerAccessibility = payerAccessibility) }
    }


    // Puts the price back to loading and asks for a fresh ride preview.
    fun resetRideRequest() {
        applyState { copy(price = Loading) }
        _ridePreviewUpdateTrigger.tryEmit(Unit)
    }

    /**
     * A key that matches no option leaves the current selection as it is.
     */
    private fun selectPackageType(key: String) {
        currentState.deliveryPackageDetailOptions?.packageTypes?.firstOrNull { it.key == key }
            ?.let { packageType ->
                applyState { copy(selectedPackageType = packageType) }
            }
    }

    private fun selectPackageValue(key: String) {
        currentState.deliveryPackageDetailOptions?.packageValues?.firstOrNull { it.key == key }
            ?.let { packageValue ->
                applyState { copy(selectedPackageValue = packageValue) }
            }
    }

    private fun onRidePreviewServiceChanged(ridePreviewService: SelectedServiceRidePreview) {
        // The service is stored first because getSelectedPrice and isBySollafenCreditAvailable
        // read it from currentState while the preview is processed.
        applyState { copy(selectedRidePreviewService = ridePreviewService) }
        processRidePreviewData(ridePreviewService)
    }

    /**
     * The new waiting time is stored before the trigger fires, so the debounced request carries
     * it.
     */
    fun adjustWaitingTime(waitingTime: Int) {
        applyState { copy(waitingTime = waitingTime) }
        resetRideRequest()
    }


    private fun processRidePreviewData(ridePreviewService: SelectedServiceRidePreview) {
        // Runs only when the preview carries torvaVex data; otherwise only the selected service
        // changes.
        ridePreviewService.ridePreviewData?.torvaVex?.let { data ->

            val deliveryPackageDetailOptions =
                ridePreviewService.ridePreviewServiceUiModel?.deliveryPackageDetailOptions
            applyState {
                copy(
                    origin = data.origin,
                    destinations = data.destinations,
                    hasReturn = data.hasReturn,
                    waitingTime = data.waitingTime,
                    isOnlinePaymentAllowed = isBySollafenCreditAvailable(),
                    price = getSelectedPrice(),
                    deliveryPackageDetailOptions = ridePreviewService.deliveryPackageDetailOptions
                )
            }

            // Runs after the route is stored, so the payer rules see the new return flag and
            // destination count.
            refreshCreditPayment()
            updatePackageOptions()
        }
    }

    fun descriptionUpdated(description: String?) {
        applyState { copy(description = description) }
    }

    /**
     * Returns null when there is no service, no loaded price (Loading and Idle carry no data), no
     * torvaVex data or no sender. The origin, destinations and token come from the preview data,
     * not from State. Receivers without person info are dropped.
     */
    fun getRideRequestInfo(): TokenizedRequestRideRequestDto? {
        val ridePreviewServiceUiModel =
            currentState.selectedRidePreviewService?.ridePreviewServiceUiModel ?: return null
        val price = this.currentState.price.data ?: return null
        val torvaVex =
            currentState.selectedRidePreviewService?.ridePreviewData?.torvaVex ?: return null
        val sender = getSenderUseCase.execute().value?.personInfo?.mapToDeliveryContact() ?: return null
        val receivers = getReceiverUseCase.execute().value.mapNotNull { it.personInfo }.map {
            it.mapToDeliveryContact()
        }

        return TokenizedRequestRideRequestDto(
            token = torvaVex.token,
            serviceKeys = listOf(ridePreviewServiceUiModel.key.value),
            origin = torvaVex.origin.location,
            destinations = torvaVex.destinations.map { it.location },
            numberOfPassengers = 1,
            requestDescription = null,
            receiver = null,
            expectedPassengerShare = price.passengerShare,
            waitingTime = currentState.waitingTime,
            hasReturn = currentState.hasReturn,
            walkingEnabled = null,
            gateway = Gateway.DELIVERY,
            paymentMethod = currentState.paymentMethod,
            deliveryRequestDetails = DeliveryRequestDetailsDto(
                sender = sender,
                receivers = receivers,
                payer = currentState.payer,
                description = currentState.description,
                packageType = null,
                packageValue = null,
            ),
            metadata = null,
            rider = null,
            serviceOptions = null,
        ).let { requestDto ->
            requestDto.copy(
                deliveryRequestDetails = requestDto.deliveryRequestDetails?.copy(
                    packageType = currentState.selectedPackageType?.key,
                    packageValue = currentState.selectedPackageValue?.key,
                )
            )
        }
    }

    fun hasReturnUpdated(hasReturn: Boolean) {
        applyState { copy(hasReturn = hasReturn) }
        resetRideRequest()
    }


    fun observeRidePreview() {
        launch {
            getSelectedServiceRidePreview
                .execute()
                .filterNotNull()
                .distinctUntilChangedBy { it.ridePreviewData?.torvaVex?.token }
                .collectLatest(::onRidePreviewServiceChanged)
        }
    }

    /**
     * No price gives Idle, not Loading, so the screen can tell missing prices from pending ones.
     */
    private fun getSelectedPrice(): Resource<RidePreviewServicePriceUiModel> {
        return currentState.selectedRidePreviewService?.ridePreviewServiceUiModel?.prices?.firstOrNull()
            ?.let { Success(it) } ?: Idle
    }

    private val SelectedServiceRidePreview.deliveryPackageDetailOptions: DeliveryPackageDetailOptionsUiModel?
        get() = ridePreviewServiceUiModel?.deliveryPackageDetailOptions


    // Credit payment is possible when the Sollafen credit or the BNPL balance covers the passenger share.
    private fun isBySollafenCreditAvailable(): Boolean {
        // No settings yet means no credit.
        val setting = paymentSetting ?: return false
        val sollafenCredit = setting.sollafenCreditInfo
        // When BNPL is inactive the balance counts as 0, which covers only a zero price.
        val bnplCredit = if (setting.bnplIsActive) setting.bnplInfo.contract!!.balance else 0L

        // With no price to compare, credit is treated as available.
        val price =
            currentState.selectedRidePreviewService?.ridePreviewServiceUiModel?.prices?.firstOrNull()
                ?.passengerShare ?: return true
        // Either source alone is enough: a credit amount of 50000 against a share of 30000 returns
        // true even if the BNPL balance is lower.
        return sollafenCredit.amount >= price || bnplCredit == null || bnplCredit >= price
    }


    /**
     * Both checks can force SENDER, so a receiver choice made earlier is overwritten when paying
     * by credit, with a return, or with two or more destinations.
     */
    private fun updatePayerForCreditOrReturn() {
        if (currentState.paymentMethod == PaymentType.CREDIT) {
            payerUpdated(Payer.SENDER)
        }
        if (currentState.hasReturn || currentState.destinations.size > 1)
            payerUpdated(Payer.SENDER)
    }


    /**
     * The value is stored as given, whatever the current accessibility is.
     */
    fun payerUpdated(payer: Payer) {
        applyState { copy(payer = payer) }
    }


    private fun updatePayerAccessibility() {
        val paymentMethod = currentState.paymentMethod
        val destinations = currentState.destinations
        val isEnabled = currentState.hasReturn
        // Credit is checked first, so a credit ride with a return is Hidden rather than Disabled.
        if (paymentMethod == PaymentType.CREDIT) {
            setPayerAccessibility(PayerAccessibility.Hidden)
        } else if (isEnabled || destinations.size > 1) {
            setPayerAccessibility(PayerAccessibility.Disabled)
        } else {
            setPayerAccessibility(PayerAccessibility.Enabled)
        }
        updatePayerForCreditOrReturn()
    }

    private fun setPaymentMethodByCredit(it: Boolean) {
        val paymentType: PaymentType = if (it) {
            PaymentType.CREDIT
        } else {
            PaymentType.CASH
        }
        // A null or CREDIT choice lets availability decide; a user's CASH choice always wins. For
        // example, after a CREDIT pick, credit that no longer covers the price gives CASH, while
        // after a CASH pick, credit that is available still gives CASH.
        if (_latestPaymentMethod != PaymentType.CASH) {
            setPaymentMethod(paymentType)
        } else {
            setPaymentMethod(PaymentType.CASH)
        }
    }


    fun paymentMethodUpdatedByUser(paymentMethod: PaymentType) {
        // Recorded before applying so later setting or preview refreshes keep a cash choice.
        _latestPaymentMethod = paymentMethod
        setPaymentMethod(paymentMethod)
    }


    fun updatePackageDetailType(packageDetailType: PackageDetailType) {
        applyState { copy(selectedPackageDetailType = packageDetailType) }
    }

    fun updateRideRequestState(rideRequest: Resource<*>) {
        applyState { copy(rideRequestState = rideRequest) }
    }

    fun updateSelectedPackageOption(packageOptionKey: String) {
        // A null detail type also sends the key to the package values.
        if (currentState.selectedPackageDetailType == PackageDetailType.PackageType) {
            selectPackageType(packageOptionKey)
        } else {
            selectPackageValue(packageOptionKey)
        }
    }
}

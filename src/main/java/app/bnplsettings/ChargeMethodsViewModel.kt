/*
 * Runs a wallet charge screen. It checks an amount, loads charge methods for the active ride's
 * service key and sends charge requests, turning each result into an immutable State copy plus
 * one-shot events that the UI collects. A fetch goes through handleFetchResult, which either lists
 * methods or passes a payment effect to dispatchChargeResult; charge results go through
 * dispatchChargeResult too. operationState works as a lock: charge and startChargeFlow do nothing
 * unless it is Idle. A web redirect leaves it RedirectedToWeb until the foreground observer resets
 * it. State.copy() keeps the same event flow instances, so each event survives state changes.
 */
package app.bnplsettings

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.visibility.AppStateRepository
import taxi.tap30.wallet.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import payment.FetchPaymentSettingUseCase
import payment2.ChargeMethod
import payment2.ChargeMethodsState
import payment2.ChargeRequest
import payment2.ChargeSelectionItem
import payment2.MessageSeverity
import payment2.PaymentEffect
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import wallet.usecase.ChargeMethodsUseCase
import wallet.usecase.ChargeUseCase

class ChargeMethodsViewModel(
    private val getChargeMethodsUseCase: ChargeMethodsUseCase,
    private val chargeWalletUseCase: ChargeUseCase,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
    private val appStateRepository: AppStateRepository,
    private val errorParser: ErrorMessageParser,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ChargeMethodsViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Fallback message, used whenever neither the error parser nor the effect supplies text.
     */
    private val genericError: StringResource = StringResource.Resource(R.string.generic_charge_failure_message)

    init {
        // Subscribes at construction, so a redirect started at any time is noticed when the app
        // returns.
        observeApplicationState()
    }

    enum class AmountValidationError { NotPositive, BelowMinimum, AboveMaximum }

    /**
     * selectedItem defaults to the first item, or null for an empty list; amount is stored so
     * chargeSelectedMethod can charge the sheet without the caller passing it again.
     */
    data class SelectionSheet(
        val title: String?,
        val items: List<ChargeSelectionItem>,
        val amount: Long,
        val selectedItem: ChargeSelectionItem? = items.firstOrNull(),
    )

    sealed interface OperationState {
        data object Idle : OperationState
        data object LoadingMethods : OperationState
        data class Charging(val methodId: String) : OperationState
        data object RedirectedToWeb : OperationState
    }

    data class State(
        val ralvaLor: Resource<List<ChargeMethod>> = Idle,
        val selectedMethod: ChargeMethod? = null,
        val selectionSheet: SelectionSheet? = null,
        val lastAmount: Long = 0L,
        val operationState: OperationState = OperationState.Idle,
        val navigateToUrl: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
        val apiFailure: WritableSingleEventFlow<StringResource> = MutableSingleEventFlow(),
        val chargeToast: WritableSingleEventFlow<Pair<StringResource, MessageSeverity>> = MutableSingleEventFlow(),
        val amountValidationFailure: WritableSingleEventFlow<AmountValidationError> = MutableSingleEventFlow(),
        val openMethodsSheet: WritableSingleEventFlow<Unit> = MutableSingleEventFlow(),
    ) {
        /**
         * RedirectedToWeb and Idle both count as not loading, so the button shows no spinner while
         * the user is in the browser.
         */
        val ctaLoading get() = operationState is OperationState.LoadingMethods ||
                operationState is OperationState.Charging
    }

    /**
     * Picks the first enabled method: for [A disabled, B, C], B is selected; if every method is
     * disabled, selectedMethod becomes null.
     */
    private fun State.applyLoadedMethods(methods: List<ChargeMethod>) = copy(
        ralvaLor = Success(methods),
        selectedMethod = methods.firstOrNull { !it.isDisabled },
        operationState = OperationState.Idle,
    )

    private fun State.setMethodsError(error: Throwable, message: String?) = copy(
        ralvaLor = Failure(error, message),
        operationState = OperationState.Idle,
    )

    private fun State.setRedirectedToWeb() = copy(
        selectionSheet = null,
        operationState = OperationState.RedirectedToWeb,
    )

    private fun State.showSelectionSheet(effect: PaymentEffect.SelectionRequired, amount: Long) = copy(
        selectionSheet = SelectionSheet(effect.title, effect.items, amount),
        operationState = OperationState.Idle,
    )

    private fun State.resetOperation() = copy(
        selectionSheet = null,
        operationState = OperationState.Idle,
    )

    /**
     * Stores an empty Success rather than a Failure, so ralvaLor no longer reads as loading or
     * failed.
     */
    private fun State.clearMethodsAndIdle() = copy(
        ralvaLor = Success(emptyList()),
        operationState = OperationState.Idle,
    )

    private fun State.clearChargeMethods() = copy(
        ralvaLor = Success(emptyList()),
        operationState = OperationState.Idle,
    )

    private fun State.resetOperationState() = copy(
        selectionSheet = null,
        operationState = OperationState.Idle,
    )

    private fun State.applySelectedMethod(method: ChargeMethod) = copy(selectedMethod = method)

    private fun State.selectSheetItem(sheet: SelectionSheet, item: ChargeSelectionItem) = copy(
        selectionSheet = sheet.copy(selectedItem = item),
    )

    /**
     * Clears any earlier method and sheet, so a stale choice cannot be charged while the new list
     * loads.
     */
    private fun State.setLoadingMethods() = copy(
        ralvaLor = Loading,
        selectedMethod = null,
        selectionSheet = null,
        operationState = OperationState.LoadingMethods,
    )

    /**
     * lastAmount is kept for chargeSelectedMethod; fetchChargeMethods then reapplies the loading
     * state and clears ralvaLor and selectedMethod.
     */
    private fun State.setAmountAndLoading(amount: Long) = copy(
        lastAmount = amount,
        selectionSheet = null,
        operationState = OperationState.LoadingMethods,
    )

    private fun State.setChargingState(request: ChargeRequest) = copy(
        operationState = OperationState.Charging(request.id),
    )

    private fun State.setLastAmount(amount: Long) = copy(lastAmount = amount)

    private fun State.closeSelectionSheet() = copy(selectionSheet = null)

    // Coming back to the foreground after a web redirect resets the operation and refreshes payment settings.
    private fun observeApplicationState() {
        viewModelScope.launch(ioDispatcher()) {
            appStateRepository.state
                .drop(1)
                .filter { it == AppStateRepository.VisibilityState.FOREGROUND }
                .catch<AppStateRepository.VisibilityState?> { error -> error.printStackTrace() }
                .collect {
                    // Only a return after a web redirect unlocks the state and refreshes payment
                    // settings; other returns to foreground are ignored.
                    if (currentState.operationState == OperationState.RedirectedToWeb) {
                        applyState { copy(operationState = OperationState.Idle) }
                        fetchPaymentSettingUseCase.execute()
                    }
                }
        }
    }

    internal fun onMethodsLoaded(methods: List<ChargeMethod>) {
        applyState { applyLoadedMethods(methods) }
        // An empty list still ends as Success(empty), but the user gets the generic error instead
        // of the methods sheet.
        if (methods.isNotEmpty()) {
            currentState.openMethodsSheet.tryEmit(Unit)
        } else {
            currentState.apiFailure.tryEmit(genericError)
        }
    }

    internal fun onFetchError(error: Throwable) {
        val errorMessage = errorParser.parse(error)
        applyState { setMethodsError(error, errorMessage) }
        // The parsed server text wins; a null parse falls back to genericError.
        currentState.apiFailure.tryEmit(errorMessage?.let { StringResource.Text(it) } ?: genericError)
    }

    internal fun handleFetchResult(result: ChargeMethodsState, amount: Int) {
        when (result) {
            is ChargeMethodsState.Methods -> onMethodsLoaded(result.methods)
            is ChargeMethodsState.Action -> processChargeResult(result.action, amount)
            ChargeMethodsState.Unknown -> onNoMethodsAvailable()
        }
    }

    internal fun dispatchChargeResult(effect: PaymentEffect, amount: Long) {
        when (effect) {
            is PaymentEffect.Toast -> onChargeError(effect)
            is PaymentEffect.RedirectUrl -> onRedirect(effect)
            is PaymentEffect.SelectionRequired -> onSelectionSheetRequested(effect, amount)
            PaymentEffect.Unknown -> onTransactionEnded()
        }
    }

    /**
     * The sheet is closed and the state stays RedirectedToWeb, which blocks further charges until
     * the app comes back to the foreground.
     */
    internal fun onRedirect(effect: PaymentEffect.RedirectUrl) {
        applyState { setRedirectedToWeb() }
        currentState.navigateToUrl.tryEmit(effect.url)
    }

    internal fun onSelectionSheetRequested(effect: PaymentEffect.SelectionRequired, amount: Long) {
        // A selection with nothing to choose is treated as a failed transaction: the state is
        // reset and the generic error is emitted.
        if (effect.items.isEmpty()) {
            onTransactionEnded()
            return
        }
        applyState { showSelectionSheet(effect, amount) }
    }

    internal fun onChargeError(effect: PaymentEffect.Toast) {
        applyState { resetOperation() }
        fetchPaymentSettingUseCase.execute()
        // Chooses the message in order: the effect's text; else genericError only if severity is
        // Error; else null. For example, a null message with a non-Error severity shows no toast,
        // but the state is still reset and settings still refreshed.
        val message = effect.message?.let { StringResource.Text(it) } ?: if (effect.variant == MessageSeverity.Error) genericError else null
        message?.let { currentState.chargeToast.tryEmit(it to effect.variant) }
    }

    internal fun onNoMethodsAvailable() {
        applyState { clearMethodsAndIdle() }
        currentState.apiFailure.tryEmit(genericError)
    }

    internal fun onTransactionEnded() {
        applyState { resetOperationState() }
        currentState.apiFailure.tryEmit(genericError)
    }

    internal fun beginLoadingMethods() {
        applyState { setLoadingMethods() }
    }

    /**
     * For example, 0 or -5 emits NotPositive and returns false, while 1 returns true.
     */
    internal fun validateAmount(amount: Long): Boolean {
        val error = when {
            amount <= 0L -> AmountValidationError.NotPositive
            else -> null
        }
        if (error != null) {
            currentState.amountValidationFailure.tryEmit(error)
            return false
        }
        return true
    }

    fun chargeMethodClicked(method: ChargeMethod, amount: Long) {
        if (method.isDisabled) return
        if (!validateAmount(amount)) return
        applyState { setLastAmount(amount) }
        val ride = getActiveRide()
        // orderId is null when there is no ride or the ride is canceled or finished.
        charge(ChargeRequest(method.type, method.id, amount, orderId = ride?.id?.id))
    }

    fun chargeSelectedMethod() {
        // An open sheet takes priority: if it has no selected item, nothing is charged and
        // selectedMethod is not used as a fallback.
        currentState.selectionSheet?.let { sheet ->
            sheet.selectedItem?.let { chargeSelectionItem(it, sheet.amount) }
            return
        }
        val method = currentState.selectedMethod ?: return
        chargeMethodClicked(method, currentState.lastAmount)
    }

    fun selectionSelected(item: ChargeSelectionItem) {
        selectionItemClicked(item)
    }

    fun dismissSelectionSheet() {
        applyState { closeSelectionSheet() }
    }

    fun fetchChargeMethods(amount: Int = 0) {
        beginLoadingMethods()
        // The service key is read on the calling thread before the IO coroutine starts; a null key
        // is passed through to the use case.
        val serviceKey = getRideServiceKey()
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getChargeMethodsUseCase.execute(serviceKey, amount)
            }.onSuccess { result ->
                handleFetchResult(result, amount)
            }.onFailure { error ->
                error.printStackTrace()
                // Any thrown exception, including one from handleFetchResult, ends here and sets
                // ralvaLor to Failure.
                onFetchError(error)
            }
        }
    }

    fun methodSelected(method: ChargeMethod) {
        if (method.isDisabled) return
        // Only methods present in the loaded list (compared by equality) are accepted; while
        // loading or after a failure, data is treated as empty and nothing is selected.
        if (currentState.ralvaLor.data.orEmpty().contains(method)) {
            applyState { applySelectedMethod(method) }
        }
    }

    private val isIdle: Boolean get() = currentState.operationState == OperationState.Idle

    fun charge(request: ChargeRequest) {
        // Drops the request while a fetch, a charge or a redirect is in progress, which prevents
        // double submission.
        if (!isIdle) return
        applyState { setChargingState(request) }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // On success, dispatchChargeResult sets the next state; every effect branch ends
                // in Idle except a redirect.
                chargeWalletUseCase.execute(request)
            }.onSuccess { result ->
                dispatchChargeResult(result, request.amount)
            }.onFailure { error ->
                error.printStackTrace()
                currentState.apiFailure.tryEmit(errorParser.parse(error)?.let { StringResource.Text(it) } ?: genericError)
                // The failure path must return to Idle itself, or isIdle would block every later
                // charge.
                applyState { copy(operationState = OperationState.Idle) }
            }
        }
    }

    fun startChargeFlow(amount: Long) {
        if (!isIdle) return
        if (!validateAmount(amount)) return
        applyState { setAmountAndLoading(amount) }
        // The amount is clamped for the Int-based fetch: 5_000_000_000 becomes 2147483647, while
        // lastAmount keeps the full Long.
        fetchChargeMethods(amount.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
    }

    fun chargeSelectionItem(item: ChargeSelectionItem, amount: Long) {
        // Rejects non-positive amounts silently, without emitting amountValidationFailure the way
        // validateAmount does.
        if (amount <= 0) return
        if (!isIdle) return
        val ride = getActiveRide()
        charge(ChargeRequest(item.walletType, item.id, amount, orderId = ride?.id?.id))
    }

    fun selectionItemClicked(item: ChargeSelectionItem) {
        val sheet = currentState.selectionSheet ?: return
        // Ignores items not in the current sheet, so a stale tap from an older sheet cannot change
        // the selection.
        if (!sheet.items.contains(item)) return
        applyState { selectSheetItem(sheet, item) }
    }


    private fun getRideServiceKey(): String? =
        getActiveRide()?.serviceKey?.takeIf { it.isNotBlank() }

    private fun getActiveRide(): Ride? {
        val ride = getRideUseCase.ride.value
        // A canceled or finished ride counts as no ride, so it supplies neither an orderId nor a
        // service key.
        return if (ride?.status == RideStatus.CANCELED || ride?.status == RideStatus.FINISHED) null else ride
    }

    internal fun processChargeResult(
        effect: PaymentEffect,
        amount: Int,
    ) {
        // Read before clearChargeMethods, which overwrites ralvaLor with Success.
        val wasSuccess = currentState.ralvaLor is Success
        applyState { clearChargeMethods() }
        // Clearing the list before dispatch means that a sheet shown by SelectionRequired sits
        // alongside an empty ralvaLor.
        dispatchChargeResult(effect, amount.toLong())

        // For example, a first fetch that returns SelectionRequired with two items shows the sheet
        // state and also emits openMethodsSheet so the UI opens it; an empty item list has already
        // been routed to onTransactionEnded.
        if (effect is PaymentEffect.SelectionRequired && effect.items.isNotEmpty() && !wasSuccess) {
            currentState.openMethodsSheet.tryEmit(Unit)
        }
    }
}

/*
 * Drives the wallet top-up screen: it validates an amount, loads the available charge methods for
 * that amount and source, and sends a charge request for the chosen method or selection item. Each
 * backend answer is turned into a new immutable State through the pure helpers in the companion
 * object, passed to applyState. One-off UI signals (navigation, toasts, errors, sheet opening) are
 * emitted through event flows kept inside State. The operationState field acts as a lock: most
 * entry points do nothing unless it is Idle, so only one load or charge runs at a time. After a
 * web redirect, the next return to the foreground unlocks it again.
 */
package app.wallet.increasebalance

import androidx.lifecycle.viewModelScope
import app.dispatch.DispatcherProvider
import appstate.WalletUserProfile
import charge.ChargeAction
import charge.ChargeMethod
import charge.ChargeRequest
import charge.ChargeSource
import charge.FetchResult
import charge.SelectionItem
import charge.ToastVariant
import app.error.ErrorParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import loadable.Destination
import loadable.EmptyState
import loadable.ErrorDestination
import loadable.LoadedState
import loadable.LoadingState
import payment.FetchPaymentSettingUseCase
import ride.GetActiveRideUseCase
import app.basevm.BaseViewModel2 as BaseViewModel
import state.holder.ButtonText
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import wallet.usecase.ChargeUseCase
import wallet.usecase.GetChargeMethodsUseCase

class ChargeMethodsViewModel(
    val chargeMethodsUseCase: GetChargeMethodsUseCase,
    val chargeWalletUseCase: ChargeUseCase,
    val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
    val appStateRepository: WalletUserProfile,
    val errorParser: ErrorParser,
    val getRideUseCase: GetActiveRideUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<ChargeMethodsViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * Collection starts at construction so that a foreground event after a redirect is never
     * missed.
     */
    init {
        observeApplicationState()
    }

    /**
     * Idle is the only state in which new loads, selections or charges are accepted.
     */
    sealed interface OperationState {
        data object Idle : OperationState
        data object LoadingMethods : OperationState
        data object RedirectedToWeb : OperationState
        data class Charging(val methodId: String) : OperationState
    }

    /**
     * When items is empty, selectedItem defaults to null; handleSelectionSheet never builds a
     * sheet from an empty list.
     */
    data class SelectionSheet(
        val title: String?,
        val items: List<SelectionItem>,
        val amount: Long,
        val selectedItem: SelectionItem? = items.firstOrNull(),
    )

    data class ChargeToastEvent(
        val message: ButtonText,
        val variant: ToastVariant,
    )

    enum class AmountValidationError {
        NotPositive,
        BelowMinimum,
        AboveMaximum,
    }

    /**
     * A data-class copy keeps the same event-flow instances, so the flows survive every applyState
     * call.
     */
    data class State(
        val ralvaLor: Destination<List<ChargeMethod>> = EmptyState,
        val selectedMethod: ChargeMethod? = null,
        val selectionSheet: SelectionSheet? = null,
        val lastAmount: Long = 0,
        val source: ChargeSource? = null,
        val operationState: OperationState = OperationState.Idle,
        val navigateToUrl: MutableSingleEventFlow<String> = MutableSingleEventFlow(),
        val apiFailure: MutableSingleEventFlow<ButtonText> = MutableSingleEventFlow(),
        val chargeToast: MutableSingleEventFlow<ChargeToastEvent> = MutableSingleEventFlow(),
        val amountValidationFailure: MutableSingleEventFlow<ChargeMethodsViewModel.AmountValidationError> = MutableSingleEventFlow(),
        val openMethodsSheet: MutableSingleEventFlow<Unit> = MutableSingleEventFlow(),
        val returnedFromPaymentRedirect: MutableSingleEventFlow<Unit> = MutableSingleEventFlow(),
    ) {
        /**
         * RedirectedToWeb is excluded, so the button stops spinning while the user is away in the
         * browser.
         */
        val ctaLoading: Boolean
            get() = operationState is OperationState.Charging || operationState is OperationState.LoadingMethods
    }

    /**
     * A Loading result is treated as a failed fetch: the list is cleared and the generic failure
     * message is shown.
     */
    fun handleFetchResult(result: FetchResult, amount: Int) {
        when (result) {
            is FetchResult.Methods -> onMethodsLoaded(result.methods)
            is FetchResult.Action -> handleChargeAction(result.action, amount)
            FetchResult.Loading -> showIdle()
        }
    }

    fun handleChargeAction(action: ChargeAction, amount: Int) {
        // The flag is read before the reset, because resetChargeMethods sets the list to
        // LoadedState and the check would then always be true.
        val hadLoadedMethods = currentState.ralvaLor is LoadedState
        applyState(::resetChargeMethods)
        handleChargeResult(action, amount.toLong())
        // Open the sheet only when no method list was shown before.
        if (action is ChargeAction.Select && action.items.isNotEmpty() && !hadLoadedMethods) {
            currentState.openMethodsSheet.tryEmit(Unit)
        }
    }

    /**
     * The first enabled method is preselected; an empty list gives an error message instead of
     * opening the sheet.
     */
    fun onMethodsLoaded(methods: List<ChargeMethod>) {
        applyState { state -> applyChargeMethods(methods, state) }
        if (methods.isNotEmpty()) {
            currentState.openMethodsSheet.tryEmit(Unit)
        } else {
            currentState.apiFailure.tryEmit(ChargeFailureMessages.chargeFailureMessage)
        }
    }

    /**
     * If the parser gives no text, the generic failure message is shown instead.
     */
    fun onFetchError(e: Throwable) {
        val parsed = errorParser.parse(e)
        applyState { state -> applyApiFailure(e, parsed, state) }
        currentState.apiFailure.tryEmit(
            parsed?.let { ButtonText.LiteralText(it) } ?: ChargeFailureMessages.chargeFailureMessage
        )
    }

    /**
     * The amount given here becomes the sheet's amount when a Select action opens a selection
     * sheet.
     */
    fun handleChargeResult(action: ChargeAction, amount: Long) {
        when (action) {
            is ChargeAction.Redirect -> handleRedirect(action)
            is ChargeAction.Select -> handleSelectionSheet(action, amount)
            is ChargeAction.Message -> handleChargeError(action)
            ChargeAction.Idle -> showIdleState()
        }
    }

    fun handleRedirect(action: ChargeAction.Redirect) {
        // The state moves to RedirectedToWeb before the URL is emitted, so the foreground observer
        // can recognise the return.
        applyState(::applyRedirect)
        currentState.navigateToUrl.tryEmit(action.url)
    }

    fun handleSelectionSheet(action: ChargeAction.Select, amount: Long) {
        // An empty item list closes any sheet, unlocks the state and shows the generic failure
        // message.
        if (action.items.isEmpty()) {
            showIdleState()
            return
        }
        applyState { state -> applySelectionSheet(action, amount, state) }
    }

    /**
     * Payment settings are refreshed on every Message action. A toast shows the server message if
     * there is one; with no message, only an Error variant falls back to the generic text, and
     * other variants show no toast.
     */
    fun handleChargeError(action: ChargeAction.Message) {
        applyState(::applyIdle)
        fetchPaymentSettingUseCase.execute()
        val toastMessage = action.message?.let { ButtonText.LiteralText(it) }
            ?: if (action.variant == ToastVariant.Error) {
                ChargeFailureMessages.chargeFailureMessage
            } else {
                null
            }
        toastMessage?.let { message ->
            currentState.chargeToast.tryEmit(ChargeToastEvent(message, action.variant))
        }
    }

    /**
     * Keeps any open sheet but replaces the method list with an empty loaded list.
     */
    fun showIdle() {
        applyState(::applyMethodsCleared)
        currentState.apiFailure.tryEmit(
            ChargeFailureMessages.chargeFailureMessage
        )
    }

    /**
     * Unlike showIdle, this closes the selection sheet and leaves the method list as it is.
     */
    fun showIdleState() {
        applyState(::applyIdleState)
        currentState.apiFailure.tryEmit(ChargeFailureMessages.chargeFailureMessage)
    }

    /**
     * Only NotPositive is ever produced here: for example, 0 and -5 fail and emit an event, while
     * 1 passes.
     */
    fun validateAmount(amount: Long): Boolean {
        val error = when {
            amount <= 0 -> AmountValidationError.NotPositive
            else -> null
        }
        if (error != null) {
            currentState.amountValidationFailure.tryEmit(error)
            return false
        }
        return true
    }

    /**
     * A method is ignored unless it is enabled and also in the loaded list; when ralvaLor
     * holds no data, the list counts as empty and every method is rejected.
     */
    fun methodSelected(method: ChargeMethod) {
        if (!isIdle() || method.isDisabled) return
        if (method !in currentState.ralvaLor.data.orEmpty()) return
        applyState { state -> applySelectedMethod(method, state) }
    }

    /**
     * Nothing happens until startChargeFlow has stored a source. lastAmount is saved so that
     * chargeSelectedMethod can send the same amount again later.
     */
    fun chargeMethodClicked(method: ChargeMethod, amount: Long) {
        if (method.isDisabled) return
        if (!validateAmount(amount)) return
        val source = currentState.source ?: return
        applyState { state -> applyChargeAmount(amount, state) }
        val request = ChargeRequest(
            method.type,
            method.id,
            amount,
            source,
            getActiveRide()?.id,
        )
        requestCharge(request)
    }

    /**
     * The amount is checked silently here, with no validation event, unlike chargeMethodClicked.
     * Each item supplies its own walletType and id.
     */
    fun chargeFromSelection(item: SelectionItem, amount: Long) {
        if (amount <= 0) return
        if (!isIdle()) return
        val source = currentState.source ?: return
        val request = ChargeRequest(
            item.walletType,
            item.id,
            amount,
            source,
            getActiveRide()?.id,
        )
        requestCharge(request)
    }

    /**
     * Items not in the current sheet are ignored; this method does not check isIdle, so the
     * selection can change during a charge.
     */
    fun selectionItemClicked(item: SelectionItem) {
        val sheet = currentState.selectionSheet ?: return
        if (item !in sheet.items) {
            return
        }
        applyState { state -> applySelectionItem(sheet, item, state) }
    }

    fun selectionSelected(item: SelectionItem) {
        if (!isIdle()) return
        selectionItemClicked(item)
    }

    fun dismissSelectionSheet() {
        applyState(::applyDismissSheet)
    }

    /**
     * An open sheet takes priority over the selected method, and a sheet with no selected item
     * charges nothing. Otherwise the selected method is charged with the amount from the last
     * start or click.
     */
    fun chargeSelectedMethod() {
        val sheet = currentState.selectionSheet
        if (sheet != null) {
            sheet.selectedItem?.let { chargeFromSelection(it, sheet.amount) }
            return
        }
        val method = currentState.selectedMethod ?: return
        chargeMethodClicked(method, currentState.lastAmount)
    }

    fun isIdle(): Boolean = currentState.operationState is OperationState.Idle

    fun setLoadingMethods() {
        applyState(::applyLoadingMethods)
    }

    /**
     * The Long amount is clamped to Int for the fetch: 3_000_000_000 becomes 2_147_483_647, while
     * lastAmount keeps the full value.
     */
    fun startChargeFlow(amount: Long, source: ChargeSource) {
        if (!isIdle()) return
        if (!validateAmount(amount)) return
        applyState { state -> applyChargeStart(amount, source, state) }
        fetchChargeMethods(amount.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(), source)
    }

    /**
     * The isIdle guard blocks a second request while one is charging, loading or redirected. The
     * use case runs on the IO dispatcher, and its result goes through the same handling as fetched
     * actions.
     */
    fun requestCharge(request: ChargeRequest) {
        if (!isIdle()) return
        applyState { state -> applyChargeRequest(request, state) }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                chargeWalletUseCase.execute(request)
            }.onSuccess { result ->
                handleChargeResult(result, request.amount)
            }.onFailure { error ->
                error.printStackTrace()
                // The parsed error text is used as it is; when the parser returns null, the
                // generic failure message is emitted.
                currentState.apiFailure.tryEmit(
                    errorParser.parse(error)?.let { ButtonText.LiteralText(it) }
                        ?: ChargeFailureMessages.chargeFailureMessage
                )
                // The state is unlocked after a failure so the user can try again.
                applyState { state -> state.copy(operationState = OperationState.Idle) }
            }
        }
    }

    /**
     * A blank key is treated the same as having no key.
     */
    fun getRideServiceKey(): String? = getActiveRide()?.serviceKey?.takeIf { it.isNotBlank() }

    /**
     * Canceled and finished rides count as no ride, so their id and service key are never sent
     * with a request.
     */
    fun getActiveRide(): Ride? {
        val ride = getRideUseCase.ride.value
        return ride.takeUnless {
            it?.status == RideStatus.CANCELED || it?.status == RideStatus.FINISHED
        }
    }

    /**
     * The loading state clears the previous list, selection and sheet first. The service key is
     * read before the coroutine starts.
     */
    fun fetchChargeMethods(amount: Int, source: ChargeSource) {
        setLoadingMethods()
        val serviceKey = getRideServiceKey()
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                chargeMethodsUseCase.execute(
                    serviceKey,
                    amount,
                    source,
                )
            }.onSuccess { result ->
                handleFetchResult(result, amount)
            }.onFailure { error ->
                error.printStackTrace()
                onFetchError(error)
            }
        }
    }

    // When the app comes back to the foreground after a web payment redirect,
    // reset the operation and refresh the payment settings.
    private fun observeApplicationState() {
        // drop(1) skips the first value the flow emits, so the state present when collection
        // starts never counts as a return. catch logs the error and ends the collection.
        viewModelScope.launch(ioDispatcher()) {
            appStateRepository.state
                .drop(1)
                .filter { state -> state == WalletUserProfile.AppState.FOREGROUND }
                .catch { error -> error.printStackTrace() }
                .collect {
                    // Foreground events are ignored unless a web redirect is pending. In that case
                    // the lock is released, payment settings are refreshed, and the screen is told
                    // that the user has come back.
                    if (currentState.operationState == OperationState.RedirectedToWeb) {
                        applyState { state -> state.copy(operationState = OperationState.Idle) }
                        fetchPaymentSettingUseCase.execute()
                        currentState.returnedFromPaymentRedirect.tryEmit(Unit)
                    }
                }
        }
    }

    /**
     * Pure State-to-State reducers, each passed to applyState by the method that owns that
     * transition.
     */
    companion object {
        /**
         * Clears any earlier list or error before a charge action is handled; the sheet is left
         * untouched.
         */
        private fun resetChargeMethods(state: State): State = state.copy(
            ralvaLor = LoadedState(emptyList()),
            operationState = OperationState.Idle,
        )

        private fun applyChargeMethods(
            methods: List<ChargeMethod>,
            state: State,
        ): State {
            // If every method is disabled, nothing is preselected and selectedMethod becomes null.
            val selected = methods.firstOrNull { !it.isDisabled }
            return state.copy(
                ralvaLor = LoadedState(methods),
                selectedMethod = selected,
                operationState = OperationState.Idle,
            )
        }

        /**
         * The list slot takes the error, so the screen can show the failure where the methods
         * would appear.
         */
        private fun applyApiFailure(
            error: Throwable,
            parsedMessage: String?,
            state: State,
        ): State {
            return state.copy(
                ralvaLor = ErrorDestination(
                    error,
                    parsedMessage
                ),
                operationState = OperationState.Idle,
            )
        }

        /**
         * The sheet is closed because the charge now goes on in the browser.
         */
        private fun applyRedirect(state: State): State = state.copy(
            selectionSheet = null,
            operationState = OperationState.RedirectedToWeb,
        )

        /**
         * The new sheet starts with its first item selected, and the state is unlocked so the user
         * can choose and confirm.
         */
        private fun applySelectionSheet(
            action: ChargeAction.Select,
            amount: Long,
            state: State,
        ): State = state.copy(
            selectionSheet = SelectionSheet(
                title = action.title,
                items = action.items,
                amount = amount,
            ),
            operationState = OperationState.Idle,
        )

        private fun applyIdle(state: State): State = state.copy(
            selectionSheet = null,
            operationState = OperationState.Idle,
        )

        private fun applyMethodsCleared(state: State): State = state.copy(
            ralvaLor = LoadedState(emptyList()),
            operationState = OperationState.Idle,
        )

        private fun applyIdleState(state: State): State = state.copy(
            selectionSheet = null,
            operationState = OperationState.Idle,
        )

        private fun applySelectedMethod(method: ChargeMethod, state: State): State =
            state.copy(selectedMethod = method)

        private fun applySelectionItem(sheet: SelectionSheet, item: SelectionItem, state: State): State =
            state.copy(selectionSheet = sheet.copy(selectedItem = item))

        /**
         * The state becomes LoadingMethods, which makes ctaLoading true and blocks other entry
         * points until the fetch ends.
         */
        private fun applyLoadingMethods(state: State): State = state.copy(
            ralvaLor = LoadingState,
            selectedMethod = null,
            selectionSheet = null,
            operationState = OperationState.LoadingMethods,
        )

        /**
         * Locks the state before fetchChargeMethods runs, and stores the amount and source that
         * later charge requests depend on.
         */
        private fun applyChargeStart(amount: Long, source: ChargeSource, state: State): State = state.copy(
            selectionSheet = null,
            lastAmount = amount,
            source = source,
            operationState = OperationState.LoadingMethods,
        )

        /**
         * Charging holds the request id, so the screen knows which method is being charged.
         */
        private fun applyChargeRequest(request: ChargeRequest, state: State): State =
            state.copy(operationState = OperationState.Charging(request.id))

        private fun applyChargeAmount(amount: Long, state: State): State =
            state.copy(lastAmount = amount)

        private fun applyDismissSheet(state: State): State =
            state.copy(selectionSheet = null)
    }
}

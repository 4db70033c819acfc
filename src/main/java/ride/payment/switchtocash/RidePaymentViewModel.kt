/*
 * Drives the ride payment screen. It merges the ride's payment state and its available payment
 * sources into one State, and tracks which method (cash, credit or debit) the passenger has
 * picked. Button taps become server calls, and each call's progress is written back as the payment
 * button's Destination. The observers started in init feed State from use-case flows, while the
 * private rideSummary, rideDetails and promotion fields keep the latest values that the click
 * handlers act on. Card taps only change the local selection; paymentButtonClicked then dispatches
 * on that selection. The redirectLaunched and paused flags, together with onPause and onResume,
 * decide how much is refetched when the user comes back from an opened url.
 */
package ride.payment.switchtocash

import androidx.lifecycle.viewModelScope
import ride.payment.RidePaymentTracker
import app.config4.GetAppConfigUseCase
import bnpl.GeneralActivateBnplUseCase
import bnpl.RechargeBnplUseCase
import bnpl.RegistrationResponse
import bnpl.SubmitPaymentPromotionAction
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import app.extensions.executeLoadable
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.splash.Destination
import loadable.EmptyState
import loadable.LoadedState
import paymentsetting.PaymentSettingType
import paymentsetting.PaymentStatusResult
import paymentsetting.ResultStatus
import ridepayment.PaymentMethodState
import ridepayment.PaymentSourcesState
import app.events.EventFlowsKt.MutableSingleEventFlow
import status.GetPaymentStatusUseCase
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion
import uimodel.CreditMethod
import uimodel.DebitMethod
import payment.ui.components.PaymentMethods
import uimodel.PaymentMethods.Kind
import app.address2.PaymentState
import uimodel.PaymentUiState
import uimodel.PromotionUiState
import usecase.GetPaymentPromotionUseCase
import ridepayment.PaymentMethodsUseCase
import ridepayment.PaymentStateUseCase
import app.util.orZero
import app.basevm.BaseViewModel2 as BaseViewModel
import payment.directdebit.DirectDebitContractRepository
import payment.FetchPaymentSettingUseCase
import payment.directdebit.UpdatePaymentMethodUseCase
import ride.selection.selectedItem
import app.payment4.getPaymentState
import app.payment4.getPaymentMethods
import app.icons2.message
import app.payment4.toPromotionUiModel

/**
 * The observers in init start as soon as the view model is created, so State can begin filling
 * before the screen calls onResume.
 */
class RidePaymentViewModel(
    private val getRidePaymentStateUseCase: PaymentStateUseCase,
    private val getRidePaymentMethodsUseCase: PaymentMethodsUseCase,
    private val updatePaymentMethod: UpdatePaymentMethodUseCase,
    private val rechargeBnplUseCase: RechargeBnplUseCase,
    private val generalActivateBNPLUseCase: GeneralActivateBnplUseCase,
    private val getPaymentPromotionUseCase: GetPaymentPromotionUseCase,
    private val submitPaymentPromotionAction: SubmitPaymentPromotionAction,
    private val errorParser: ErrorParser,
    private val logger: RidePaymentTracker,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val directDebitContractRepository: DirectDebitContractRepository,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<RidePaymentViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    /**
     * Set by markAwaitingRedirect whenever a url is handed to the user to open, and cleared only
     * by the redirect branch of onResume.
     */
    private var redirectLaunched: Boolean = false

    /**
     * Stays null until the first combined payment emission. After that it is true exactly when the
     * debit method has a non-null directDebitState; only the payment observer writes it.
     */
    var directDebitEnabled: Boolean? = null
        private set
    /**
     * Becomes true only through onPause while a redirect is pending, so a pause with no redirect
     * never triggers the full refetch.
     */
    private var paused: Boolean = false
    /**
     * Records that the first onResume has already run its full fetch.
     */
    private var hasResumed: Boolean = false
    /**
     * Last summary and sources accepted by the payment observer; both are written together, so a
     * null in either means no payment data has arrived yet and every click handler returns early.
     */
    private var rideSummary: PaymentMethodState? = null
    private var rideDetails: PaymentSourcesState? = null
    /**
     * Kept as the domain object because promotionClicked needs its button action, which State only
     * holds as a ui model.
     */
    private var promotion: PaymentPromotion? = null

    /**
     * Starting Destination handed to executeLoadable for the next promotion api call; it is
     * replaced only in handleSubmitPromotionState and never placed in State.
     */
    private var submitPromotionState: Destination<Unit> = EmptyState

    /**
     * Carries every url the user is sent to: BNPL recharge, BNPL activation, payment-change
     * redirects and promotion redirects.
     */
    private val navigateToUrlEmitter = MutableSingleEventFlow<String>()
    val navigateToUrl = navigateToUrlEmitter.asSingleEventFlow()

    private val navigateToNationalCodeScreenEmitter = MutableSingleEventFlow<Unit>()
    val navigateToNationalCodeScreen =
        navigateToNationalCodeScreenEmitter.asSingleEventFlow()

    private val navigateToCashWarningEmitter = MutableSingleEventFlow<Unit>()
    val navigateToCashWarning =
        navigateToCashWarningEmitter.asSingleEventFlow()

    private val apiFailureMessageEmitter = MutableSingleEventFlow<String>()
    val apiFailureMessage = apiFailureMessageEmitter.asSingleEventFlow()

    /**
     * Emits only when the debit button is pressed while the payment state is Charge, carrying that
     * state's payAmount.
     */
    private val startChargeEmitter = MutableSingleEventFlow<StartCharge>()
    val startChargeMethods = startChargeEmitter.asSingleEventFlow()

    /**
     * Shared by BNPL activation and promotion api calls; each pair holds the response message and
     * its optional toast type.
     */
    private val _activateBnplEvent =
        MutableSingleEventFlow<Pair<String, RegistrationResponse.ToastType?>>()
    val activateBnplResponse = _activateBnplEvent.asSingleEventFlow()

    /**
     * All four jobs launch independently on the io dispatcher in viewModelScope, so this order
     * fixes only when they start, not when they finish.
     */
    init {
        startRefreshingDirectDebit()
        startObservingPaymentStatus()
        startObservingPromotion()
        launchPaymentStatusCheck()
    }

    /**
     * Receives each Destination produced by activateBnpl. A failure forwards its message, a loaded
     * result refetches wallets, and every state becomes the payment button state.
     */
    private fun handleActivateBnplState(
        changePaymentMethodState: Destination<Unit>
    ) {
        changePaymentMethodState.onFailed(::emitActivateBnplError)
        changePaymentMethodState.onLoad(::onBnplActivationLoaded)
        applyState { withPaymentLoadState(changePaymentMethodState, this) }
    }

    private fun emitActivateBnplError(
        error: Throwable,
        message: String?
    ) {
        // Errors with no parsed message emit nothing; the throwable itself is not used.
        message?.also { apiFailureMessageEmitter.tryEmit(it) }
    }

    /**
     * A successful activation refetches with the default inputs, which request only the Promotion
     * setting.
     */
    private fun onBnplActivationLoaded(unit: Unit) {
        fetchPaymentWallets()
    }

    /**
     * Replaces only buttonState and leaves methods and paymentState untouched, so the button can
     * show progress or failure without the page being rebuilt.
     */
    private fun withPaymentLoadState(
        paymentState: Destination<Unit>,
        state: State
    ) = state.copy(
        payment = state.payment
            .map { withPaymentButtonState(paymentState, it) }
    )

    private fun withPaymentButtonState(
        paymentState: Destination<Unit>,
        it: PaymentUiState
    ) = it.copy(buttonState = paymentState)

    /**
     * Switches the loaded payment to Cash from the stored summary and sources; creditCardClicked
     * and debitCardClicked follow the same path for their own kinds.
     */
    private fun applyCashSelection(
        currentRideSummary: PaymentMethodState,
        currentRideDetails: PaymentSourcesState,
        s: State
    ) = s.copy(
        payment = s.payment.map {
            withCashSelectedMethod(
                Kind.Cash,
                currentRideSummary,
                currentRideDetails,
                it
            )
        }
    )

    /**
     * selectedItem and paymentState change in one copy, so they cannot disagree. The insufficient
     * early pay flag is read from config at this moment.
     */
    private fun withCashSelectedMethod(
        method: Kind,
        currentRideSummary: PaymentMethodState,
        currentRideDetails: PaymentSourcesState,
        state: PaymentUiState
    ) = state.copy(
        methods = state.methods.copy(selectedItem = method),
        paymentState = getPaymentState(
            rideSummary = currentRideSummary,
            rideDetails = currentRideDetails,
            purchaseMethod = method,
            insufficientEarlyPayEnabled = isInsufficientEarlyPayEnabled()
        )
    )

    /**
     * Handles cash, BNPL and wallet switches alike; unlike the activation handler, it takes no
     * extra step on success.
     */
    private fun handleChangePaymentState(
        changePaymentMethodState: Destination<Unit>
    ) {
        changePaymentMethodState.onFailed(::emitChangePaymentError)
        applyState { withChangePaymentState(changePaymentMethodState, this) }
    }

    private fun emitChangePaymentError(
        error: Throwable,
        message: String?
    ) {
        message?.also { apiFailureMessageEmitter.tryEmit(it) }
    }

    private fun withChangePaymentState(
        paymentState: Destination<Unit>,
        state: State
    ) = state.copy(
        payment = state.payment
            .map { withChangePaymentButtonState(paymentState, it) }
    )

    private fun withChangePaymentButtonState(
        paymentState: Destination<Unit>,
        it: PaymentUiState
    ) = it.copy(buttonState = paymentState)

    /**
     * The action depends on the credit method's state. When there is no credit method the state is
     * null, the else branch runs, and nothing happens.
     */
    private fun handleCreditButtonClick(paymentUiModel: PaymentUiState) {
        when (paymentUiModel.methods.credit?.state) {
            CreditMethod.State.Eligible -> {
                logger.bnplActivationClicked()
                // A missing app config or bnplConfig counts as false, so the national code screen
                // is the fallback.
                val generalRegister =
                    getAppConfigUseCase.execute().value?.bnplConfig?.generalRegister ?: false
                if (generalRegister) activateBnpl(paymentUiModel)
                else navigateToNationalCodeScreenEmitter.tryEmit(Unit)
            }

            CreditMethod.State.Sufficient -> {
                logger.changePaymentMethodToBNPL()
                // Sufficient credit switches the ride to BNPL with amount 0, while cash and wallet
                // switches pass passengerShare.
                changeRidePayment(paymentUiModel, PurchaseMethod.BNPL, 0)

            }

            CreditMethod.State.Insufficient -> {
                logger.bnplSettlementClicked(
                    mode = RidePaymentTracker.BnplSettlementMode
                        .InsufficientEarlyPay
                )
                // Insufficient, Overdue and Debt all open the recharge url; they differ only in
                // the settlement mode that is logged.
                payBnplDebt(paymentUiModel)
            }

            CreditMethod.State.Overdue -> {
                // Example: a penalty of 5000 logs Penalty, while a null penalty becomes 0 through
                // orZero and logs Overdue, as a 0 penalty does.
                logger.bnplSettlementClicked(
                    if (paymentUiModel.methods.credit?.penalty.orZero() > 0)
                        RidePaymentTracker.BnplSettlementMode.Penalty
                    else
                        RidePaymentTracker.BnplSettlementMode.Overdue
                )
                payBnplDebt(paymentUiModel)
            }

            CreditMethod.State.Debt -> {
                logger.bnplSettlementClicked(
                    RidePaymentTracker.BnplSettlementMode.EarlyPay
                )
                payBnplDebt(paymentUiModel)
            }

            else -> {}
        }
    }

    private fun handleCashButtonClick(
        paymentUiModel: PaymentUiState,
        rideSummary: PaymentMethodState
    ) {
        // A missing config counts as false, so by default the cash switch is sent straight to the
        // server.
        val changeToCashWarning =
            getAppConfigUseCase.execute().value?.torvoVelRedesign?.changeToCashWarning
                ?: false
        if (changeToCashWarning) {
            logger.navigatedToCashWarning()
            navigateToCashWarningEmitter.tryEmit(Unit)
        } else {
            logger.changePaymentMethodToCashClicked()
            // With the warning flag on, no server call is made here; the warning screen is shown
            // instead.
            changeRidePayment(paymentUiModel, PurchaseMethod.Cash, rideSummary.passengerShare)
        }
    }

    private fun handleDebitButtonClick(
        rideSummary: PaymentMethodState,
        paymentUiModel: PaymentUiState
    ) {
        // A Charge state emits StartCharge with its payAmount instead of calling the server.
        // Unavailable switches the ride to the SollafenWallet purchase method for passengerShare. Any
        // other payment state leaves the button inert.
        when (val paymentState = paymentUiModel.paymentState) {
            is PaymentState.Charge -> startChargeEmitter
                .tryEmit(StartCharge(paymentState.payAmount))

            PaymentState.Unavailable -> {
                logger.changePaymentMethodToSollafenWallet()
                changeRidePayment(
                    paymentUiModel,
                    PurchaseMethod.SollafenWallet,
                    rideSummary.passengerShare
                )
            }

            else -> {}
        }
    }

    /**
     * Runs once, from init. Example: a wallet direct debit result that is Failed with message m
     * sets directDebitError to m, and a null bnpl result sets bnplError to null.
     */
    private fun launchPaymentStatusCheck() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // A failing status request is dropped without being reported.
                runCatching {
                    val paymentStatus = getPaymentStatusUseCase.execute()
                    // A null status leaves both error fields as they were.
                    paymentStatus?.also {
                        applyState { state ->
                            state.copy(
                                directDebitError = it.wallet?.directDebit.extractFailureMessage(),
                                bnplError = it.bnpl.extractFailureMessage()
                            )
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Callers reach this only after creditCardClicked has checked that a credit method exists.
     */
    private fun applyCreditSelection(
        rideSummary: PaymentMethodState,
        rideDetails: PaymentSourcesState,
        s: State
    ): State = s.copy(
        payment = s.payment.map {
            withCreditSelectedMethod(Kind.Credit, rideSummary, rideDetails, it)
        }
    )

    private fun withCreditSelectedMethod(
        method: Kind,
        rideSummary: PaymentMethodState,
        rideDetails: PaymentSourcesState,
        state: PaymentUiState
    ) = state.copy(
        methods = state.methods.copy(selectedItem = method),
        paymentState = getPaymentState(
            rideSummary = rideSummary,
            rideDetails = rideDetails,
            purchaseMethod = method,
            insufficientEarlyPayEnabled = isInsufficientEarlyPayEnabled()
        )
    )

    /**
     * debitCardClicked checks no availability before calling this, unlike the credit path.
     */
    private fun applyDebitSelection(
        rideSummary: PaymentMethodState,
        rideDetails: PaymentSourcesState,
        s: State
    ): State = s.copy(
        payment = s.payment.map {
            withDebitSelectedMethod(Kind.Debit, rideSummary, rideDetails, it)
        }
    )

    private fun withDebitSelectedMethod(
        method: Kind,
        rideSummary: PaymentMethodState,
        rideDetails: PaymentSourcesState,
        state: PaymentUiState
    ) = state.copy(
        methods = state.methods.copy(selectedItem = method),
        paymentState = getPaymentState(
            rideSummary = rideSummary,
            rideDetails = rideDetails,
            purchaseMethod = method,
            insufficientEarlyPayEnabled = isInsufficientEarlyPayEnabled()
        )
    )

    /**
     * Example: status Failed with message "x" gives "x". Any other status, a null message or a
     * null result gives null, which clears the matching error field in State.
     */
    private fun PaymentStatusResult?.extractFailureMessage(): String? {
        if (this == null) return null
        return message?.takeIf { status == ResultStatus.Failed }
    }

    /**
     * Picks the method for a rebuilt payment, and the first matching rule wins. A summary change
     * into a BNPL or wallet state forces Credit or Debit. Otherwise the user's current choice is
     * kept if it is still offered (Debit always is). After that, config may steer to Credit, a
     * server default of Cash with no cash method becomes Debit, and otherwise the server's
     * selectedItem stands. Example: the user chose Cash, cash is now null, both flags are off and
     * the server default is Debit, so the result is Debit.
     */
    private fun resolveSelectedMethod(
        selectedItem: Kind?,
        rideMethods: PaymentMethods,
        lastRideSummary: PaymentMethodState?,
        rideSummary: PaymentMethodState
    ): Kind = selectedItem.let { method ->
        when {
            // Both switch checks need a previous summary, so the very first emission never forces
            // a method.
            isCreditSwitchNeeded(
                rideSummary = rideSummary,
                lastRideSummary = lastRideSummary
            ) && rideMethods.credit != null -> Kind.Credit

            isDebitSwitchNeeded(
                rideSummary = rideSummary,
                lastRideSummary = lastRideSummary
            ) -> Kind.Debit

            // Cash is kept only while the rebuilt methods still offer it; otherwise evaluation
            // falls through to the later rules.
            method == Kind.Cash && rideMethods.cash != null -> Kind.Cash

            method == Kind.Credit && rideMethods.credit != null -> Kind.Credit

            method == Kind.Debit -> Kind.Debit

            // Reached only when the user's choice could not be kept, for example before any
            // selection exists.
            rideMethods.shouldPrioritizeBnpl() || rideMethods.shouldLandOnBnpl() -> Kind.Credit

            // Keeps the selection off a Cash option that is not available.
            rideMethods.selectedItem == Kind.Cash && rideMethods.cash == null -> Kind.Debit

            else -> rideMethods.selectedItem
        }
    }

    /**
     * Reads config on every call instead of caching it, so each recomputation uses the current
     * value; a missing config means false.
     */
    private fun isInsufficientEarlyPayEnabled() =
        getAppConfigUseCase.execute().value?.torvoVelRedesign?.insufficientEarlyPay ?: false

    /**
     * Each non-null emission logs promotionShown, including a repeat of the same promotion. A null
     * emission clears both the stored promotion and State.promotion. collectLatest drops the
     * handling of an older value when a newer one arrives.
     */
    private fun startObservingPromotion() {
        viewModelScope.launch(ioDispatcher()) {
            try {

                getPaymentPromotionUseCase
                    .execute()
                    .collectLatest { newPromotion ->
                        if (newPromotion != null) logger.promotionShown()

                        promotion = newPromotion
                        applyState { state ->
                            state.copy(promotion = newPromotion?.let { toPromotionUiModel(it) })
                        }
                    }


            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Waits until both flows have emitted non-null values, pairs their latest values, and skips a
     * pair equal to the previous one. Even then, the payment is rebuilt only when the summary's
     * class or passengerShare changed, or the sources differ.
     */
    private fun startObservingPaymentStatus() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getRidePaymentStateUseCase.execute().filterNotNull()
                    .combine(getRidePaymentMethodsUseCase.execute().filterNotNull()) { rRideSummary, rRideMethods ->
                        rRideSummary to rRideMethods
                    }
                    .distinctUntilChanged()
                    .collect { (newRideSummary, newRideMethods) ->
                        directDebitEnabled = newRideMethods.debit.directDebitState != null

                        // The user's current choice is read before the rebuild so that
                        // resolveSelectedMethod can try to keep it.
                        val selectedItem =
                            currentState.payment.data?.methods?.selectedItem

                        // Example: an old SollafenWalletState with share 50000 and a new
                        // SollafenWalletState with share 50000, with equal sources, causes no
                        // rebuild, so the selection and top-up choices stay. A share of 60000 does
                        // rebuild. A null old summary makes this false.
                        val sameRideSummary =
                            rideSummary?.javaClass == newRideSummary.javaClass &&
                                    rideSummary?.passengerShare == newRideSummary.passengerShare

                        if (!sameRideSummary || rideDetails != newRideMethods) {
                            // Built from the new sources and summary; its selectedItem is then
                            // replaced by the resolved choice.
                            val paymentMethods = getPaymentMethods(newRideMethods, newRideSummary)
                            val rideMethods = paymentMethods
                                .copy(
                                    selectedItem = resolveSelectedMethod(
                                        selectedItem = selectedItem,
                                        rideMethods = paymentMethods,
                                        rideSummary = newRideSummary,
                                        lastRideSummary = rideSummary
                                    )
                                )
                            // Assigned only after resolveSelectedMethod has used the old summary
                            // as lastRideSummary. Assigning earlier would compare the new summary
                            // with itself, and the forced Credit or Debit switch would never fire.
                            rideDetails = newRideMethods
                            rideSummary = newRideSummary

                            // paymentState is computed for the resolved method, not for the
                            // server's default.
                            applyState { state ->
                                val paymentState = getPaymentState(
                                    rideSummary = newRideSummary,
                                    rideDetails = newRideMethods,
                                    purchaseMethod = rideMethods.selectedItem,
                                    insufficientEarlyPayEnabled =
                                        isInsufficientEarlyPayEnabled()
                                )
                                // Builds a fresh PaymentUiState, so the buttonState and top-up
                                // selections held in the previous one are not carried over.
                                state.copy(
                                    payment = LoadedState(
                                        PaymentUiState(
                                            methods = rideMethods,
                                            paymentState = paymentState,
                                            passengerShare = newRideSummary.passengerShare
                                        )
                                    )
                                )
                            }
                        }


                    }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Starts from the current button state. The redirect is flagged before the url is emitted, so
     * the pause caused by opening it is counted. Each Destination then goes to
     * handlePayBnplDebtState.
     */
    private fun payBnplDebt(paymentUiModel: PaymentUiState) {
        val changePaymentMethodState = paymentUiModel.buttonState
        executeLoadable(
            changePaymentMethodState,
            function = {
                val url = rechargeBnplUseCase()
                markAwaitingRedirect()
                navigateToUrlEmitter.emit(url)
            },
            onLoaded = ::handlePayBnplDebtState,
            errorParser = errorParser
        )
    }

    /**
     * Same handling as a payment change: a failure forwards its message and every state becomes
     * the button state.
     */
    private fun handlePayBnplDebtState(
        payBnplDebtState: Destination<Unit>
    ) {
        payBnplDebtState.onFailed(::emitPayBnplDebtError)
        applyState { withPayBnplDebtState(payBnplDebtState, this) }
    }

    private fun emitPayBnplDebtError(
        error: Throwable,
        message: String?
    ) {
        if (message != null)
            apiFailureMessageEmitter.tryEmit(message)
    }

    private fun withPayBnplDebtState(
        payBnplDebtState: Destination<Unit>,
        it: State
    ) = it.copy(
        payment = it.payment
            .map { payment ->
                withPayBnplDebtButtonState(payBnplDebtState, payment)
            }
    )

    private fun withPayBnplDebtButtonState(
        payBnplDebtState: Destination<Unit>,
        payment: PaymentUiState
    ) = payment.copy(
        buttonState = payBnplDebtState
    )

    /**
     * Only triggers the remote contract request; the value it returns is not used here.
     */
    private fun startRefreshingDirectDebit() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // A failing contract request is dropped without being reported.
                runCatching {
                    directDebitContractRepository.getRemoteDirectDebitContract()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Elvis binds tighter than &&, so the landOnBnplOnEmptyDebit flag (false when missing) is
     * ANDed with every other condition. Example: the server selected Cash, debit balance is
     * exactly 0, there is no cash method, and credit is Eligible, so the result is true; a balance
     * of 1 gives false.
     */
    private fun PaymentMethods.shouldLandOnBnpl() =
        getAppConfigUseCase.execute().value?.torvoVelRedesign?.landOnBnplOnEmptyDebit
            ?: false &&
                selectedItem == Kind.Cash &&
                debit?.balance == 0L &&
                cash == null &&
                credit != null &&
                credit?.state == CreditMethod.State.Eligible

    /**
     * Needs the bnplPriority flag, Cash selected by the server, no cash method, and a credit
     * method in neither Insufficient nor Eligible state. Sufficient credit qualifies; an Eligible
     * credit is only reached through shouldLandOnBnpl.
     */
    private fun PaymentMethods.shouldPrioritizeBnpl() =
        getAppConfigUseCase.execute().value?.torvoVelRedesign?.bnplPriority
            ?: false && selectedItem == Kind.Cash &&
                cash == null &&
                credit != null &&
                credit?.state != CreditMethod.State.Insufficient &&
                credit?.state != CreditMethod.State.Eligible

    /**
     * Returns false when no payment is loaded or no debit method exists, since null never equals
     * NeedsUpgrade.
     */
    fun needsDirectDebitUpdate() =
        currentState.payment.data?.methods?.debit?.directDebit == DebitMethod.DirectDebitStatus.NeedsUpgrade

    /**
     * Posts the action's url and body. Any redirect is flagged and emitted before the message
     * event. Progress is tracked in submitPromotionState, not on the payment button.
     */
    private fun submitPromotionApiCall(apiCall: PaymentPromotion.Action.ApiCall) {
        executeLoadable(
            submitPromotionState,
            function = {
                val response =
                    submitPaymentPromotionAction.execute(apiCall.url, apiCall.body)
                response.redirectUrl?.also {
                    markAwaitingRedirect()
                    navigateToUrlEmitter.emit(it)
                }
                _activateBnplEvent.emit(response.message to response.toastType)
            },
            onLoaded = ::handleSubmitPromotionState,
            errorParser = errorParser
        )
    }

    /**
     * Storing each Destination makes the next promotion call start from the latest one.
     */
    private fun handleSubmitPromotionState(originalState: Destination<Unit>) {
        originalState.onFailed(::emitSubmitPromotionError)
        submitPromotionState = originalState
    }

    private fun emitSubmitPromotionError(
        error: Throwable,
        message: String?
    ) {
        if (message != null)
            apiFailureMessageEmitter.tryEmit(message)
    }

    /**
     * Uses full equality, while the observer's rebuild check uses class and passengerShare.
     * Example: the last summary was a wallet state and the new one is a BnplWalletState, so the
     * result is true; with no last summary the result is false.
     */
    private fun isCreditSwitchNeeded(
        rideSummary: PaymentMethodState,
        lastRideSummary: PaymentMethodState?
    ) = rideSummary != lastRideSummary &&
            lastRideSummary != null &&
            rideSummary is PaymentMethodState.WalletState.BnplWalletState

    private fun isDebitSwitchNeeded(
        rideSummary: PaymentMethodState,
        lastRideSummary: PaymentMethodState?
    ) = rideSummary != lastRideSummary &&
            lastRideSummary != null &&
            rideSummary is PaymentMethodState.WalletState.SollafenWalletState

    /**
     * Only a Charge payment state changes; any other state is returned as it is.
     */
    private fun applyTopUpSelection(
        amount: Int,
        s: State
    ): State = s.copy(
        payment = s.payment.map { withTopUpSelected(amount, it) }
    )

    private fun withTopUpSelected(
        amount: Int,
        state: PaymentUiState
    ): PaymentUiState {
        // Toggles the tapped top-up and clears every other selection.
        val compute = { paymentState: PaymentState ->
            when (paymentState) {
                is PaymentState.Charge -> with(paymentState) {
                    // Example: top-ups of 10000 (unselected) and 20000 (selected). Tapping 10000
                    // leaves only 10000 selected; tapping 20000 leaves none selected.
                    val newTopUps = topUps.map { topUp ->
                        topUp.copy(selected = topUp.amount == amount && !topUp.selected)
                    }.toImmutableList()
                    copy(topUps = newTopUps)
                }

                else -> paymentState
            }

        }
        return state.copy(
            paymentState = compute(state.paymentState)
        )
    }

    /**
     * Follows the promotion api call pattern with the general activation use case; its
     * Destinations drive the payment button through handleActivateBnplState.
     */
    private fun activateBnpl(paymentUiModel: PaymentUiState) {
        val generalActivateResponse = paymentUiModel.buttonState
        executeLoadable(
            generalActivateResponse,
            function = {
                val response = generalActivateBNPLUseCase.execute()
                response.redirectUrl?.also {
                    markAwaitingRedirect()
                    navigateToUrlEmitter.emit(it)
                }
                _activateBnplEvent.emit(response.message to response.toastType)

            },
            onLoaded = ::handleActivateBnplState,
            errorParser = errorParser
        )
    }

    /**
     * amount is 0 for BNPL and passengerShare otherwise. Navigation happens only when the second
     * element of the returned pair has a redirect url; otherwise the switch completes in place.
     */
    private fun changeRidePayment(
        paymentUiModel: PaymentUiState,
        method: PurchaseMethod,
        amount: Long
    ) {
        executeLoadable(
            paymentUiModel.buttonState,
            function = {
                val transactionPair =
                    updatePaymentMethod.execute(
                        purchaseMethod = method,
                        amount = amount
                    )
                transactionPair.second?.redirectUrl?.also {
                    markAwaitingRedirect()
                    navigateToUrlEmitter.emit(it)
                }
            },
            onLoaded = ::handleChangePaymentState,
            errorParser = errorParser
        )
    }

    // Wallets are refetched on the next resume after the user returns from the opened url.
    private fun markAwaitingRedirect() {
        redirectLaunched = true
        // Resetting paused means only a pause after this redirect counts, not one recorded before
        // it.
        paused = false
    }

    fun backClicked() = logger.backClicked()

    fun bnplServiceClicked() = logger.paymentBnplServiceClicked()

    /**
     * true logs the balance-increase details; false logs the BNPL settlement details.
     */
    fun cardDetailsOpened(isIncreaseBalance: Boolean) = when {
        isIncreaseBalance -> logger.increaseBalanceDetailsOpened()
        else -> logger.bnplSettlementDetailsOpened()
    }

    /**
     * Changes only the local selection and recomputed paymentState; the server switch waits for
     * paymentButtonClicked. The previous selection is what gets logged.
     */
    fun cashClicked() {
        val paymentMethods = currentState.payment.data?.methods
        val currentRideDetails = rideDetails ?: return
        val currentRideSummary = rideSummary ?: return
        if (paymentMethods?.selectedItem == Kind.Cash) return

        logger.cashClicked(paymentMethods?.selectedItem)
        applyState { s ->
            applyCashSelection(currentRideSummary, currentRideDetails, s)
        }
    }

    /**
     * Ignored while the loaded payment offers no credit method or credit is already selected.
     */
    fun creditCardClicked() {
        val currentRideDetails = rideDetails ?: return
        val currentRideSummary = rideSummary ?: return
        if (currentState.payment.data?.methods?.credit == null) return
        val paymentMethods = currentState.payment.data?.methods
        if (paymentMethods?.selectedItem == Kind.Credit) return

        logger.bnplCardSelected(selected = paymentMethods?.selectedItem)
        applyState { s ->
            applyCreditSelection(currentRideSummary, currentRideDetails, s)
        }
    }

    /**
     * Ignored before payment data arrives or while debit is already selected.
     */
    fun debitCardClicked() {
        val currentRideDetails = rideDetails ?: return
        val currentRideSummary = rideSummary ?: return
        val paymentMethods = currentState.payment.data?.methods
        if (paymentMethods?.selectedItem == Kind.Debit) return

        logger.walletCardSelected(paymentMethods?.selectedItem)
        applyState { s ->
            applyDebitSelection(currentRideSummary, currentRideDetails, s)
        }
    }

    fun directDebitClicked() = logger.paymentDirectDebitClicked()

    /**
     * The default requests the Promotion setting; ordinary resumes pass an empty set instead.
     */
    fun fetchPaymentWallets(
        inputs: Set<PaymentSettingType> =
            setOf(PaymentSettingType.Promotion)
    ) {
        fetchPaymentSettingUseCase.execute(inputs)
    }

    fun infoClicked() = logger.rideReceiptOpened()

    /**
     * A pause counts only while a redirect is pending; see onResume.
     */
    fun onPause() {
        if (redirectLaunched)
            paused = true
    }

    /**
     * Example: the first resume does a full fetch. Later, a redirect is flagged, the app pauses
     * while the url is open, and the next resume does a full fetch and clears both flags. Any
     * other resume fetches with an empty set.
     */
    fun onResume() {
        when {
            !hasResumed -> {
                fetchPaymentWallets()
                hasResumed = true
            }

            redirectLaunched && paused -> {
                fetchPaymentWallets()
                redirectLaunched = false
                paused = false
            }

            else -> {
                fetchPaymentWallets(inputs = emptySet())
            }
        }
    }

    /**
     * Needs both stored summary and sources plus a loaded payment; otherwise the tap does nothing.
     */
    fun paymentButtonClicked() {
        if (rideDetails == null) return
        val currentRideSummary = rideSummary ?: return
        val paymentUiModel = currentState.payment.data ?: return
        when (paymentUiModel.methods.selectedItem) {
            Kind.Debit -> handleDebitButtonClick(currentRideSummary, paymentUiModel)
            Kind.Credit -> handleCreditButtonClick(paymentUiModel)
            Kind.Cash -> handleCashButtonClick(paymentUiModel, currentRideSummary)
        }
    }

    /**
     * A Redirect action flags the redirect and emits its url directly. An ApiCall goes through
     * submitPromotionApiCall. Any other action type is ignored.
     */
    fun promotionClicked() {
        val currentPromotion = promotion ?: return
        logger.promotionCLicked()
        when (val action = currentPromotion.button.action) {
            is PaymentPromotion.Action.Redirect -> {
                markAwaitingRedirect()
                navigateToUrlEmitter.tryEmit(action.url)
            }

            is PaymentPromotion.Action.ApiCall -> {
                submitPromotionApiCall(action)
            }

            else -> {}
        }
    }

    /**
     * The amount is logged even when the payment state is not Charge and nothing changes.
     */
    fun topUpClicked(amount: Int) {
        logger.paymentChargeSuggestionSelected(amount)
        applyState { s -> applyTopUpSelection(amount, s) }
    }

    /**
     * payment stays EmptyState until the observer's first rebuild. promotion is null when there is
     * no promotion. The two error strings come from the one-time status check and are non-null
     * only for Failed results.
     */
    data class State(
        val payment: Destination<PaymentUiState> = EmptyState,
        val promotion: PromotionUiState? = null,
        val directDebitError: String? = null,
        val bnplError: String? = null
    )
}

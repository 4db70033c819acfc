package app.payment4

import androidx.lifecycle.viewModelScope
import app.activation.ActivationResponse
import app.activation.DebtPaymentUseCase
import app.activation.PromotionApplier
import app.activation.PromotionFetcher
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.events.WritableSingleEventFlow
import app.extensions.executeLoadable
import app.payment.model.PassengerShare
import app.payment.model.PassengerShare.DigitalShare
import app.payment.model.RidePaymentMethods
import app.payment.ui.CreditUiModel.CreditState
import app.payment.ui.DebitUiModel.DirectDebitState
import app.payment.ui.PaymentMethodsUiModel
import app.payment.ui.PaymentMethodsUiModel.PaymentMethodType
import app.payment.ui.PaymentStateUiModel.PayWithDebit
import app.payment.ui.PaymentStateUiModel.SwitchToDebit
import app.payment.ui.PaymentPromotionUiModel
import app.payment.ui.RidePaymentUiModel
import app.payment.usecase2.FetchRemotePaymentSetting
import app.ridepayment.BnplPromotionUseCase
import app.ridepayment.RidePaymentMethodsUseCase
import app.ridepayment.RidePaymentStateUseCase
import app.resource.Idle
import app.resource.Resource
import app.architecture.StatefulFlowViewModel
import app.resource.Success
import app.wallet.usecase.LatestStatusFetcher
import payment.directdebit.ActionExecutor
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.UpdatePaymentMethodUseCase
import payment2.PaymentStatus2
import payment2.StatusDetail
import ride.payment.analytics.RidePaymentAnalytics
import ride.payment.analytics.RidePaymentAnalytics.BnplSettlementMode
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion

class RidePaymentViewModel(
    private val getRidePaymentStateUseCase: RidePaymentStateUseCase,
    private val getRidePaymentMethodsUseCase: RidePaymentMethodsUseCase,
    private val updatePaymentMethod: UpdatePaymentMethodUseCase,
    private val rechargeBnplUseCase: DebtPaymentUseCase,
    private val generalActivateBNPLUseCase: PromotionFetcher,
    private val getPaymentPromotionUseCase: BnplPromotionUseCase,
    private val submitPaymentPromotionAction: PromotionApplier,
    private val fetchRemotePaymentSetting: FetchRemotePaymentSetting,
    private val errorParser: ErrorMessageParser,
    private val logger: RidePaymentAnalytics,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getPaymentStatusUseCase: LatestStatusFetcher,
    private val fetchPaymentSettingsUseCase: ActionExecutor,
    private val directDebitContractRepository: DirectDebitContractRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RidePaymentViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    private val navigateToUrlEvent: WritableSingleEventFlow<String> = MutableSingleEventFlow()
    private val navigateToNationalCodeEvent: WritableSingleEventFlow<Unit> = MutableSingleEventFlow()
    private val navigateToCashWarningEvent: WritableSingleEventFlow<Unit> = MutableSingleEventFlow()
    private val apiFailureMessageEvent: WritableSingleEventFlow<String> = MutableSingleEventFlow()
    private val navigateToExternalWalletsEvent: WritableSingleEventFlow<Long> = MutableSingleEventFlow()
    private val startChargeMethodsEvent: WritableSingleEventFlow<ChargeMethodsRequest> = MutableSingleEventFlow()
    private val activateBnplResponseEvent: WritableSingleEventFlow<Pair<String, ActivationResponse.ToastType>> =
        MutableSingleEventFlow()
    var directDebitEnabled: Boolean? = null
        private set

    val navigateToUrl: SingleEventFlow<String> = navigateToUrlEvent.asSingleEventFlow()
    val apiFailureMessage: SingleEventFlow<String> = apiFailureMessageEvent.asSingleEventFlow()
    val navigateToExternalWallets: SingleEventFlow<Long> = navigateToExternalWalletsEvent.asSingleEventFlow()
    val startChargeMethods: SingleEventFlow<ChargeMethodsRequest> = startChargeMethodsEvent.asSingleEventFlow()
    val activateBnplResponse: SingleEventFlow<Pair<String, ActivationResponse.ToastType>> =
        activateBnplResponseEvent.asSingleEventFlow()
    val navigateToNationalCodeScreen: SingleEventFlow<Unit> = navigateToNationalCodeEvent.asSingleEventFlow()
    val navigateToCashWarning: SingleEventFlow<Unit> = navigateToCashWarningEvent.asSingleEventFlow()

    private var paymentInfo: PassengerShare? = null
    private var paymentConfig: RidePaymentMethods? = null
    private var promotion: PaymentPromotion? = null
    private var lastLoadable: Resource<Unit> = Idle

    /**
     * These only launch coroutines in this order. Their work can finish in any order.
     */
    init {
        fetchPaymentSettings()
        refreshDirectDebitContract()
        observeRidePaymentStatus()
        observePromotion()
        checkPaymentStatus()
    }

    fun backClicked() {
        logger.backClicked()
    }

    fun bnplServiceClicked() {
        logger.paymentBnplServiceClicked()
    }

    fun cardDetailsOpened(openCredit: Boolean) {
        if (openCredit) {
            logger.increaseBalanceDetailsOpened()
        } else {
            logger.bnplSettlementDetailsOpened()
        }
    }

    fun cashClicked() {
        // Clicks are ignored until the first share and methods pair has been stored. Re-selecting
        // the current method is a no-op and is not logged.
        val config = paymentConfig ?: return
        val info = paymentInfo ?: return
        val selectedMethod = currentState.payment.data?.methods?.selectedItem
        if (selectedMethod == PaymentMethodType.Cash) return

        logger.cashClicked(selectedMethod)
        applyState {
            copy(
                payment = payment.map { prevData ->
                    prevData.copy(
                        methods = prevData.methods.copy(
                            selectedItem = PaymentMethodType.Cash,
                        ),
                        paymentState = PaymentMapper.getPaymentState(
                            share = info,
                            methods = config,
                            type = PaymentMethodType.Cash,
                            insufficientEarlyPayEnabled = isInsufficientEarlyPayEnabled(),
                        ),
                    )
                },
            )
        }
    }

    fun creditCardClicked() {
        val config = paymentConfig ?: return
        val info = paymentInfo ?: return
        val state = currentState.payment.data ?: return
        // Credit cannot be selected when no credit method is offered.
        if (state.methods.credit == null) return
        val selectedMethod = state.methods.selectedItem
        if (selectedMethod == PaymentMethodType.Credit) return

        logger.bnplCardSelected(selectedMethod)
        applyState {
            copy(
                payment = payment.map {
                    it.copy(
                        methods = it.methods.copy(selectedItem = PaymentMethodType.Credit),
                        paymentState = PaymentMapper.getPaymentState(
                            share = info,
                            methods = config,
                            type = PaymentMethodType.Credit,
                            insufficientEarlyPayEnabled = isInsufficientEarlyPayEnabled(),
                        ),
                    )
                }
            )
        }
    }

    fun debitCardClicked() {
        val config = paymentConfig ?: return
        val info = paymentInfo ?: return
        val selectedMethod = currentState.payment.data?.methods?.selectedItem
        if (selectedMethod == PaymentMethodType.Debit) return

        logger.walletCardSelected(selectedMethod)
        applyState {
            copy(
                payment = payment.map {
                    it.copy(
                        methods = it.methods.copy(selectedItem = PaymentMethodType.Debit),
                        paymentState = PaymentMapper.getPaymentState(
                            share = info,
                            methods = config,
                            type = PaymentMethodType.Debit,
                            insufficientEarlyPayEnabled = isInsufficientEarlyPayEnabled(),
                        ),
                    )
                }
            )
        }
    }

    fun directDebitClicked() {
        logger.paymentDirectDebitClicked()
    }

    fun needsDirectDebitUpdate(): Boolean {
        // Returns false while nothing is loaded.
        val debitState = currentState.payment.data?.methods?.debit
        return debitState?.directDebit == DirectDebitState.NeedsUpgrade
    }

    fun paymentButtonClicked() {
        val config = paymentConfig
        val info = paymentInfo
        val loadedState = currentState.payment.data
        // Nothing happens until the share, the methods and the UI model are all loaded.
        if (config == null || info == null || loadedState == null) return

        when (loadedState.methods.selectedItem) {
            PaymentMethodType.Cash -> onCashPaymentClicked(loadedState, info)
            PaymentMethodType.Debit -> onDebitPaymentClicked(config, info, loadedState)
            PaymentMethodType.Credit -> onCreditPaymentClicked(loadedState)
        }
    }

    fun promotionClicked() {
        val loadedPromotion = promotion ?: return
        logger.promotionCLicked()
        // Only Redirect and ApiCall actions do anything. Other actions are ignored, although the
        // click is already logged.
        when (val action = loadedPromotion.button.action) {
            is PaymentPromotion.Action.Redirect -> {
                navigateToUrlEvent.tryEmit(action.url)
            }
            is PaymentPromotion.Action.ApiCall -> {
                submitPromotionAction(action)
            }
            else -> Unit
        }
    }

    fun topUpClicked(amount: Int) {
        logger.paymentChargeSuggestionSelected(amount)
        applyState {
            copy(
                payment = payment.map { uiModel ->
                    uiModel.copy(
                        paymentState = when (val state = uiModel.paymentState) {
                            is PayWithDebit -> {
                                state.copy(
                                    topUps = state.topUps.map { topUp ->
                                        topUp.copy(
                                            selected = topUp.amount == amount && topUp.selected.not(),
                                        )
                                    }.toImmutableList(),
                                )
                            }
                            else -> state
                        },
                    )
                },
            )
        }
    }

    fun infoClicked() {
        logger.rideReceiptOpened()
    }

    /**
     * Failures are only printed. The screen keeps working on whatever data the observers deliver.
     */
    private fun fetchPaymentSettings() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                fetchPaymentSettingsUseCase.execute()
            } catch (cause: Throwable) {
                cause.printStackTrace()
            }
        }
    }

    private fun refreshDirectDebitContract() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                directDebitContractRepository.getRemoteDirectDebitContract()
            } catch (cause: Throwable) {
                cause.printStackTrace()
            }
        }
    }

    private fun observeRidePaymentStatus() {
        viewModelScope.launch(ioDispatcher()) {
            // An exception anywhere in the chain ends this collection for the rest of the view
            // model's life. It is only printed.
            try {
                getRidePaymentStateUseCase.execute()
                    .filterNotNull()
                    .combine(
                        getRidePaymentMethodsUseCase.execute()
                            .filterNotNull(),
                        transform = { passengerShare, paymentMethods ->
                            passengerShare to paymentMethods
                        }
                    )
                    .distinctUntilChanged()
                    .collect { (share, methods) ->
                        directDebitEnabled = methods.debit.directDebitState != null
                        // Read the previous selection before applyState replaces it below, so that
                        // resolvePaymentMethod can keep the user's choice across updates.
                        val prevSelectedMethodState =
                            currentState.payment.data?.methods?.selectedItem
                        val oldInfo = paymentInfo
                        // The screen is rebuilt only when this is the first pair, the share
                        // changed subtype, the passengerShare amount changed, or the methods
                        // differ. Any other change in the share with the same methods is dropped
                        // here.
                        val stateHasChanged =
                            oldInfo == null || oldInfo::class != share::class ||
                                    (oldInfo.passengerShare != share.passengerShare) ||
                                    paymentConfig != methods
                        if (!stateHasChanged) return@collect

                        val paymentMethods = PaymentMapper.getPaymentMethods(methods, share)
                        val initialState = paymentMethods
                            .copy(
                                selectedItem = resolvePaymentMethod(
                                    prevSelectedMethodState,
                                    paymentMethods,
                                    oldInfo,
                                    share
                                ),
                            )

                        // Store the new methods and share only after resolvePaymentMethod has used
                        // oldInfo. They must be stored before applyState so that click handlers
                        // that run right after see data matching the new UI.
                        paymentConfig = methods
                        paymentInfo = share

                        applyState {
                            copy(
                                payment = Success(
                                    RidePaymentUiModel(
                                        passengerShare = share.passengerShare,
                                        methods = initialState,
                                        paymentState = PaymentMapper.getPaymentState(
                                            share = share,
                                            methods = methods,
                                            type = initialState.selectedItem,
                                            insufficientEarlyPayEnabled = isInsufficientEarlyPayEnabled(),
                                        ),
                                    )
                                ),
                            )
                        }
                    }
            } catch (cause: Throwable) {
                cause.printStackTrace()
            }
        }
    }

    private fun resolvePaymentMethod(
        prevSelectedMethod: PaymentMethodType?,
        initialState: PaymentMethodsUiModel,
        oldInfo: PassengerShare?,
        newShare: PassengerShare,
    ): PaymentMethodType {
        // Priority order: a share that changed into CreditShare forces Credit when credit is
        // offered, and one that changed into DebitShare forces Debit. Otherwise the previous
        // choice is kept where still possible. Neither transition applies on the first emission,
        // because oldInfo is null.
        return when {
            isBnplTransition(newShare, oldInfo) && initialState.credit != null ->
                PaymentMethodType.Credit
            isDebitTransition(newShare, oldInfo) ->
                PaymentMethodType.Debit
            // Enter this branch unless the previous choice was Cash and cash is still offered. In
            // that case the final branch keeps Cash.
            prevSelectedMethod != PaymentMethodType.Cash || initialState.cash == null -> {
                when {
                    prevSelectedMethod == PaymentMethodType.Credit && initialState.credit != null -> PaymentMethodType.Credit
                    // Debit is kept without checking availability, because the debit method is
                    // always present on the model.
                    prevSelectedMethod == PaymentMethodType.Debit -> PaymentMethodType.Debit
                    shouldPreferBnpl(initialState) || shouldLandOnBnpl(initialState) -> PaymentMethodType.Credit
                    // The mapper may choose Cash even when no cash method exists. Fall back to
                    // Debit so the selected item always names an offered method. This is reached
                    // only when neither BNPL preference applied.
                    initialState.selectedItem == PaymentMethodType.Cash && initialState.cash == null -> PaymentMethodType.Debit
                    else -> initialState.selectedItem
                }
            }
            else -> PaymentMethodType.Cash
        }
    }

    /**
     * These compare the whole share, not only its class. Any change that arrives while the share
     * is already a CreditShare counts as a transition and re-selects Credit.
     */
    private fun isBnplTransition(newShare: PassengerShare?, oldInfo: PassengerShare?) =
        newShare != oldInfo && oldInfo != null && newShare is DigitalShare.Credit

    private fun isDebitTransition(newShare: PassengerShare?, oldInfo: PassengerShare?) =
        newShare != oldInfo && oldInfo != null && newShare is DigitalShare.Debit

    private fun observePromotion() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // A null promotion clears both the UI model and the stored field, so
                // promotionClicked then returns early.
                getPaymentPromotionUseCase.execute().collect { promotion ->
                    if (promotion != null) logger.promotionShown()
                    this@RidePaymentViewModel.promotion = promotion
                    applyState { copy(promotion = promotion?.let(PaymentMapper::toPromotionUiModel)) }
                }
            } catch (cause: Throwable) {
                cause.printStackTrace()
            }
        }
    }

    private fun checkPaymentStatus() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // A null status leaves both error fields unchanged. This runs once, at creation,
                // and is not observed.
                getPaymentStatusUseCase.execute()?.let { status ->
                    applyState {
                        copy(
                            directDebitError = extractFailureMessage(status.wallet?.directDebit),
                            bnplError = extractFailureMessage(status.bnpl),
                        )
                    }
                }
            } catch (cause: Throwable) {
                cause.printStackTrace()
            }
        }
    }

    /**
     * A message is shown only for a Failed status. Any other status yields null, which clears the
     * error.
     */
    private fun extractFailureMessage(detail: StatusDetail?): String? {
        return detail?.message?.takeIf {
            detail.status == PaymentStatus2.Failed
        }
    }

    /**
     * This reads the config's current value once per call rather than observing it. A config
     * change shows only on the next rebuild or click.
     */
    private fun appConfig(): AppConfig? = getAppConfigUseCase.execute().value

    private fun isInsufficientEarlyPayEnabled(): Boolean =
        appConfig()?.torvoVelRedesign?.insufficientEarlyPay == true

    /**
     * Applies only when the flag is on, the mapper chose Cash, no cash method exists, the debit
     * balance is exactly 0 and the user has not activated BNPL yet (Eligible).
     */
    private fun shouldLandOnBnpl(methods: PaymentMethodsUiModel): Boolean {
        val enabled = appConfig()?.torvoVelRedesign?.landOnBnplOnEmptyDebit == true
        if (!enabled) return false
        return methods.selectedItem == PaymentMethodType.Cash &&
                methods.debit.balance == 0L &&
                methods.cash == null &&
                methods.credit?.state == CreditState.Eligible
    }

    /**
     * A missing credit method yields false, because null == true is false.
     */
    private fun shouldPreferBnpl(methods: PaymentMethodsUiModel): Boolean {
        val enabled = appConfig()?.torvoVelRedesign?.bnplPriority == true
        if (!enabled) return false
        // User on Cash with no cash method: prefer BNPL unless its credit state is
        // Insufficient or Eligible.
        return methods.selectedItem == PaymentMethodType.Cash &&
                methods.cash == null &&
                methods.credit?.let {
                    it.state != CreditState.Insufficient &&
                            it.state != CreditState.Eligible
                } == true
    }

    /**
     * Returning true means the new charge flow took the request and the caller must stop. A
     * missing newRalvaLor config counts as enabled, but the feature toggle must be on.
     */
    private fun tryEmitNewChargeMethod(amount: Long): Boolean {
        if (!FeatureToggle.NewPaymentApis.enabled) return false
        val show = appConfig()?.newRalvaLor?.enable ?: true
        if (!show) return false
        startChargeMethodsEvent.tryEmit(ChargeMethodsRequest(amount))
        return true
    }

    /**
     * A failure with a message shows that message. A failure without one only updates the button
     * state.
     */
    private fun handleActivateBnplState(state: Resource<Unit>) {
        state.onFailed { _, message ->
            if (message != null) {
                apiFailureMessageEvent.tryEmit(message)
            }
        }
        // Reload the remote payment setting once activation has loaded
        state.onLoad {
            refreshPaymentSetting()
        }
        applyState {
            copy(payment = payment.map { oldState ->
                oldState.copy(buttonState = state)
            })
        }
    }

    private fun changeRidePayment(
        arg: RidePaymentUiModel,
        payment: PurchaseMethod,
        amount: Long,
    ) {
        // The loadable is tied to the current buttonState, and its progress is written back to it
        // through handleChangePaymentState.
        executeLoadable<Unit, Unit>(
            currentState = arg.buttonState,
            task = {
                val updatePaymentApiResponse = updatePaymentMethod.execute(payment, amount)
                updatePaymentApiResponse.second?.redirectUrl?.let { redirectUrl ->
                    navigateToUrlEvent.emit(redirectUrl)
                }
            },
            onAction = { handleChangePaymentState(it) },
            errorDecoder = errorParser,
        )
    }

    private fun onCashPaymentClicked(
        loadedState: RidePaymentUiModel,
        paymentInfo: PassengerShare,
    ) {
        val redesignEnabled = appConfig()?.torvoVelRedesign?.changeToCashWarning == true
        if (redesignEnabled) {
            logger.navigatedToCashWarning()
            navigateToCashWarningEvent.tryEmit(Unit)
        } else {
            logger.changePaymentMethodToCashClicked()
            // The passenger's full share is sent as the amount for the cash change.
            changeRidePayment(loadedState, PurchaseMethod.Cash, paymentInfo.passengerShare)
        }
    }

    private fun onCreditPaymentClicked(loadedState: RidePaymentUiModel) {
        val creditUiModel = loadedState.methods.credit
        when (creditUiModel?.state) {
            CreditState.Eligible -> {
                logger.bnplActivationClicked()
                val generalRegisterEnabled =
                    appConfig()?.bnplConfig?.generalRegister == true
                // With general registration the activation call runs here. Otherwise the user must
                // enter a national code first.
                if (generalRegisterEnabled) {
                    activateBnpl(loadedState)
                } else {
                    navigateToNationalCodeEvent.tryEmit(Unit)
                }
            }
            CreditState.Sufficient -> {
                logger.changePaymentMethodToBNPL()
                // No top-up amount applies when switching to BNPL, so 0 is sent.
                changeRidePayment(loadedState, PurchaseMethod.BNPL, 0)
            }
            CreditState.Debt -> {
                logger.bnplSettlementClicked(BnplSettlementMode.EarlyPay)
                payBnplDebt(loadedState)
            }
            CreditState.Overdue -> {
                // A null or zero penalty is logged as Overdue. Only a positive penalty counts as
                // Penalty.
                val hasPenalty = loadedState.methods.credit?.penalty?.let { it > 0 } ?: false
                logger.bnplSettlementClicked(
                    if (hasPenalty) BnplSettlementMode.Penalty else BnplSettlementMode.Overdue,
                )
                payBnplDebt(loadedState)
            }
            CreditState.Insufficient -> {
                logger.bnplSettlementClicked(BnplSettlementMode.InsufficientEarlyPay)
                payBnplDebt(loadedState)
            }
            else -> Unit
        }
    }

    private fun onDebitPaymentClicked(
        paymentConfig: RidePaymentMethods,
        paymentInfo: PassengerShare,
        loadedState: RidePaymentUiModel,
    ) {
        val state = loadedState.paymentState
        when (state) {
            is PayWithDebit -> {
                // The same payAmount goes to the new charge flow, the external wallets screen or
                // IPG, depending on which path handles it.
                val chargeAmount = state.payAmount
                if (tryEmitNewChargeMethod(chargeAmount)) return
                val hasDirectDebit = paymentConfig.debit.hasInstantDirectDebitPay
                val hasWallets = paymentConfig.debit.externalWallets.isNotEmpty() || paymentConfig.debit.hasTara
                // The logged flag is true exactly when the user will be sent to the external
                // wallets screen, not to IPG.
                logger.increaseCreditClicked(when{
                    hasDirectDebit || hasWallets -> true
                    else -> false
                })
                when {
                    hasDirectDebit || hasWallets -> {
                        // The remote setting is reloaded when the wallets screen opens. This runs
                        // in its own coroutine, so navigation does not wait for it.
                        refreshPaymentSetting()
                        navigateToExternalWalletsEvent.tryEmit(chargeAmount)
                    }
                    else -> {
                        changeRidePayment(loadedState, PurchaseMethod.IPG, chargeAmount)
                    }
                }
            }
            is SwitchToDebit -> {
                logger.changePaymentMethodToSollafenWallet()
                // The full share is sent, as for cash, rather than a top-up amount.
                changeRidePayment(loadedState, PurchaseMethod.SollafenWallet, paymentInfo.passengerShare)
            }
            else -> Unit
        }
    }

    private fun activateBnpl(loadedState: RidePaymentUiModel) {
        executeLoadable(
            currentState = loadedState.buttonState,
            task = {
                val activateBnplResult = generalActivateBNPLUseCase.execute()
                activateBnplResult.redirectUrl?.let { redirectUrl ->
                    navigateToUrlEvent.emit(redirectUrl)
                }
                activateBnplResponseEvent.emit(activateBnplResult.message to activateBnplResult.toastType)
            },
            onAction = ::handleActivateBnplState,
            errorDecoder = errorParser,
        )
    }

    private fun refreshPaymentSetting() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                fetchRemotePaymentSetting.execute("")
            } catch (cause: Throwable) {
                cause.printStackTrace()
            }
        }
    }

    private fun payBnplDebt(loadedState: RidePaymentUiModel) {
        executeLoadable(
            currentState = loadedState.buttonState,
            task = {
                val paidDebtUrl = rechargeBnplUseCase()
                navigateToUrlEvent.emit(paidDebtUrl)
            },
            onAction = { state ->
                handlePayBnplDebtState(state)
            },
            errorDecoder = errorParser,
        )
    }

    private fun handlePayBnplDebtState(state: Resource<Unit>) {
        state.onFailed { _, message ->
            if (message != null) {
                apiFailureMessageEvent.tryEmit(message)
            }
        }
        applyState {
            copy(payment = payment.map { oldState ->
                oldState.copy(buttonState = state)
            })
        }
    }

    private fun handleChangePaymentState(state: Resource<Unit>) {
        state.onFailed { _, message ->
            if (message != null) {
                apiFailureMessageEvent.tryEmit(message)
            }
        }
        applyState {
            copy(payment = payment.map { oldState ->
                oldState.copy(buttonState = state)
            })
        }
    }

    private fun submitPromotionAction(action: PaymentPromotion.Action.ApiCall) {
        // The promotion call tracks its own loadable in lastLoadable rather than the payment
        // buttonState, so its progress never changes the payment button.
        executeLoadable(
            currentState = lastLoadable,
            task = {
                val response = submitPaymentPromotionAction.execute(action.url, action.body ?: "{}")
                val redirectUrl = response.redirectUrl
                if (redirectUrl != null)
                    navigateToUrlEvent.emit(redirectUrl)
                activateBnplResponseEvent.emit(response.message to response.toastType)
            },
            onAction = ::handleSubmitPromotionState,
            errorDecoder = errorParser,
        )
    }

    private fun handleSubmitPromotionState(state: Resource<Unit>) {
        state.onFailed { _, message ->
            if (message != null) {
                apiFailureMessageEvent.tryEmit(message)
            }
        }
        // Keep the latest state so the next submit passes it back as arg.
        lastLoadable = state
    }

    data class State(
        val payment: Resource<RidePaymentUiModel> = Idle,
        val promotion: PaymentPromotionUiModel? = null,
        val directDebitError: String? = null,
        val bnplError: String? = null,
    )

}

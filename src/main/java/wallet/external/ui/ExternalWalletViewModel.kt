/*
 * Builds the list of ways to pay a fixed amount (bank card through an IPG link, direct debit,
 * Tara, and each external wallet), tracks which one is selected, and sends a submit to the
 * matching payment path. All screen data lives in one immutable State that is replaced through
 * applyState. Navigation to Tara and error messages go out as single events. Payment calls run
 * through executeLoadable, and each Resource they report is written into paymentStatus or
 * taraPaymentStatus. The gallaRo flag decides whether direct debit is offered, whether partial
 * wallet payment applies, and which use case supplies the IPG link or the Tara token.
 */
package wallet.external.ui

import action.logger.UserEventLogger
import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.extensions.executeLoadable
import app.architecture.StatefulFlowViewModel
import app.ui.badge.toUiModel
import app.wallet.usecase.IdentifiedStringFetcher
import app.credit.CreditDataStore
import externalwallet.WalletItemState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import payment.directdebit.ActionExecutor
import payment.directdebit.GetDirectDebitContractUseCase
import payment.directdebit.PayUseCaseContract
import payment.directdebit.UpdatePaymentMethodUseCase
import tara.wallet.PayTaraIpgUseCase
import tara.wallet.TaraWalletRepository
import taxi.tap30.passenger.domain.entity.GeneralFeatureConfig
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

/**
 * amount is the sum to pay and also seeds State.chargeAmount; later code compares the two to
 * decide whether the user still has to pay more.
 */
class ExternalWalletViewModel(
    private val amount: Long,
    private val gallaRo: Boolean,
    private val creditDataStore: CreditDataStore,
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val submitWalletPaymentUseCase: PayTaraIpgUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val errorParser: ErrorMessageParser,
    private val logUserEvent: UserEventLogger,
    private val offRideIncreaseBalanceUseCase: IdentifiedStringFetcher,
    private val payDirectDebitUseCase: PayUseCaseContract,
    private val taraWalletRepository: TaraWalletRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<ExternalWalletViewModel.State>(
    initialState = State(chargeAmount = amount),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Carries the original amount paired with the token that the Tara call returned.
     */
    private val _navigateToTaraFlow = MutableSingleEventFlow<Pair<Long, String>>()
    val navigateToTara = _navigateToTaraFlow.asSingleEventFlow()

    private val _errorMessageFlow = MutableSingleEventFlow<String>()
    val errorMessageFlow = _errorMessageFlow.asSingleEventFlow()

    init {
        // Starts collecting as soon as the model is created, so the option list fills before the
        // user can select anything.
        observeOnExternalWallets()
    }

    /**
     * runCatching wraps the whole collect, so an exception from either flow ends observation and
     * the last built list stays in State.
     */
    private fun observeOnExternalWallets() = viewModelScope.launch(ioDispatcher()) {
        runCatching {
            combine(
                creditDataStore.getPaymentSettingFlow(),
                getDirectDebitContract.execute(),
            ) { setting, directDebit ->
                setting to directDebit
            }.collect { (setting, directDebit) ->
                applyState { val state = this
                    // Every emission from either flow rebuilds the whole list, which resets the
                    // selection to the bank card and drops any earlier choice.
                    state.copy(
                        externalWallets = buildWalletOptions(setting, directDebit)
                    )
                }
            }
        }.onFailure { it.printStackTrace() }
    }

    private fun buildWalletOptions(
        setting: PaymentSetting?,
        directDebit: SollafenDirectDebit?
    ): ImmutableList<WalletItemState> = buildList {
        val canPayWithDirectDebit = canPayWithDirectDebit(directDebit)
        // The bank card is always present and starts selected, so submitPaymentClicked has a
        // selection from the first build on.
        add(WalletItemState.BankCardItem(selected = true))
        if (canPayWithDirectDebit) {
            add(
                WalletItemState.DirectDebitItem(
                    selected = false,
                    providerHealth = directDebit?.providerHealth?.toUiModel(),
                )
            )
        }
        // takeIf gives null unless the Tara config flag is on and the info is eligible, so a Tara
        // item is added only when both hold.
        setting?.taraWalletInfo
            ?.takeIf { isTaraWalletEnabled() && it.isEligible }
            ?.let { add(WalletItemState.TaraItem(selected = false)) }

        // External wallets are appended in the order the setting lists them; a null setting adds
        // none.
        setting?.externalWallets.orEmpty().forEach { wallet ->
            add(
                WalletItemState.ExternalWalletItem(
                    walletId = wallet.walletId,
                    walletName = wallet.walletName,
                    walletIcon = wallet.walletIcon,
                    balance = wallet.balance,
                    balanceText = wallet.balanceText,
                    selected = false,
                )
            )
        }
    }.toImmutableList()

    fun walletSelected(wallet: WalletItemState) {
        // Selection is frozen while the IPG link or the shared paymentStatus is Loading, so the
        // chosen option cannot change during a request.
        currentState.let { state ->
            if (state.ipgUrl is Loading || state.paymentStatus is Loading) return
        }
        if (wallet.isDisabled) return
        applyState { this.withSelectedWallet(wallet) }
    }

    /**
     * Recomputes every flag so that at most one item is selected. External wallets match by
     * walletId: picking "w2" from w1 and w2 sets only w2 and clears the bank card. Direct debit
     * stays unselected if it is disabled.
     */
    private fun State.withSelectedWallet(selected: WalletItemState) = copy(
        externalWallets = externalWallets.map { wallet ->
            when (wallet) {
                is WalletItemState.ExternalWalletItem ->
                    wallet.copy(selected = selected is WalletItemState.ExternalWalletItem && wallet.walletId == selected.walletId)

                is WalletItemState.BankCardItem ->
                    wallet.copy(selected = selected is WalletItemState.BankCardItem)

                is WalletItemState.TaraItem ->
                    wallet.copy(selected = selected is WalletItemState.TaraItem)

                is WalletItemState.DirectDebitItem ->
                    wallet.copy(selected = selected is WalletItemState.DirectDebitItem && !wallet.isDisabled)
            }
        }.toImmutableList()
    )

    /**
     * A null contract fails the Active check, and the smart cast after that check lets
     * autoRidePayEnabled be read without a null test.
     */
    private fun canPayWithDirectDebit(directDebit: SollafenDirectDebit?): Boolean {
        return gallaRo &&
            directDebit?.status == SollafenDirectDebit.Status.Active &&
            !directDebit.autoRidePayEnabled
    }

    fun payWithExternalIpg() {
        // The open flag is set before the early return, so a link that is already loaded or
        // loading still opens once it is there.
        applyState { this.startIpgRequest() }
        // Only Idle or Failure starts a new request, which avoids a second request for the same
        // link.
        if (state.value.ipgUrl is Success || state.value.ipgUrl is Loading) return
        requestIpgLink()
    }

    private fun State.startIpgRequest() = copy(
        shouldOpenIPGUrl = true,
    )

    private fun requestIpgLink() {
        logUserEvent.log("in_ride_payment_external_wallet_ipg_clicked")
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Setting Loading inside the coroutine also blocks walletSelected until the link
                // or a Failure arrives.
                applyState {
                    this.copy(
                        ipgUrl = Loading,
                    )
                }
                // Off ride the link comes straight from the balance use case. In ride the ride's
                // payment method is switched to IPG, and a missing second element or URL gives
                // null.
                val paymentResult = if (gallaRo.not()) {
                    offRideIncreaseBalanceUseCase.execute(amount)
                } else {
                    updatePaymentMethodUseCase.execute(PurchaseMethod.IPG, amount).second?.fullUrl()
                }
                paymentResult
            }.onSuccess { ipgUrl ->
                applyState { this.setPaymentLink(ipgUrl) }
            }.onFailure {
                it.printStackTrace()
                applyState { val state = this
                    state.copy(
                        ipgUrl = Failure(
                            throwable = it,
                            title = errorParser.parse(it)
                        )
                    )
                }
            }
        }
    }

    /**
     * A null link still counts as Success and is stored as an empty string.
     */
    private fun State.setPaymentLink(ipgUrl: String?) =
        copy(
            ipgUrl = Success(
                ipgUrl.orEmpty()
            ),
        )

    fun errorShown() {
        // Returning to Idle lets the next payWithExternalIpg request a fresh link.
        applyState { this.copy(ipgUrl = Idle) }
    }

    fun submitPaymentClicked() {
        // Does nothing when no item is selected.
        val selectedWallet = currentState.getSelectedWallet() ?: return
        if (selectedWallet.isDisabled) return
        when (selectedWallet) {
            is WalletItemState.BankCardItem -> {
                payWithExternalIpg()
            }

            is WalletItemState.ExternalWalletItem -> {
                val chargeAmount = resolveChargeAmount(selectedWallet) ?: return
                logUserEvent.log(
                    "in_ride_payment_increase_balance_external_wallet_clicked",
                    mapOf(
                        "amountToPay" to chargeAmount,
                        "amount" to amount,
                        "walletName" to selectedWallet.walletName
                    )
                )
                // The charge amount is stored before paying so the screen can show shouldPayMore
                // and the partial sum while the payment runs.
                applyState { this.onChargeAmountChanged(chargeAmount) }

                payWithExternalWallet(
                    walletId = selectedWallet.walletId,
                    chargeAmount = chargeAmount
                )
            }

            is WalletItemState.DirectDebitItem -> payWithDirectDebit()

            is WalletItemState.TaraItem -> payWithTara()
        }
    }

    /**
     * With partial pay enabled and in ride, the charge is capped at the wallet balance: a charge
     * of 50000 against a balance of 30000 becomes 30000. Otherwise the full chargeAmount is
     * charged whatever the balance.
     */
    private fun resolveChargeAmount(selectedWallet: WalletItemState.ExternalWalletItem): Long? {
        val partialExternalWalletPayConfig = getPartialExternalWalletPayConfig()
        return if (
            partialExternalWalletPayConfig?.enable == true &&
            gallaRo
        ) {
            state.value.chargeAmount.takeIf { chargeAmount ->
                chargeAmount <= selectedWallet.balance
            } ?: selectedWallet.balance
        } else {
            state.value.chargeAmount
        }
    }

    private fun getPartialExternalWalletPayConfig(): GeneralFeatureConfig? {
        // Reads the current config value; a null config means partial pay is off.
        val appConfig = getAppConfigUseCase.execute().value
        val partialExternalWalletPayConfig = appConfig?.partialNordeLorPay
        return partialExternalWalletPayConfig
    }

    private fun State.getSelectedWallet(): WalletItemState? {
        return externalWallets.firstOrNull { it.selected }
    }

    private fun payWithDirectDebit() = executeLoadable(
        currentState = currentState.paymentStatus,
        task = {
            payDirectDebitUseCase.execute(amount.toInt())
        },
        onAction = ::bindIpgPaymentStatus,
        errorDecoder = errorParser
    )

    private fun bindIpgPaymentStatus(platformStatus: Resource<Unit>) {
        // When the Resource reports a loaded result, a payment-setting refresh is requested before
        // the status is stored.
        platformStatus.onLoad { fetchPaymentSetting() }
        applyState { this.onIpgPaymentStatusChanged(platformStatus) }
    }

    /**
     * External wallet payments report into the same paymentStatus field as direct debit, so one
     * in-flight guard covers both.
     */
    private fun payWithExternalWallet(walletId: String, chargeAmount: Long) = executeLoadable(
        currentState = currentState.paymentStatus,
        task = {
            submitWalletPaymentUseCase.execute(walletId, chargeAmount)
        },
        onAction = ::bindDirectDebitPaymentStatus,
        errorDecoder = errorParser
    )

    /**
     * Tara keeps its own taraPaymentStatus, which walletSelected does not check. In ride a missing
     * token becomes an empty string; off ride the repository returns it.
     */
    private fun payWithTara() = executeLoadable(
        currentState = currentState.taraPaymentStatus,
        task = {
            // In ride, the ride's payment method is switched to Tara, whose token Tara's page reads.
            if (gallaRo) updatePaymentMethodUseCase.execute(PurchaseMethod.TaraIPG, amount).second?.token.orEmpty()
            else taraWalletRepository.initiatePayment(amount)
        },
        onAction = ::bindTaraPaymentStatus,
        errorDecoder = errorParser
    )

    private fun bindTaraPaymentStatus(platformStatus: Resource<String>) {
        // State is updated first; then a loaded token triggers navigation, and a failure is
        // emitted only if it carries a parsed message.
        applyState { this.onTaraPaymentStatusChanged(platformStatus) }
        platformStatus.onLoad { token ->
            _navigateToTaraFlow.tryEmit(amount to token)
        }
        platformStatus.onFailed { _, errorMessage ->
            if (errorMessage != null) {
                _errorMessageFlow.tryEmit(errorMessage)
            }
        }
    }

    private fun State.onTaraPaymentStatusChanged(platformStatus: Resource<String>) =
        copy(
            taraPaymentStatus = platformStatus
        )

    private fun bindDirectDebitPaymentStatus(platformStatus: Resource<Unit>) {
        platformStatus.onLoad { fetchPaymentSetting() }
        applyState { this.onDirectDebitPaymentStatusChanged(platformStatus) }
    }

    private fun fetchPaymentSetting() {
        fetchPaymentSettingUseCase.execute()
    }

    private fun State.onIpgPaymentStatusChanged(platformStatus: Resource<Unit>) =
        copy(
            paymentStatus = platformStatus
        )

    private fun State.onDirectDebitPaymentStatusChanged(platformStatus: Resource<Unit>) =
        copy(
            paymentStatus = platformStatus
        )

    /**
     * Example: with an amount of 50000 and a charge of 30000, shouldPayMore is true and
     * walletPaymentAmount is 30000.
     */
    private fun State.onChargeAmountChanged(chargeAmount: Long) = copy(
        shouldPayMore = chargeAmount < amount,
        walletPaymentAmount = chargeAmount
    )

    /**
     * A missing config or missing Tara entry counts as disabled.
     */
    private fun isTaraWalletEnabled() = getAppConfigUseCase.execute().value
        ?.taraNordeLor
        ?.enable == true

    /**
     * chargeAmount has no default and must be given. walletPaymentAmount stays 0 until an external
     * wallet payment is submitted.
     */
    data class State(
        val externalWallets: ImmutableList<WalletItemState> = persistentListOf(),
        val ipgUrl: Resource<String> = Idle,
        val shouldOpenIPGUrl: Boolean = false,
        val chargeAmount: Long,
        val paymentStatus: Resource<Unit> = Idle,
        val taraPaymentStatus: Resource<String> = Idle,
        val shouldPayMore: Boolean = false,
        val walletPaymentAmount: Long = 0
    )
}

/*
 * Builds the payment screen state by combining the payment card list, the chosen top-up amount and
 * the loaded BNPL transaction state into card UI models, a focused card index and prices to pay.
 * Click handlers all go through updatePaymentMethod, which lets only one action run at a time by
 * recording it in inProgressActions. It then stores the outcome in loadablePaymentMethodUpdate
 * until the UI calls onPaymentMethodUpdateConsumed. The init block starts the combined observation
 * and the BNPL state load, whose results flow back into the same combine.
 */
package payment.main

import androidx.lifecycle.viewModelScope
import app.collections.stableSetOf
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.payment.option.RidePaymentComplementarySollafenWalletInfo
import app.payment.option.toUiModel
import app.paymentcard.PaymentCardUiModel
import app.payment.usecase2.FetchRemotePaymentSetting
import app.payment.usecase2.PaymentMethodUpdate
import app.util.orZero
import bnpl2.BNPLTransactionState as BnplTransactionState
import inappalert.SetInAppAlertUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import payment.directdebit.GetDirectDebitContractUseCase
import payment.directdebit.UpdatePaymentMethodUseCase
import payment.method.GetPaymentCardsList
import payment.method.PaymentCard
import payment.method.PaymentCardSelector
import payment.promotion.BnplPromotionItem
import payment.promotion.TaraPromotionItem
import payment.promotion.toUiModel
import payment.tara.RidePaymentComplementaryTaraInfo
import payment.tara.toUiModel
import payment.ui2.PaymentAction
import payment.ui2.PaymentCardStatusContent
import ride.selection.GetBNPLTransactionStateUseCase
import ride.selection.RidePaymentComplementaryBnplInfo
import ride.selection.toUiModel
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import inappalert.InAppAlert
import app.credit.CreditDataStore
import app.architecture.StatefulFlowViewModel

/**
 * Holds the payment cards list, the focused card, the top-up state and payment method updates.
 */
class PaymentMainViewModel(
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val getPaymentCardsList: GetPaymentCardsList,
    private val getLandingPaymentCard: PaymentCardSelector,
    private val setInAppAlertUseCase: SetInAppAlertUseCase,
    private val fetchRemotePaymentSetting: FetchRemotePaymentSetting,
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
    private val creditDataStore: CreditDataStore,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val errorParser: ErrorMessageParser,
    private val getBNPLTransactionStateUseCase: GetBNPLTransactionStateUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PaymentMainViewModel.MainUiState>(
    initialState = MainUiState(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Last card returned by the landing card selector; focus jumps to the landing card only when
     * this changes, otherwise the user's focused index is kept.
     */
    private var selectedCard: PaymentCard? = null
    /**
     * Mirrors MainUiState.topUp as a flow so that a top-up change re-runs the combine and
     * recomputes the Sollafen wallet price.
     */
    private val topUpState: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * In the shown code this is written only by getBNPLTransactionState; it starts as Idle so the
     * combine is not held back waiting for it.
     */
    private val paymentMethodUpdateState =
        MutableStateFlow<Resource<BnplTransactionState?>>(Idle)

    /**
     * The observation starts before the BNPL load, so the card list's first emission is combined
     * with Idle and the BNPL cards are rebuilt once the load publishes its result.
     */
    init {
        observePaymentCardsWithContent()
        getBNPLTransactionState()
    }

    fun onIncreaseCreditClick() {
        // The setting refresh is launched and not awaited, so the update below runs at once with
        // the price already in state.
        if (externalWalletIsAvailable()) {
            refreshPaymentSetting()
        }
        // The amount includes any selected top-up, since sollafenWalletPriceToPay is the wallet
        // price plus topUp.
        updatePaymentMethod(
            method = PurchaseMethod.IPG,
            action = PaymentAction.IncreaseCredit,
            amount = currentState.sollafenWalletPriceToPay
        )
    }

    fun onPayRideWithTaraClick() {
        updatePaymentMethod(
            method = PurchaseMethod.TaraIPG,
            action = PaymentAction.PayRideByTara,
            amount = currentState.taraPriceToPay
        )
    }

    /**
     * No amount is given, so the use case receives the default of 0.
     */
    fun onChangePaymentMethodToCashClick() {
        updatePaymentMethod(
            method = PurchaseMethod.Cash,
            action = PaymentAction.ChangePaymentMethodToCash
        )
    }

    fun onChangePaymentMethodToBnplClick() {
        updatePaymentMethod(
            method = PurchaseMethod.BNPL,
            action = PaymentAction.ChangePaymentMethodToBnpl
        )
    }

    fun onChangePaymentMethodToSollafenWalletClick() {
        updatePaymentMethod(
            method = PurchaseMethod.SollafenWallet,
            action = PaymentAction.ChangePaymentMethodToSollafenWallet,
            amount = currentState.sollafenWalletPriceToPay
        )
    }

    fun onSelectedPaymentCardChanged(index: Int) {
        applyState { copy(focusedCardIndex = index) }
    }

    fun onPaymentMethodUpdateConsumed() {
        applyState { copy(loadablePaymentMethodUpdate = Idle) }
    }

    /**
     * State is written before topUpState because toUiModels reads currentState.topUp rather than
     * the combined value, so the re-run must already see the new amount.
     */
    fun onTopUpClicked(value: Int?) {
        applyState { copy(topUp = value) }
        topUpState.value = value
    }

    private fun updatePaymentMethod(
        method: PurchaseMethod,
        action: PaymentAction,
        amount: Long = 0L
    ) {
        // Clicks made while any action is running are dropped; the action is marked synchronously
        // before launching, so a second click arriving before the coroutine starts is also
        // rejected.
        if (hasInProgressActions()) return
        markActionInProgress(action)
        viewModelScope.launch(ioDispatcher()) {
            // The outer runCatching only prints whatever escapes the inner success and failure
            // handling.
            runCatching {
                runCatching {
                    // The use case returns the updated method and its transaction, which are
                    // wrapped into a PaymentMethodUpdate for the UI.
                    val (updatedMethod, transaction) = updatePaymentMethodUseCase.execute(method, amount)
                    applyState {
                        copy(
                            loadablePaymentMethodUpdate = Success(
                                PaymentMethodUpdate(
                                    updatedMethod,
                                    transaction
                                )
                            )
                        )
                    }
                }.onFailure { throwable ->
                    applyState {
                        copy(
                            loadablePaymentMethodUpdate = Failure(
                                throwable,
                                errorParser.parse(throwable)
                            )
                        )
                    }
                }
                // Reached after both a success and a handled failure, which empties the set again
                // and re-enables interaction.
                removeActionInProgress(action)
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun hasInProgressActions(): Boolean = currentState.inProgressActions.isNotEmpty()

    private fun markActionInProgress(action: PaymentAction) {
        updateInProgressActions { actions -> actions.add(action) }
    }

    private fun removeActionInProgress(action: PaymentAction) {
        updateInProgressActions { actions -> actions.remove(action) }
    }

    /**
     * interactionEnabled is derived from the same new set, so it cannot disagree with
     * inProgressActions; e.g. removing IncreaseCredit from {IncreaseCredit} leaves an empty set
     * and interactionEnabled becomes true.
     */
    private fun updateInProgressActions(transform: (MutableSet<PaymentAction>) -> Unit) {
        applyState {
            val updatedActions = inProgressActions.toMutableSet().apply(transform).toImmutableSet()
            copy(
                interactionEnabled = updatedActions.isEmpty(),
                inProgressActions = updatedActions
            )
        }
    }

    /**
     * Reads the current flow values without waiting; a null payment setting counts as having no
     * external wallets, and the Tara path also needs the app config flag to be enabled.
     */
    fun externalWalletIsAvailable(): Boolean {
        val paymentSetting = creditDataStore.paymentSettingFlow.value
        val isExternalWalletAvailable = paymentSetting?.externalWallets
            .orEmpty()
            .isNotEmpty() ||
            // TARA as external wallet
            (paymentSetting?.taraWalletInfo?.isEligible == true && getAppConfigUseCase.execute().value?.taraNordeLor?.enable == true)
        return isExternalWalletAvailable || isDirectDebitActive()
    }

    private fun observePaymentCardsWithContent() {
        // combine emits only after every source has emitted once; topUpState and
        // paymentMethodUpdateState already hold values, so the card list's first emission drives
        // the first state.
        val paymentCardsWithContent = combine(
            getPaymentCardsList.execute(),
            topUpState,
            paymentMethodUpdateState
        ) { paymentCardList, topUp, paymentMethodUpdate ->
            val coercedIndex = resolveFocusedCardIndex(paymentCardList)
            // Built with the combined BNPL state so that BNPL cards reflect the latest loaded
            // transaction.
            val uiModels = paymentCardList.toUiModels(paymentMethodUpdate)
            applyState {
                copy(
                    paymentCardWithStatusContentList = Success(
                        PaymentCardWithStatusContentList(persistentListOf(*uiModels.toTypedArray()))
                    ),
                    focusedCardIndex = coercedIndex,
                    sollafenWalletPriceToPay = calculateSollafenWalletPrice(paymentCardList, topUp),
                    taraPriceToPay = calculateTaraPrice(paymentCardList),
                )
            }
        }
        viewModelScope.launch(ioDispatcher()) {
            // catch prints an upstream error, stores it as the card list failure and ends the
            // collection, so later emissions are no longer applied.
            paymentCardsWithContent.catch { throwable ->
                throwable.printStackTrace()
                applyState {
                    copy(
                        paymentCardWithStatusContentList = Failure(
                            throwable,
                            errorParser.parse(throwable)
                        )
                    )
                }
            }.collect()
        }
    }

    /**
     * Example: with 3 cards and a stored focus of 5, currentIndex is 2; with an empty list both
     * indices are coerced to 0. If the selector returns null while selectedCard is still null, the
     * cards are equal and the current index is kept.
     */
    private fun resolveFocusedCardIndex(paymentCardList: List<PaymentCard>): Int {
        val maxIndex = (paymentCardList.size - 1).coerceAtLeast(0)
        val currentIndex = currentState.focusedCardIndex.coerceIn(minimumValue = 0, maximumValue = maxIndex)
        val landingCard = getLandingPaymentCard.execute(paymentCardList)
        val landingIndex = paymentCardList.indexOfCard(landingCard).coerceIn(minimumValue = 0, maximumValue = maxIndex)

        return if (selectedCard != landingCard) {
            selectedCard = landingCard
            landingIndex
        } else {
            currentIndex
        }
    }

    private fun List<PaymentCard>.indexOfCard(card: PaymentCard?): Int {
        // A card that is not found gives -1, which is raised to 0 so the first card is focused.
        val index = indexOfFirst { it.key == card?.key }
        return index.coerceAtLeast(minimumValue = 0)
    }

    /**
     * Each card is mapped by the type of its complementary info; an unknown type throws, which
     * reaches the catch in observePaymentCardsWithContent and stops further updates.
     */
    private fun List<PaymentCard>.toUiModels(
        paymentMethodUpdate: Resource<BnplTransactionState?>
    ): List<PaymentCardWithStatusContent<PaymentCardUiModel>> = map { card ->
        when (val info = card.complementaryInfo) {
            is RidePaymentComplementarySollafenWalletInfo -> info.toUiModel(currentState.topUp)
            is RidePaymentComplementaryBnplInfo -> {
                info.toUiModel(
                    bnplTransactionState = paymentMethodUpdate.data,
                    iconUrl = card.iconUrl
                )
            }
            is RidePaymentComplementaryTaraInfo -> {
                info.toUiModel()
            }
            is BnplPromotionItem -> info.toUiModel()
            is TaraPromotionItem -> info.toUiModel()
            else -> error("No payment card model for $info")
        }
    }

    private fun refreshPaymentSetting() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Failures are only printed; the click that triggered the refresh goes ahead
                // regardless.
                fetchRemotePaymentSetting.execute("")
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Uses only the first Sollafen wallet info; e.g. a priceToPay of 12000 with a top-up of 5000
     * gives 17000, and no wallet card with no top-up gives 0.
     */
    private fun calculateSollafenWalletPrice(
        list: List<PaymentCard>,
        value: Int?
    ): Long {
        val complementaryList = list.map {
            it.complementaryInfo
        }
        val sollafenWalletInfo = complementaryList.filterIsInstance<RidePaymentComplementarySollafenWalletInfo>().firstOrNull()
        return sollafenWalletInfo?.priceToPay.orZero() + value.orZero()
    }

    /**
     * Uses the first Tara info only and gives 0 when the list has none.
     */
    private fun calculateTaraPrice(list: List<PaymentCard>): Long {
        val complementaryList = list.map {
            it.complementaryInfo
        }
        val taraWalletInfo = complementaryList.filterIsInstance<RidePaymentComplementaryTaraInfo>().firstOrNull()
        return taraWalletInfo?.priceToPay.orZero()
    }

    /**
     * Passes the current resource and publishes each resource reported through onAction into
     * paymentMethodUpdateState, which makes the card combine run again.
     */
    private fun getBNPLTransactionState() {
        executeLoadable(
            currentState = paymentMethodUpdateState.value,
            task = { getBNPLTransactionStateUseCase.execute() },
            onAction = { paymentMethodUpdateState.value = it },
            errorDecoder = errorParser
        )
    }

    /**
     * A null contract gives false; an active contract counts only while automatic ride payment is
     * off.
     */
    private fun isDirectDebitActive(): Boolean {
        val sollafenDirectDebit = getDirectDebitContract.execute().value
        return sollafenDirectDebit?.status == SollafenDirectDebit.Status.Active && sollafenDirectDebit.autoRidePayEnabled.not()
    }

    fun showSuccessMessage(message: String) {
        // The alert is posted on the IO dispatcher and any failure is printed and dropped.
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                setInAppAlertUseCase.setInAppAlert(InAppAlert.Message(message = message))
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * The card list starts as Loading until the combine first emits; interactionEnabled and
     * inProgressActions are changed together only through updateInProgressActions.
     */
    data class MainUiState(
        val paymentCardWithStatusContentList: Resource<PaymentCardWithStatusContentList> = Loading,
        val focusedCardIndex: Int = 0,
        val sollafenWalletPriceToPay: Long = 0,
        val taraPriceToPay: Long = 0,
        val loadablePaymentMethodUpdate: Resource<PaymentMethodUpdate> = Idle,
        val interactionEnabled: Boolean = true,
        val topUp: Int? = null,
        val inProgressActions: ImmutableSet<PaymentAction> = stableSetOf(),
    )

    data class PaymentCardWithStatusContentList(
        val paymentCardWithStatusContentList: ImmutableList<PaymentCardWithStatusContent<PaymentCardUiModel>>
    ) {
        /**
         * Recomputed into a new persistent list on every read.
         */
        val paymentCards: ImmutableList<PaymentCardUiModel>
            get() = paymentCardWithStatusContentList.map {
                it.card
            }.let {
                persistentListOf(*it.toTypedArray())
            }

        /**
         * Gives null for an index outside the list instead of throwing.
         */
        fun getPaymentCardStatusContent(index: Int): PaymentCardStatusContent? {
            return paymentCardWithStatusContentList.getOrNull(index)?.statusContent
        }
    }
}

/*
 * Drives a wallet screen by combining the wallet state stream with a single remote refresh of the
 * direct-debit contract into a WalletData kept in State, while a separate observer keeps the
 * current payment promotion in State. Both observers start in init on the IO dispatcher and write
 * only through applyState. Promotion clicks either open a URL through the navigateToUrl event flow
 * or submit an API call whose loadable result drives the promotion button status. onResume picks
 * which payment settings to re-fetch, using flags that are set by first use and by URL navigation.
 */
package app.wallet.increasebalance

import analytics.UserEventLogger
import androidx.lifecycle.viewModelScope
import app.dispatch.DispatcherProvider
import app.basevm.BaseViewModel2 as BaseViewModel
import button.ButtonStatus
import domain.CreditInfo
import domain.DirectDebitConfig
import domain.WalletState
import app.error.ErrorParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import health.toUiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import loadable.executeLoadable
import logger.WalletUpdateHandler
import model.CreditState
import model.DebitState
import model.DirectDebitData
import model.PromotionItem
import model.ProviderDetails
import model.WalletData
import payment.FetchPaymentSettingUseCase
import payment.WalletPreferences
import promotion.RegistrationResponse
import promotion.WalletLogger
import payment2.WalletItemType as PaymentSettingType
import state.Destination
import state.EmptyState
import state.ErrorDestination
import state.LoadedState
import state.LoadingState
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion
import wallet.usecase.GetWalletPromotionUseCase
import wallet.usecase.GetWalletStateUseCase

class WalletViewModel(
    getWalletStateUseCase: GetWalletStateUseCase,
    getPaymentPromotionUseCase: GetWalletPromotionUseCase,
    private val submitPaymentPromotionAction: WalletLogger,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
    private val directDebitContractRepository: WalletPreferences,
    private val errorParser: ErrorParser,
    private val walletLogger: WalletUpdateHandler,
    private val logUserEvent: UserEventLogger,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<WalletViewModel.State>(State(), coroutineDispatcherProvider) {

    private val walletStateUseCase = getWalletStateUseCase
    private val paymentPromotionUseCase = getPaymentPromotionUseCase
    /**
     * Set to true just before any URL is opened, so that the next onResume re-fetches the
     * promotion settings. That onResume resets it to false, so the extra fetch happens only once.
     */
    var shouldRefreshPaymentPromotionOnResume = false
    /**
     * Stays false until the first onResume. That first call always fetches with the default
     * setting set.
     */
    var isInitialized = false

    /**
     * The three event flows live inside State. copy() reuses the same flow instances, so emitting
     * through currentState reaches the collectors that subscribed earlier.
     */
    data class State(
        val wallet: Destination<WalletData> = EmptyState,
        val promotion: PromotionItem? = null,
        val submitPromotion: Destination<Unit> = EmptyState,
        val navigateToUrl: MutableSingleEventFlow<String> = MutableSingleEventFlow(),
        val apiFailure: MutableSingleEventFlow<String> = MutableSingleEventFlow(),
        val promotionResponse: MutableSingleEventFlow<Pair<String, RegistrationResponse.ToastType>> = MutableSingleEventFlow(),
    )

    /**
     * Both observers are only launched here and do not block, so screenOpened is logged before
     * either of them has emitted.
     */
    init {
        observeWalletState()
        observePromotion()
        walletLogger.screenOpened()
    }
    /**
     * The default set holds only Promotion. onResume passes an empty set for plain resumes.
     */
    private fun fetchPaymentWallets(
        paymentSettingTypes: Set<PaymentSettingType> = setOf(PaymentSettingType.Promotion)
    ) {
        fetchPaymentSettingUseCase.execute(paymentSettingTypes)
    }
    private fun observePromotion() {
        // runCatching wraps the whole collection. Any exception ends promotion observation for the
        // life of the view model and is only printed.
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                paymentPromotionUseCase.execute().collect { promotion ->
                    promotion?.let {
                        logUserEvent.log(
                            "sollafen_pay_one_tap_promotion_shown",
                            mapOf(
                                "type" to it.button.action.toString(),
                                "source" to (it.source ?: "")
                            )
                        )
                    }
                    applyState {
                        copy(promotion = promotion?.toPromotionItem())
                    }
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
            }
        }
    }
    private fun observeWalletState() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // combine waits until both flows have emitted. The refresh flow emits LoadingState
                // first, so the wallet shows at once with a loading direct-debit part. Its final
                // Loaded or Error value is then re-paired with the latest wallet state.
                combine(
                    walletStateUseCase.execute(),
                    refreshDirectDebitContract()
                ) { walletState, refreshResult ->
                    walletState.buildWalletState(refreshResult)
                }.collect {
                    // Always stored as LoadedState. A failed contract refresh only shows up inside
                    // the direct-debit part of the data.
                    applyState { copy(wallet = LoadedState(it)) }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Runs against the current submitPromotion state and passes every Destination it produces,
     * loading included, to handleSubmitResult.
     */
    private fun submitPromotionAction(action: PaymentPromotion.Action.ApiCall) {
        executeLoadable(
            actionState = currentState.submitPromotion,
            loadAction = {
                val response = submitPaymentPromotionAction.execute(
                    requestUrl = action.url,
                    body = action.body
                )

                val redirectUrl = response.redirectUrl
                if (redirectUrl != null) {
                    // Set before the URL is emitted, so returning from the page triggers a
                    // promotion re-fetch in onResume.
                    shouldRefreshPaymentPromotionOnResume = true
                    currentState.navigateToUrl.emit(redirectUrl)
                } else {
                    // Without a redirect, the promotion settings are re-fetched right away. The
                    // toast below is emitted in both branches.
                    fetchPaymentWallets()
                }

                currentState.promotionResponse.emit(
                    response.message to response.toastType
                )
            },
            onAction = ::handleSubmitResult,
            errorParser = errorParser,
        )
    }

    /**
     * A failure first surfaces its fallback message, and State is then updated whatever the
     * outcome.
     */
    private fun handleSubmitResult(result: Destination<Unit>) {
        result.onFailed { throwable, fallbackMessage ->
            showApiFailure(throwable, fallbackMessage)
        }
        applyState {
            applySubmitResult(result, this)
        }
    }

    /**
     * Nothing is emitted when no fallback message exists. The throwable is not used here.
     */
    private fun showApiFailure(throwable: Throwable, fallbackMessage: String?) {
        fallbackMessage?.let { currentState.apiFailure.tryEmit(it) }
    }

    /**
     * LoadingState gives the promotion button the Loading status, while LoadedState or
     * ErrorDestination gives Idle. If no promotion is present, the field stays null.
     */
    private fun applySubmitResult(result: Destination<Unit>, state: State): State {
        return state.copy(
            promotion = currentState.promotion?.copy(
                status = when (result) {
                    is LoadingState -> ButtonStatus.Loading
                    else -> ButtonStatus.Idle
                }
            ),
            submitPromotion = result
        )
    }

    /**
     * A cold flow, so every collection repeats the remote call. observeWalletState collects it
     * once per view model.
     */
    private fun refreshDirectDebitContract(): Flow<Destination<Unit>> = flow {
        emit(LoadingState)
        val result = runCatching {
            directDebitContractRepository.getRemoteDirectDebitContract()
        }

        result
            .onSuccess { emit(LoadedState(Unit)) }
            .onFailure {
                // Cancellation is rethrown so that it ends the coroutine instead of being turned
                // into an error state.
                if (it is CancellationException) throw it
                emit(ErrorDestination(it, errorParser.parse(it)))
            }
    }

    fun backClicked() = walletLogger.backClicked()

    /**
     * The receiver may be null, and then both the label and the provider name are logged as null.
     */
    fun creditClicked(isExpandable: Boolean) = with(currentState.wallet.data?.creditState) {
        walletLogger.creditClicked(isExpandable, this?.stateLabel, this?.providerDetails?.name)
    }

    fun directDebitRowClicked() {
        // Reads the status through the Destination's data. An empty string is logged when any link
        // in the chain is null.
        val status = currentState.wallet.data?.debitState?.directDebitConfig?.data?.status
        walletLogger.directDebitRowClicked(status?.name.orEmpty())
    }

    fun increaseBalanceClicked(directDebitChecked: Boolean) =
        walletLogger.increaseBalanceClicked(directDebitChecked)

    /**
     * The when covers every CreditInfo subtype. Only Ready, Limited and Blocked carry
     * canSwitchServices and health, and only Ready carries a balance.
     */
    private fun CreditInfo.mapCreditState(): CreditState = when (this) {
        is CreditInfo.Ready -> CreditState.Ready(
            commercialBalance = this.balance,
            providerDetails = mapProviderDetails(),
            canSwitchServices = canSwitchServices,
            healthUi = providerHealth?.toUiModel()
        )

        is CreditInfo.Limited -> CreditState.Limited(
            providerDetails = mapProviderDetails(),
            canSwitchServices = canSwitchServices,
            healthUi = providerHealth?.toUiModel()
        )

        is CreditInfo.Low -> CreditState.Low(
            threshold = this.threshold,
            providerDetails = mapProviderDetails()
        )

        is CreditInfo.Blocked -> CreditState.Blocked(
            providerDetails = mapProviderDetails(),
            canSwitchServices = canSwitchServices,
            healthUi = providerHealth?.toUiModel()
        )

        is CreditInfo.Redirect -> CreditState.Redirect(
            maxThreshold = this.maxThreshold,
            redirectUrl = this.redirectLink,
            providerDetails = mapProviderDetails()
        )
    }

    fun moreProvidersClicked() = with(currentState.wallet.data?.creditState) {
        walletLogger.moreProvidersClicked(this?.stateLabel, this?.providerDetails?.name)
    }

    /**
     * The provider's overlayIcon becomes the image URL.
     */
    private fun CreditInfo.mapProviderDetails(): ProviderDetails = ProviderDetails(
        name = providerDetails.name,
        imageUrl = providerDetails.overlayIcon,
    )

    /**
     * Branches are checked in order. If the flag is set before the first resume, the first branch
     * still runs and the flag stays true, so the second resume also fetches promotions.
     */
    fun onResume() {
        when {
            !isInitialized -> {
                fetchPaymentWallets()
                isInitialized = true
            }

            shouldRefreshPaymentPromotionOnResume -> {
                shouldRefreshPaymentPromotionOnResume = false
                fetchPaymentWallets()
            }

            else -> {
                // Plain resumes call the use case with no setting types.
                fetchPaymentWallets(emptySet())
            }
        }
    }

    fun promotionClicked() {
        // Does nothing when no promotion is loaded.
        val promotion = currentState.promotion ?: return
        logUserEvent.log(
            "sollafen_pay_one_tap_promotion_button_clicked",
            mapOf(
                "type" to promotion.button.action.toString(),
                "source" to (promotion.source ?: "")
            )
        )
        // A Redirect opens the URL and arms the refresh on resume, while an ApiCall goes through
        // the loadable submit.
        when (val action = promotion.button.action) {
            is PaymentPromotion.Action.Redirect -> {
                shouldRefreshPaymentPromotionOnResume = true
                currentState.navigateToUrl.tryEmit(action.url)
            }

            is PaymentPromotion.Action.ApiCall -> submitPromotionAction(action)
        }
    }

    private fun WalletState.buildWalletState(
        refreshResult: Destination<Unit>
    ): WalletData {
        val debitBalance = debitState.balance
        // A failed contract refresh is ignored while a direct debit config is already known.
        val effectiveRefreshResult = if (
            refreshResult is ErrorDestination &&
            this.debitState.directDebitConfig != null
        ) {
            LoadedState(Unit)
        } else {
            refreshResult
        }

        // Loading stays loading, and a loaded result becomes LoadedState holding the mapped
        // config, which may be null. For example, a failed refresh with a known config shows that
        // config, but a failed refresh with no config stays an error.
        val directDebitState = effectiveRefreshResult.map {
            mapDirectDebitState()
        }

        // A null credit state leaves WalletData without a credit part.
        val bnplState = creditState?.mapCreditState()

        return WalletData(
            debitState = DebitState(
                balance = debitBalance,
                directDebitConfig = directDebitState
            ),
            creditState = bnplState
        )
    }

    private fun WalletState.mapDirectDebitState(): DirectDebitData? {
        // Returns null when the wallet has no direct-debit config.
        val walletDirectDebitConfig = debitState.directDebitConfig ?: return null
        return DirectDebitData(
            status = when (walletDirectDebitConfig.status) {
                DirectDebitConfig.Status.Active -> DirectDebitData.Status.Active
                DirectDebitConfig.Status.Inactive -> DirectDebitData.Status.Inactive
                DirectDebitConfig.Status.DailyLimitReached -> DirectDebitData.Status.DailyLimitReached
                DirectDebitConfig.Status.Expired -> DirectDebitData.Status.Expired
            },
            maxTransactionAmount = walletDirectDebitConfig.maxTransactionAmount,
            healthUi = walletDirectDebitConfig.providerHealth?.toUiModel()
        )
    }

    /**
     * Arms the resume refresh just as a Redirect promotion does before opening the URL.
     */
    fun registrationPromotionClicked(url: String) {
        shouldRefreshPaymentPromotionOnResume = true
        currentState.navigateToUrl.tryEmit(url)
    }

    fun transactionsClicked() = walletLogger.transactionsClicked()
}

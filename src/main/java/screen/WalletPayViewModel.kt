/*
 * Backs a wallet payment screen by starting background jobs on the IO dispatcher that fetch
 * payment settings, refresh the direct debit contract and stream wallet state and the payment
 * promotion into one State. Wallet emissions become Success resources built by
 * WalletStateSource.toUiModel and mapCreditState, while promotion emissions replace the promotion
 * field. One-off outcomes, such as URLs to open, API failure messages and toast pairs, go through
 * single-event flows held in State instead of state fields. Click handlers read the current state
 * to log analytics, and promotionClicked either emits a redirect URL or submits the promotion API
 * call.
 */
package screen

import androidx.lifecycle.viewModelScope
import app.activation.ActivationResponse
import app.activation.PromotionApplier
import sollafen.pay.analytics.WalletAnalytics as WalletPayAnalytics
import app.bnpl.ui.toUiModel
import app.ui.badge.toUiModel
import designsystem.button.ButtonState
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import app.extensions.executeLoadable
import payment.directdebit.ActionExecutor
import payment.directdebit.DirectDebitContractRepository
import kotlinx.coroutines.launch
import action.logger.UserEventLogger
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion
import app.bnpl.ui.CreditProviderDetailsUiModel
import app.bnpl.ui.DebitStateUiModel
import app.bnpl.ui.DirectDebitStateUiModel
import app.bnpl.ui.PaymentPromotionUiModel
import app.bnpl.ui.ProviderStateUiModel
import app.bnpl.ui.WalletStateUiModel
import wallet.usecase.PaymentPromotionUseCase
import wallet.usecase.WalletStateUseCase
import app.payment.wallet.DirectDebitState
import app.payment.wallet.SwitchEligibility
import app.payment.wallet.WalletStateSource

class WalletPayViewModel(
    private val walletStateUseCase: WalletStateUseCase,
    private val paymentPromotionUseCase: PaymentPromotionUseCase,
    private val submitPaymentPromotionAction: PromotionApplier,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val directDebitContractRepository: DirectDebitContractRepository,
    private val errorParser: ErrorMessageParser,
    private val walletLogger: WalletPayAnalytics,
    private val logUserEvent: UserEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<WalletPayViewModel.State>(
    State(),
    coroutineDispatcherProvider,
) {

  /**
   * Each call launches its own coroutine and returns at once, so the four jobs run concurrently,
   * and screenOpened is logged before any of them finishes.
   */
  init {
    fetchPaymentSettings()
    refreshDirectDebitContract()
    observeWalletState()
    observePromotion()
    walletLogger.screenOpened()
  }

  /**
   * The event flows are created only when State is first built; copy() passes the same flow
   * instances along, so collectors stay attached across every applyState.
   */
  data class State(
    val wallet: Resource<WalletStateUiModel> = Idle,
    val promotion: PaymentPromotionUiModel? = null,
    val submitPromotion: Resource<Unit> = Idle,
    val navigateToUrl: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
    val apiFailure: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
    val promotionResponse: WritableSingleEventFlow<Pair<String, ActivationResponse.ToastType>> =
      MutableSingleEventFlow(),
  )

  private fun observePromotion() {
    viewModelScope.launch(ioDispatcher()) {
      // An exception from the flow ends this collection for good and is only printed, so the last
      // promotion shown stays in state.
      runCatching {
        paymentPromotionUseCase.execute()
          .collect { promotion ->
            promotion?.let {
              // The shown event is logged only for a non-null promotion, with an empty string as
              // source when it has none.
              logUserEvent.log(
                "sollafen_pay_one_tap_promotion_shown",
                mapOf(
                  "type" to promotion.button.action.toString(),
                  "source" to (promotion.source ?: ""),
                ),
              )
            }
            // A null emission sets promotion to null, which also clears any button state held on
            // it.
            applyState {
              copy(promotion = promotion?.toUiModel())
            }
          }
      }.onFailure(Throwable::printStackTrace)
    }
  }

  private fun observeWalletState() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        // The first emission takes wallet from Idle straight to Success, with no Loading step; if
        // the flow fails, wallet keeps its last value and no error is recorded.
        walletStateUseCase.execute()
          .collect { walletState ->
            applyState { copy(wallet = Success(walletState.toUiModel())) }
          }
      }.onFailure(Throwable::printStackTrace)
    }
  }

  /**
   * The contract returned by the remote call is discarded here.
   */
  private fun refreshDirectDebitContract() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        // The inner runCatching keeps request failures from reaching printStackTrace.
        runCatching { directDebitContractRepository.getRemoteDirectDebitContract() }
      }.onFailure(Throwable::printStackTrace)
    }
  }

  /**
   * onAction gets each Resource from executeLoadable: a failure message goes to apiFailure, and
   * the promotion button shows Loading only while the resource is Loading.
   */
  private fun submitPromotionAction(action: PaymentPromotion.Action.ApiCall) {
    executeLoadable(
      currentState.submitPromotion,
      task = {
        with(submitPaymentPromotionAction.execute(action.url, action.body.orEmpty())) {
          // Navigation is emitted before the toast, and only when the response has a redirect URL.
          redirectUrl?.let {
            currentState.navigateToUrl.emit(it)
          }
          // Unlike the tryEmit calls elsewhere, emit is called from inside the task, so it may
          // suspend.
          currentState.promotionResponse.emit(message to toastType)
        }
      },
      onAction = {
        it.onFailed { _, message ->
          message?.let(currentState.apiFailure::tryEmit)
        }
        applyState {
          // If promotion became null in the meantime, it stays null and only submitPromotion is
          // updated.
          copy(
            promotion = currentState.promotion?.copy(
              buttonState = if (it is Loading) ButtonState.Loading else ButtonState.Enabled,
            ),
            submitPromotion = it,
          )
        }
      },
      errorDecoder = errorParser,
    )
  }

  /**
   * Public, so the screen can call it again; the result is ignored and the inner runCatching
   * absorbs failures of the call.
   */
  fun fetchPaymentSettings() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        runCatching { fetchPaymentSettingUseCase.execute() }
      }.onFailure(Throwable::printStackTrace)
    }
  }

  fun promotionClicked() {
    // Nothing is logged or done when no promotion is shown.
    val promotion = currentState.promotion ?: return
    logUserEvent.log(
      "sollafen_pay_one_tap_promotion_button_clicked",
      mapOf(
        "type" to promotion.button.action.toString(),
        "source" to (promotion.source ?: ""),
      ),
    )
    // A Redirect emits its URL directly, with no request and no loading state; only ApiCall goes
    // through submitPromotionAction.
    when (val action = promotion.button.action) {
      is PaymentPromotion.Action.ApiCall -> submitPromotionAction(action)
      is PaymentPromotion.Action.Redirect ->
        currentState.navigateToUrl.tryEmit(action.url)
    }
  }

  fun backClicked() {
    walletLogger.backClicked()
  }

  /**
   * The flag is passed to the logger unchanged.
   */
  fun increaseBalanceClicked(isServicesAvailable: Boolean) {
    walletLogger.increaseBalanceClicked(isServicesAvailable)
  }

  fun transactionsClicked() {
    walletLogger.transactionsClicked()
  }

  fun creditClicked(isButtonDisabled: Boolean) {
    // The safe-call chain logs null for the label and provider name when wallet data or credit
    // state is absent.
    val wallet = currentState.wallet.data
    walletLogger.creditClicked(
      isButtonDisabled,
      wallet?.creditState?.stateLabel,
      wallet?.creditState?.providerDetails?.name,
    )
  }

  fun directDebitRowClicked() {
    val wallet = currentState.wallet.data
    // Logs the enum name, for example "DailyLimitReached", or an empty string when there is no
    // direct debit config.
    walletLogger.directDebitRowClicked(
      wallet?.debitState?.directDebitConfig?.status?.name ?: "",
    )
  }

  fun moreProvidersClicked() {
    val wallet = currentState.wallet.data
    walletLogger.moreProvidersClicked(
      wallet?.creditState?.stateLabel,
      wallet?.creditState?.providerDetails?.name,
    )
  }

  /**
   * Each of the four direct debit statuses maps one-to-one, a missing direct debit config stays
   * null, and a null creditState gives a null creditState in the UI model.
   */
  fun WalletStateSource.toUiModel(): WalletStateUiModel {
    return WalletStateUiModel(
      debitState = DebitStateUiModel(
        balance = debitState.balance,
        directDebitConfig = debitState.directDebitConfig?.let { directDebitConfig ->
          DirectDebitStateUiModel(
            status = when (directDebitConfig.status) {
              DirectDebitState.DirectDebitStatus.Active -> DirectDebitStateUiModel.Status.Active
              DirectDebitState.DirectDebitStatus.Inactive -> DirectDebitStateUiModel.Status.Inactive
              DirectDebitState.DirectDebitStatus.DailyLimitReached -> DirectDebitStateUiModel.Status.DailyLimitReached
              DirectDebitState.DirectDebitStatus.Expired -> DirectDebitStateUiModel.Status.Expired
            },
            maxTransactionAmount = directDebitConfig.maxTransactionAmount,
            providerHealth = directDebitConfig.providerHealth?.toUiModel(),
          )
        },
      ),
      creditState = creditState?.let(::mapCreditState),
    )
  }

  /**
   * Only Active carries a balance, Eligible a threshold and RegistrationPromotion a max threshold
   * and redirect link; Active, Overdue and Penalty also pass canSwitchServices and mapped provider
   * health.
   */
  fun mapCreditState(source: SwitchEligibility): ProviderStateUiModel {
    return when (source) {
      is SwitchEligibility.Active -> ProviderStateUiModel.Active(
        source.balance,
        source.toUiModel(),
        source.canSwitchServices,
        source.providerHealth?.toUiModel(),
      )
      is SwitchEligibility.Eligible -> ProviderStateUiModel.Eligible(
        source.threshold,
        source.toUiModel(),
      )
      is SwitchEligibility.Overdue -> ProviderStateUiModel.Overdue(
        source.toUiModel(),
        source.canSwitchServices,
        source.providerHealth?.toUiModel(),
      )
      is SwitchEligibility.Penalty -> ProviderStateUiModel.Penalty(
        source.toUiModel(),
        source.canSwitchServices,
        source.providerHealth?.toUiModel(),
      )
      is SwitchEligibility.RegistrationPromotion -> ProviderStateUiModel.RegistrationPromotion(
        source.maxThreshold,
        source.redirectLink,
        source.toUiModel(),
      )
    }
  }

  /**
   * Only the provider's name and overlay icon are copied into the UI model.
   */
  fun SwitchEligibility.toUiModel(): CreditProviderDetailsUiModel {
    return CreditProviderDetailsUiModel(
      name = this.providerDetails.name,
      overlayIcon = this.providerDetails.overlayIcon,
    )
  }
}

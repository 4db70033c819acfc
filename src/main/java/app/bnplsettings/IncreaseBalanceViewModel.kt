/*
 * View model for a balance top-up screen that keeps the entered amount, the suggested top-up chips
 * and the state of a direct payment request in one State. Two collectors started at construction
 * fill the chips from payment settings and turn credit-store payment statuses into events. User
 * actions rewrite State through applyState, and paymentButtonClicked sends the amount down one of
 * three payment routes. One-off outcomes such as errors, redirect URLs and navigation go out
 * through event flows rather than State.
 */
package app.bnplsettings

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.extensions.executeLoadable
import app.architecture.StatefulFlowViewModel
import app.util.orZero
import app.wallet.usecase.IdentifiedStringFetcher
import app.credit.CreditDataStore
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.GetPaymentSettingsUseCase
import app.resource.Idle
import app.resource.Resource
import sollafen.pay.analytics.WalletAnalytics
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.PaymentStatus

class IncreaseBalanceViewModel(
  initialAmount: Long,
  private val creditDataStore: CreditDataStore,
  private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
  private val increaseBalanceUseCase: IdentifiedStringFetcher,
  private val errorParser: ErrorMessageParser,
  private val walletLogger: WalletAnalytics,
  private val getAppConfigUseCase: GetAppConfigUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<IncreaseBalanceViewModel.State>(
  initialState = State(amount = initialAmount),
  coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

  data class State(
    val amount: Long = 0L,
    val topUps: ImmutableList<TopUp> = persistentListOf(),
    val paymentState: Resource<Unit> = Idle,
  ) {

    data class TopUp(
      val amount: Int,
      val selected: Boolean = false,
    )
  }

  private val _navigateToExternalWalletSource = MutableSingleEventFlow<Long>()
  private val _redirectUrlSource = MutableSingleEventFlow<String>()
  private val _apiErrorMessageSource = MutableSingleEventFlow<String>()
  private val _enterAmountWarningSource = MutableSingleEventFlow<Unit>()
  private val _paymentCompleteSource = MutableSingleEventFlow<Unit>()
  private val _startChargeMethodsSource = MutableSingleEventFlow<Long>()

  /**
   * Each public flow is a read-only view of the private source above it, so only this class can
   * emit.
   */
  val navigateToExternalWalletFlow = _navigateToExternalWalletSource.asSingleEventFlow()
  val redirectUrlFlow = _redirectUrlSource.asSingleEventFlow()
  val apiErrorMessageFlow = _apiErrorMessageSource.asSingleEventFlow()
  val enterAmountWarningFlow = _enterAmountWarningSource.asSingleEventFlow()
  val paymentCompleteFlow = _paymentCompleteSource.asSingleEventFlow()
  val startChargeMethodsFlow = _startChargeMethodsSource.asSingleEventFlow()

  init {
    observeTopUps()
    observePaymentStateChange()
  }

  fun observePaymentStateChange() {
    viewModelScope.launch(ioDispatcher()) {
      try {
        // The first emitted value is dropped and nulls are filtered out, so only later non-null
        // statuses raise events.
        creditDataStore.paymentStatus()
          .drop(1)
          .filterNotNull()
          .collect { paymentStatus ->
            when (paymentStatus) {
              is PaymentStatus.Rejected -> paymentStatus.title
                ?.apply(_apiErrorMessageSource::tryEmit)

              // A rejection whose title is null emits nothing, but its status is still cleared
              // below.
              PaymentStatus.Successful -> _paymentCompleteSource.tryEmit(Unit)
            }
            // Resetting the status to null consumes it so it is handled once; the null this
            // produces is removed by filterNotNull.
            creditDataStore.setPaymentStatus(null)
          }
      } catch (t: Throwable) {
        t.printStackTrace()
      }
    }
  }

  fun observeTopUps() {
    viewModelScope.launch(ioDispatcher()) {
      try {
        // distinctUntilChanged rebuilds the chips only when the settings differ, and every rebuilt
        // chip starts unselected.
        getPaymentSettingsUseCase.execute()
          .filterNotNull()
          .distinctUntilChanged()
          .collect { paymentSetting ->
            val topUps = paymentSetting.sollafenCreditInfo.suggestedList
              .map { amount -> State.TopUp(amount = amount) }
              .toImmutableList()
            // Only the chips are replaced, so the amount stays as it was even when a selection is
            // lost.
            applyState {
              copy(topUps = topUps)
            }
          }
      } catch (t: Throwable) {
        t.printStackTrace()
      }
    }
  }

  /**
   * Non-digits are stripped, so "1,500" becomes 1500. Empty input becomes 0, and so does a digit
   * string too long for a Long. Values above 999999999 are dropped and leave State unchanged.
   */
  fun amountInputChanged(value: String) {
    (value.filter(Char::isDigit)
      .toLongOrNull() ?: 0L)
      .takeIf { it <= 999999999 }
      ?.also { new ->
        applyState {
          // A chip stays selected only if it was already selected and matches the new amount, so
          // typing never selects a chip.
          val topUps = topUps
            .map { topUp -> topUp.copy(selected = topUp.amount.toLong() == new && topUp.selected) }
            .toImmutableList()
          copy(amount = new, topUps = topUps)
        }
      }
  }

  /**
   * The clicked chip toggles and all the others clear. For example, clicking a selected 50000 chip
   * again leaves nothing selected and sets the amount to 0.
   */
  fun topUpClicked(amount: Int) {
    walletLogger.increaseBalanceTopUpClicked(amount)
    applyState {
      val topUps = topUps.map { topUp ->
        topUp.copy(selected = amount == topUp.amount && topUp.selected.not())
      }.toImmutableList()
      copy(
        topUps = topUps,
        amount = topUps.firstOrNull(State.TopUp::selected)?.amount.orZero().toLong(),
      )
    }
  }

  fun paymentButtonClicked() {
    val isExternalWallet = isExternalWalletAvailable()
    walletLogger.increaseBalanceButtonClicked(
      amount = currentState.amount,
      external = isExternalWallet,
    )
    // The click is logged before this check, so attempts with a zero amount are recorded too.
    if (currentState.amount == 0L) {
      _enterAmountWarningSource.tryEmit(Unit)
      return
    }
    // Elvis binds tighter than &&. The result is false whenever the toggle is off, and true when
    // the toggle is on and the config or its flag is missing.
    val newChargeMethodsEnable =
      FeatureToggle.NewPaymentApis.enabled && getAppConfigUseCase.execute()
        .value
        ?.newRalvaLor
        ?.enable ?: true
    // The order decides the route: new charge methods win over the external wallet, and only then
    // is a direct request made, which emits a redirect URL when one comes back.
    when {
      newChargeMethodsEnable -> _startChargeMethodsSource.tryEmit(currentState.amount)
      isExternalWallet -> _navigateToExternalWalletSource.tryEmit(currentState.amount)
      else -> executeLoadable(
        currentState = currentState.paymentState,
        task = {
          increaseBalanceUseCase.execute(currentState.amount)
            ?.let(_redirectUrlSource::tryEmit)
          Unit
        },
        onAction = ::handlePaymentState,
        errorDecoder = errorParser,
      )
    }
  }

  /**
   * On failure the error message is emitted before the new state is stored.
   */
  private fun handlePaymentState(paymentState: Resource<Unit>) {
    paymentState.onFailed(::emitPaymentError)
    applyState { copy(paymentState = paymentState) }
  }

  private fun emitPaymentError(
    throwable: Throwable,
    errorMessage: String?,
  ) {
    errorMessage?.also(_apiErrorMessageSource::tryEmit)
  }

  fun backClicked() {
    walletLogger.increaseBalanceBackClicked()
  }

  /**
   * This reads the current settings value synchronously and returns false until settings exist.
   */
  fun isExternalWalletAvailable() =
    getPaymentSettingsUseCase.execute().value?.let { paymentSetting ->
      paymentSetting.externalWallets.isNullOrEmpty().not()
        || paymentSetting.taraWalletInfo?.isEligible == true
    } ?: false
}

/*
 * Holds the top-up screen's state: an entered amount and a list of suggested top-up chips. On
 * creation it collects payment settings and rebuilds the chips from each new value. Typing an
 * amount or tapping a chip goes through applyState with a reducer that keeps the amount and the
 * chip selection consistent. The payment button logs the amount, then emits either a warning event
 * or the amount for starting charge methods.
 */
package app.wallet.increasebalance

import sollafen.pay.analytics.WalletAnalytics as WalletUpdateHandler
import androidx.lifecycle.viewModelScope
import app.basevm.BaseViewModel2 as BaseViewModel
import app.dispatch.DispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.util.orZero
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.PaymentSetting as PaymentSettingsInfo
import interactor.command.GetPaymentWalletsUseCase

class IncreaseBalanceViewModel(
  initialTopUpAmount: Long,
  private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
  private val walletLogger: WalletUpdateHandler,
  coroutineDispatcherProvider: DispatcherProvider
) :
  BaseViewModel<IncreaseBalanceViewModel.State>(
    initialState = State(amount = initialTopUpAmount), coroutineDispatcherProvider
  ) {
  private val enterAmountWarningEvents = MutableSingleEventFlow<Unit>()
  private val startChargeMethodsEvents = MutableSingleEventFlow<Long>()

  val enterAmountWarningFlow = enterAmountWarningEvents.asSingleEventFlow()
  val startChargeMethodsFlow = startChargeMethodsEvents.asSingleEventFlow()

  init {
    observeTopUps()
  }

  /**
   * Observe suggested top ups
   */
  private fun observeTopUps() {
    // Collection runs on the IO dispatcher in viewModelScope; null and repeated settings values
    // are skipped before reaching the collector.
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        getPaymentWalletsUseCase.execute()
          .filterNotNull()
          .distinctUntilChanged()
          .collect(TopUpsCollector(this@IncreaseBalanceViewModel))
      }.onFailure {
        it.printStackTrace()
      }
    }
  }

  fun amountInputChanged(value: String) {
    // Non-digits are stripped before parsing, so "1,500" becomes 1500 and empty input becomes 0;
    // toLongOrNull also yields 0 for digit strings too long for a Long.
    val inputNumber = value.filter { it.isDigit() }.toLongOrNull() ?: 0L
    // Larger values are ignored and the previous state is kept, so a tenth digit is rejected.
    if (inputNumber > 999999999L)
      return
    applyState { selectAmount(inputNumber) }
  }

  fun backClicked() {
    walletLogger.increaseBalanceBackClicked()
  }

  fun paymentButtonClicked() {
    walletLogger.increaseBalanceButtonClicked(currentState.amount)
    // A zero amount only triggers the warning; any other amount is sent on to charge methods.
    if (currentState.amount == 0.toLong()) {
      enterAmountWarningEvents.tryEmit(Unit)
    } else {
      startChargeMethodsEvents.tryEmit(currentState.amount)
    }
  }

  fun topUpClicked(amount: Int) {
    walletLogger.increaseBalanceTopUpClicked(amount)
    applyState { toggleTopUp(amount) }
  }

  data class State(
    val amount: Long = 0,
    val topUps: ImmutableList<TopUp> = persistentListOf(),
  ) {
    data class TopUp(
      val amount: Int,
      val selected: Boolean = false
    )
  }

  /**
   * Reducers
   */
  private fun State.selectAmount(amount: Long): State {
    // A chip stays selected only if it already was and its amount equals the typed value, so
    // typing never selects a chip.
    val newTopUps = topUps.map { it.copy(selected = (it.amount.toLong() == amount) && it.selected) }
    return copy(
      amount = amount,
      topUps = newTopUps.toImmutableList(),
    )
  }

  private fun State.toggleTopUp(amount: Int): State {
    // Tapping a selected chip deselects it, and tapping another selects it and clears the rest;
    // e.g. with 10000 selected, tapping 20000 selects only 20000 and sets the amount to 20000.
    val newTopUps = topUps.map { it.copy(selected = amount == it.amount && !it.selected) }
    val finalTopUps = newTopUps.toImmutableList()
    return copy(
      amount = finalTopUps.find { it.selected }?.amount.orZero().toLong(),
      topUps = finalTopUps
    )
  }

  private class TopUpsCollector(private val viewModel: IncreaseBalanceViewModel) :
    FlowCollector<PaymentSettingsInfo> {
    override suspend fun emit(value: PaymentSettingsInfo) {
      // Each emission rebuilds every chip unselected, with an empty list when sollafenCreditInfo is
      // null; the typed amount is left unchanged.
      val topUps = (value.sollafenCreditInfo?.suggestedList ?: emptyList()).map { State.TopUp(it) }
        .toImmutableList()
      viewModel.applyState { copy(topUps = topUps) }
    }

  }
}

package ride.payment.analytics

import action.logger.UserEventLogger
import app.payment.ui.PaymentMethodsUiModel
import payment.directdebit.GetDirectDebitContractUseCase
import payment.directdebit.GetPaymentSettingsUseCase
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.WalletType

/**
 * Handles tracking of user events in the ride payment page.
 *
 * Use [currentPaymentMethod] for getting the payment method of the current ride.
 */
class RidePaymentAnalytics(
  private val rideUseCase: GetRideUseCase,
  private val paymentSettingsUseCase: GetPaymentSettingsUseCase,
  private val directDebitUseCase: GetDirectDebitContractUseCase,
  private val userEventLogger: UserEventLogger
) {

  private val commonProperties = mapOf(
      "redesign" to true,
      "iteration" to 2
  )

  enum class BnplSettlementMode(val label: String) {
    EarlyPay("EarlyPay"),
    Overdue("Overdue"),
    Penalty("Penalty"),
    InsufficientEarlyPay("InsufficientEarlyPay")
  }

  enum class PaymentMethodType(val label: String) {
    Credit("CREDIT"), BNPL("BNPL"), Cash("CASH")
  }

  /**
   * Null when there is no ride yet, or a credit ride has no wallet type.
   */
  val currentPaymentMethod: PaymentMethodType?
    get() = rideUseCase.ride.value?.let { ride ->
      when (ride.paymentMethod) {
        PaymentMethod.Cash -> PaymentMethodType.Cash
        PaymentMethod.Credit -> when (ride.walletType) {
          WalletType.SollafenWallet -> PaymentMethodType.Credit
          WalletType.BNPL -> PaymentMethodType.BNPL
          null -> null
        }
      }
    }

  fun logEvent(name: String, properties: Map<String, Any> = emptyMap()) {
    // On duplicate keys the right-hand map wins, so callers cannot override "redesign" or
    // "iteration".
    userEventLogger.log(name, properties + commonProperties)
  }

  fun backClicked() {
    logEvent("in_ride_payment_back_clicked")
  }

  fun bnplActivationClicked() {
    // Falls back to an empty title when settings or BNPL details are not loaded, so the event is
    // always logged.
    val providerTitle = paymentSettingsUseCase.execute().value
        ?.bnplInfo?.details?.title.orEmpty()

    logEvent("in_ride_payment_bnpl_activation_clicked", mapOf("provider" to providerTitle))
  }

  /**
   * "from" is "UNKNOWN" when the previous method is null.
   */
  fun bnplCardSelected(method: PaymentMethodsUiModel.PaymentMethodType?) {
    logEvent(
        "in_ride_payment_method_switched",
        mapOf("from" to (method?.name ?: "UNKNOWN"), "to" to "Credit")
    )
  }


  fun bnplSettlementClicked(mode: BnplSettlementMode) {
    // Unlike the activation event, nothing is logged when no contract provider is available.
    paymentSettingsUseCase.execute().value?.bnplInfo?.contract
        ?.provider
        ?.let { provider ->
          logEvent(
              "in_ride_payment_bnpl_settlement_clicked",
              mapOf("provider" to provider, "mode" to mode.label)
          )
        }
  }

  fun bnplSettlementDetailsOpened() {
    logEvent("in_ride_payment_settlement_details_opened")
  }

  fun cashClicked(method: PaymentMethodsUiModel.PaymentMethodType?) {
    logEvent(
        "in_ride_payment_method_switched",
        mapOf("from" to (method?.name ?: "UNKNOWN"), "to" to "Cash")
    )
  }

  fun cashWarningDismissClicked() {
    // Skipped entirely when the current payment method cannot be resolved.
    currentPaymentMethod?.let { method ->
      logEvent("ride_payment_change_to_cash_warning_dismissed", mapOf("previousMethod" to method))
    }
  }

  fun changePaymentMethodToBNPL() {
    trackPaymentMethodChange(PaymentMethodType.BNPL)
  }

  fun changePaymentMethodToCashClicked() {
    trackPaymentMethodChange(PaymentMethodType.Cash)
  }

  fun changePaymentMethodToSollafenWallet() {
    trackPaymentMethodChange(PaymentMethodType.Credit)
  }

  /**
   * No event is logged when the current method is unknown, since "previousMethod" would have no
   * value.
   */
  fun trackPaymentMethodChange(nextMethod: PaymentMethodType) {
    currentPaymentMethod?.let { previous ->
      logEvent(
          "in_ride_payment_change_method_clicked",
          mapOf(
              "previousMethod" to previous.label,
              "nextMethod" to nextMethod.label
          )
      )
    }
  }

  fun increaseBalanceDetailsOpened() {
    logEvent("in_ride_payment_increase_balance_details_opened")
  }

  fun increaseCreditClicked(hasNordeLor: Boolean) {
    logEvent(
        "in_ride_payment_increase_balance_clicked",
        mapOf("hasNordeLor" to hasNordeLor)
    )
  }

  fun navigatedToCashWarning() {
    currentPaymentMethod?.let { method ->
      logEvent(
          "in_ride_payment_navigated_to_cash_warning",
          mapOf("previousMethod" to method, "to" to "Cash")
      )
    }
  }

  fun paymentBnplServiceClicked() {
    logEvent("in_ride_payment_bnpl_services_clicked")
  }

  fun paymentChargeSuggestionSelected(amount: Int) {
    logEvent("in_ride_payment_charge_suggestion_selected", mapOf("amount" to amount))
  }

  fun paymentDirectDebitClicked() {
    // A missing contract logs isActive as false, the same as an inactive one.
    val direct = directDebitUseCase.execute().value
    logEvent(
        "in_ride_payment_direct_debit_clicked",
        mapOf("isActive" to (direct?.status == SollafenDirectDebit.Status.Active))
    )
  }

  fun promotionCLicked() {
    val promotion = paymentSettingsUseCase.execute().value?.promotion

    logEvent(
        "in_ride_payment_one_tap_promotion_button_clicked",
        mapOf(
            "type" to promotion?.button?.action.toString(),
            "source" to promotion?.source.orEmpty()
        )
    )
  }

  fun promotionShown() {
    val promotion = paymentSettingsUseCase.execute().value?.promotion

    logEvent(
        "in_ride_payment_one_tap_promotion_shown",
        mapOf(
            "type" to promotion?.button?.action.toString(),
            "source" to promotion?.source.orEmpty()
        )
    )
  }

  fun rideReceiptOpened() {
    logEvent("in_ride_payment_ride_receipt_opened")
  }

  fun walletCardSelected(method: PaymentMethodsUiModel.PaymentMethodType?) {
    logEvent(
        "in_ride_payment_method_switched",
        mapOf("from" to (method?.name ?: "UNKNOWN"), "to" to "Debit")
    )
  }
}

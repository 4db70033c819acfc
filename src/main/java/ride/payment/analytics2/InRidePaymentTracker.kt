/*
 * Builds in-ride payment analytics events and sends them through the user event logger, each with
 * the shared redesign and iteration properties. Payment-method changes read the current ride to
 * record the previous method and log nothing when it cannot be derived, while BNPL events read the
 * provider from the payment settings.
 */
package ride.payment.analytics2

import action.logger.UserEventLogger
import payment.directdebit.GetPaymentSettingsUseCase
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

class InRidePaymentTracker constructor(
  private val getRideUseCase: GetRideUseCase,
  private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
  private val logUserEvent: UserEventLogger
) {
  // Added to the parameters of every logged event
  val commonProperties = mapOf("redesign" to false, "iteration" to 2)
  enum class PaymentOption(val label: String) {
    Credit("CREDIT"), BNPL("BNPL"), Cash("CASH")
  }

  // Null when there is no ride or a credit ride has no wallet type
  fun currentPaymentOption(): PaymentOption? {
    // Reads the ride's current value once; a cash ride maps to Cash whatever its wallet type, and
    // a credit ride with a BNPL wallet maps to BNPL.
    return getRideUseCase.getRide().value?.let { ride ->
      when (ride.paymentMethod) {
        PaymentMethod.Credit -> {
          when (ride.walletType) {
            WalletType.SollafenWallet -> PaymentOption.Credit
            WalletType.BNPL -> PaymentOption.BNPL
            null -> null
          }
        }
        PaymentMethod.Cash -> PaymentOption.Cash
      }
    }
  }

  /**
   * Map plus puts commonProperties last, so a param named redesign or iteration is replaced by the
   * common value.
   */
  fun logEvent(eventName: String, params: Map<String, Any> = mapOf()) =
    logUserEvent.log(eventName, params + commonProperties)

  fun backClicked() = logEvent("in_ride_payment_back_clicked")
  /**
   * When any part of the settings chain is null, the event is still logged, with an empty provider
   * title.
   */
  fun bnplActivationClicked() = logEvent(
    "in_ride_payment_bnpl_activation_clicked",
    mapOf("provider" to getPaymentSettingsUseCase.execute().value?.bnplInfo?.details?.title.orEmpty())
  )

  fun bnplSettlementClicked() {
    // Unlike activation, nothing is logged when the contract provider is missing.
    getPaymentSettingsUseCase.execute().value?.bnplInfo?.contract?.provider?.let {
      logEvent(
        "in_ride_payment_bnpl_settlement_clicked",
        mapOf("provider" to it)
      )
    }
  }

  fun changePaymentMethodToBNPL() = logPaymentMethodChange(PaymentOption.BNPL)
  fun changePaymentMethodToCashClicked() = logPaymentMethodChange(PaymentOption.Cash)
  fun changePaymentMethodToSollafenWallet() = logPaymentMethodChange(PaymentOption.Credit)
  /**
   * Example: the current ride is cash and the user picks BNPL, giving previousMethod CASH and
   * nextMethod BNPL; with no ride, nothing is logged.
   */
  fun logPaymentMethodChange(paymentOption: PaymentOption) {
    currentPaymentOption()?.let {
      logEvent(
        "in_ride_payment_change_method_clicked",
        mapOf(
          "previousMethod" to it.label,
          "nextMethod" to paymentOption.label
        )
      )
    }
  }

  fun increaseCreditClicked(hasNordeLor: Boolean) =
    logEvent(
      "in_ride_payment_increase_balance_clicked",
      mapOf("hasNordeLor" to hasNordeLor)
    )

  fun paymentBnplServiceClicked() = logEvent("in_ride_payment_bnpl_services_clicked")
  fun paymentCardsSwipedToBNPL() =
    logEvent("in_ride_payment_cards_swiped", mapOf("from" to "WALLET", "to" to "BNPL"))

  fun paymentCardsSwipedToWallet() =
    logEvent("in_ride_payment_cards_swiped", mapOf("from" to "BNPL", "to" to "WALLET"))

  /**
   * The amount is logged as given, with no checks.
   */
  fun paymentChargeSuggestionSelected(suggestion: Int) =
    logEvent(
      "in_ride_payment_charge_suggestion_selected",
      mapOf("amount" to suggestion)
    )

  fun paymentDirectDebitClicked(isActive: Boolean) =
    logEvent("in_ride_payment_direct_debit_clicked", mapOf("isActive" to isActive))

  fun rideReceiptOpened() = logEvent("in_ride_payment_ride_receipt_opened")
}

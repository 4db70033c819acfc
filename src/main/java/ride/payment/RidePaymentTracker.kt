/*
 * Sends analytics events for the in-ride payment screen through the user event logger, and adds a
 * fixed set of redesign properties to every event in trackEvent. Some events read live state when
 * they are called: the active ride's payment method, the payment wallets plan or the direct debit
 * contract. That state is reduced to plain property values. currentPaymentMethod turns the ride
 * into a PaymentMethodType and is shared by the method-change and cash-warning events, which send
 * nothing when it returns null. The methods keep no state of their own, so they can be called in
 * any order.
 */
package ride.payment

import analytics.UserEventLogger
import payment.directdebit.GetDirectDebitContractUseCase
import paymentoption.PackageValue
import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.WalletType
import interactor.command.GetPaymentWalletsUseCase

/**
 * Analytics tracker for Ride Payment screen events.
 *
 * Every event is sent together with the common redesign properties.
 */
class RidePaymentTracker(
    private val getRideUseCase: GetActiveRideUseCase,
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
    private val logUserEvent: UserEventLogger
) {

    companion object {
        /**
         * These values are added to every event, and on a key clash they replace the caller's
         * value.
         */
        private val commonProperties = mapOf(
            "redesign" to true,
            "iteration" to 2
        )
    }

    /** Maps the current ride to a type-safe payment method */
    fun currentPaymentMethod(): PaymentMethodType? {
        // With no active ride there is no method to report, so the result is null.
        val ride = getRideUseCase.ride.value ?: return null
        return when (ride.paymentMethod) {
            PaymentMethod.Cash -> {
                PaymentMethodType.Cash
            }

            PaymentMethod.Credit -> {
                // A Credit ride is split by wallet type. A Credit ride with no wallet type gives
                // null, so callers treat it the same as having no ride.
                when (ride.walletType) {
                    WalletType.SollafenWallet -> PaymentMethodType.Credit
                    WalletType.BNPL -> PaymentMethodType.BNPL
                    null -> null
                }
            }
        }
    }

    /**
     * In `properties + commonProperties` the right-hand map wins on duplicate keys. For example,
     * properties containing "iteration" to 5 are logged with "iteration" set to 2.
     */
    fun trackEvent(eventName: String, properties: Map<String, Any> = emptyMap()) {
        logUserEvent.log(
            eventName,
            properties + commonProperties
        )
    }

    /**
     * The label is sent as the "mode" property in bnplSettlementClicked.
     */
    enum class BnplSettlementMode(val label: String) {
        EarlyPay("EarlyPay"),
        Overdue("Overdue"),
        Penalty("Penalty"),
        InsufficientEarlyPay("InsufficientEarlyPay")
    }

    /**
     * The labels are the strings sent as previousMethod and nextMethod in changePaymentMethod.
     */
    enum class PaymentMethodType(val label: String) {
        Credit("CREDIT"),
        BNPL("BNPL"),
        Cash("CASH")
    }

    fun paymentDirectDebitClicked() {
        // A missing contract, or any status other than Active, is reported as isActive false.
        val contract = getDirectDebitContract.execute().value
        trackEvent(
            "in_ride_payment_direct_debit_clicked",
            mapOf(
                "isActive" to (contract?.status == SollafenDirectDebit.Status.Active)
            )
        )
    }

    fun bnplSettlementDetailsOpened() {
        trackEvent("in_ride_payment_settlement_details_opened")
    }

    fun rideReceiptOpened() {
        trackEvent("in_ride_payment_ride_receipt_opened")
    }

    fun paymentChargeSuggestionSelected(amount: Int) {
        trackEvent(
            "in_ride_payment_charge_suggestion_selected",
            mapOf("amount" to amount)
        )
    }

    fun cashClicked(selected: PackageValue.Choice?) {
        // A null choice is logged as "UNKNOWN". The "to" value here is "Cash", while the wallet
        // card sends "Debit" and the BNPL card sends "Credit".
        val selected = selected?.name ?: "UNKNOWN"
        trackEvent(
            "in_ride_payment_method_switched",
            mapOf(
                "from" to selected,
                "to" to "Cash"
            )
        )
    }

    fun walletCardSelected(selected: PackageValue.Choice?) {
        val selected = selected?.name ?: "UNKNOWN"
        trackEvent(
            "in_ride_payment_method_switched",
            mapOf(
                "from" to selected,
                "to" to "Debit"
            )
        )
    }

    fun bnplCardSelected(selected: PackageValue.Choice?) {
        val selected = selected?.name ?: "UNKNOWN"
        trackEvent(
            "in_ride_payment_method_switched",
            mapOf(
                "from" to selected,
                "to" to "Credit"
            )
        )
    }

    fun paymentBnplServiceClicked() {
        trackEvent("in_ride_payment_bnpl_services_clicked")
    }

    fun backClicked() {
        trackEvent("in_ride_payment_back_clicked")
    }

    fun bnplActivationClicked() {
        val plan = getPaymentWalletsUseCase.execute().value
        // If the plan, the BNPL info or its details are null, provider is sent as an empty string,
        // so this event is always logged.
        val provider = plan?.bnplInfo?.details?.title
        trackEvent(
            "in_ride_payment_bnpl_activation_clicked",
            mapOf(
                "provider" to (provider ?: "")
            )
        )
    }

    fun increaseBalanceDetailsOpened() {
        trackEvent("in_ride_payment_increase_balance_details_opened")
    }

    fun bnplSettlementClicked(mode: BnplSettlementMode) {
        val plan = getPaymentWalletsUseCase.execute().value
        val provider = plan?.bnplInfo?.contract?.provider
        // Unlike the activation event, this event is not sent at all when the contract provider is
        // null.
        if (provider != null) {
            trackEvent(
                "in_ride_payment_bnpl_settlement_clicked",
                mapOf(
                    "provider" to provider,
                    "mode" to mode.label
                )
            )
        }
    }

    fun navigatedToCashWarning() {
        // The map holds the PaymentMethodType constant itself rather than its label, and the event
        // is skipped when there is no current method.
        val previousMethod = currentPaymentMethod()
        if (previousMethod != null) {
            trackEvent(
                "in_ride_payment_navigated_to_cash_warning",
                mapOf(
                    "previousMethod" to previousMethod,
                    "to" to "Cash"
                )
            )
        } else {
            /** ignore unexpected state */
        }
    }

    fun promotionShown() {
        val plan = getPaymentWalletsUseCase.execute().value
        val promotion = plan?.promotions?.torvoVel
        // The "source" property gets the promotion source, or "" if it is missing. The "type"
        // property gets the button action's toString(), which is the text "null" when the action
        // is absent.
        val type = promotion?.source ?: ""
        val source = promotion?.button?.action
        trackEvent(
            "in_ride_payment_one_tap_promotion_shown",
            mapOf(
                "type" to source.toString(),
                "source" to type
            )
        )
    }

    fun promotionCLicked() {
        val plan = getPaymentWalletsUseCase.execute().value
        val promotion = plan?.promotions?.torvoVel
        val type = promotion?.source ?: ""
        // This reads the same properties as promotionShown but logs them under the button-clicked
        // event name.
        val source = promotion?.button?.action
        trackEvent(
            "in_ride_payment_one_tap_promotion_button_clicked",
            mapOf(
                "type" to source.toString(),
                "source" to type
            )
        )
    }

    /**
     * The three wrappers only fix the target method, and each one logs through
     * changePaymentMethod.
     */
    fun changePaymentMethodToSollafenWallet() {
        changePaymentMethod(PaymentMethodType.Credit)
    }

    fun changePaymentMethodToBNPL() {
        changePaymentMethod(PaymentMethodType.BNPL)
    }

    fun changePaymentMethodToCashClicked() {
        changePaymentMethod(PaymentMethodType.Cash)
    }

    fun changePaymentMethod(paymentMethod: PaymentMethodType) {
        // The previous method comes from the ride state at call time. For example, a Credit ride
        // with a BNPL wallet that switches to cash logs previousMethod "BNPL" and nextMethod
        // "CASH".
        val previousMethod = currentPaymentMethod()
        if (previousMethod != null) {
            trackEvent(
                "in_ride_payment_change_method_clicked",
                mapOf(
                    "previousMethod" to previousMethod.label,
                    "nextMethod" to paymentMethod.label
                )
            )
        } else {
            /** ignore unexpected state */
        }
    }

    fun cashWarningDismissClicked() {
        // As in navigatedToCashWarning, the enum constant is sent as previousMethod, and nothing
        // is logged when the current method is null.
        val previousMethod = currentPaymentMethod()
        if (previousMethod != null) {
            trackEvent(
                "ride_payment_change_to_cash_warning_dismissed",
                mapOf(
                    "previousMethod" to previousMethod
                )
            )
        } else {
            /** Ignore. */
        }
    }
}

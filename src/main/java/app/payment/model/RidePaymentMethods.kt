package app.payment.model

import taxi.tap30.passenger.domain.entity.ExternalWallet
import taxi.tap30.passenger.domain.entity.ProviderHealth

/**
 * Debit and cash are always present; credit is null when no credit method is given.
 */
data class RidePaymentMethods(
    val debit: Debit,
    val credit: CreditMethod?,
    val cash: Cash,
) {
    /**
     * Cash payment method.
     */
    data class Cash(val selected: Boolean)

    /**
     * Debit payment method.
     */
    data class Debit(
        val balance: Long,
        val directDebitState: DirectDebitState?,
        val hasTara: Boolean,
        val externalWallets: List<ExternalWallet>,
        val selected: Boolean,
        val extraIncreaseItems: List<Int>,
        val discountAmount: Long,
        val fare: Long,
        val tip: Long,
        val debitChargeService: DebitChargeService? = null,
        val hasInstantDirectDebitPay: Boolean = false,
        val directDebitHealth: ProviderHealth? = null,
    )

    /**
     * Debit charge service types.
     */
    enum class DebitChargeService {
        /**
         * Direct debit charge service.
         */
        DirectDebit
    }

    /**
     * Credit payment method.
     */
    sealed class CreditMethod {
        abstract val balance: Long
        /**
         * Nullable in both subtypes; an Eligible method starts with null debt.
         */
        abstract val debt: Long?
        abstract val selected: Boolean
        /**
         * Nullable here because Eligible may have no provider name, while Active always has one.
         */
        abstract val providerName: String?
        abstract val overlayIcon: String?

        data class Active(
            override val balance: Long,
            override val providerName: String,
            override val overlayIcon: String?,
            val status: BalanceStatus,
            override val debt: Long?,
            override val selected: Boolean,
            val canSwitch: Boolean,
            val penalty: Long?,
            val recharge: Long?,
            val canPayEarly: Boolean,
            val threshold: Long? = null,
            val providerHealth: ProviderHealth? = null,
        ) : CreditMethod() {
            enum class BalanceStatus { Sufficient, Insufficient, Debt, OverDue }
        }

        /**
         * Eligible credit payment method.
         */
        data class Eligible(
            override val balance: Long,
            override val providerName: String?,
            override val overlayIcon: String?,
        ) : CreditMethod() {
            /**
             * Declared in the body, so selected and debt are left out of equals, hashCode, copy
             * and toString; they start as false and null and can be changed after construction.
             */
            override var selected: Boolean = false
            override var debt: Long? = null
        }
    }

    /**
     * Direct debit states.
     */
    enum class DirectDebitState {
        Active,
        Inactive,
        DailyLimitReached,
        Expired,
        NeedsUpgrade
    }
}

/*
 * Models a credit provider's standing for service switching as a closed set of five cases. Every
 * case exposes provider details, a switch flag and optional provider health, so callers can read
 * them without checking which case they hold.
 */
package app.payment.wallet

import taxi.tap30.passenger.domain.entity.ProviderHealth

sealed class SwitchEligibility {
    abstract val canSwitchServices: Boolean
    abstract val providerDetails: CreditProviderDetails
    abstract val providerHealth: ProviderHealth?

    data class RegistrationPromotion(
        val maxThreshold: Long,
        val redirectLink: String,
        override val providerDetails: CreditProviderDetails,
    ) : SwitchEligibility() {
        // The registration promotion always allows switching and never carries provider health.
        override val canSwitchServices: Boolean = true
        override val providerHealth: ProviderHealth? = null
    }

    /**
     * Active, Penalty and Overdue take the switch flag from the caller, and their health defaults
     * to null.
     */
    data class Active(
        val balance: Long,
        override val providerDetails: CreditProviderDetails,
        override val canSwitchServices: Boolean,
        override val providerHealth: ProviderHealth? = null,
    ) : SwitchEligibility()

    data class Penalty(
        override val providerDetails: CreditProviderDetails,
        override val canSwitchServices: Boolean,
        override val providerHealth: ProviderHealth? = null,
    ) : SwitchEligibility()

    data class Overdue(
        override val providerDetails: CreditProviderDetails,
        override val canSwitchServices: Boolean,
        override val providerHealth: ProviderHealth? = null,
    ) : SwitchEligibility()

    data class Eligible(
        val threshold: Long,
        override val providerDetails: CreditProviderDetails,
    ) : SwitchEligibility() {
        /**
         * Unlike the promotion case, Eligible fixes switching to false and never carries health.
         */
        override val canSwitchServices: Boolean = false
        override val providerHealth: ProviderHealth? = null
    }
}

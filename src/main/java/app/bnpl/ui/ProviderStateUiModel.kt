/*
 * Models the credit provider states that the UI can show as a sealed set of five variants. Each
 * variant exposes the provider details, a fixed label, an optional health value and whether
 * switching services is allowed, so callers can handle every case with an exhaustive when.
 */
package app.bnpl.ui

import app.ui.badge.ProviderHealthUiModel

sealed class ProviderStateUiModel {

    /**
     * The label is fixed for each variant, and Penalty reports "Penalized" rather than its class
     * name.
     */
    abstract val stateLabel: String

    abstract val providerDetails: CreditProviderDetailsUiModel

    abstract val providerHealth: ProviderHealthUiModel?

    abstract val canSwitchServices: Boolean

    data class RegistrationPromotion(
        val maxThreshold: Long,
        val redirectLink: String,
        override val providerDetails: CreditProviderDetailsUiModel
    ): ProviderStateUiModel() {
        /**
         * This property is declared in the body, so equals, hashCode and toString ignore it, and
         * copy() returns a new instance with it reset to null.
         */
        override var providerHealth: ProviderHealthUiModel? = null
        override val stateLabel: String = "RegistrationPromotion"
        /**
         * It is mutable and false by default, and like providerHealth it sits outside data-class
         * equality.
         */
        override var canSwitchServices = false
    }

    data class Eligible(
        val threshold: Long,
        override val providerDetails: CreditProviderDetailsUiModel
    ): ProviderStateUiModel() {
        override var providerHealth: ProviderHealthUiModel? = null
        override val stateLabel: String = "Eligible"
        /**
         * Eligible always allows switching, and its providerHealth is also a body var that
         * equality and copy() ignore.
         */
        override val canSwitchServices = true
    }

    /**
     * Here health and switching come from the constructor, so unlike the first two variants they
     * take part in equals and copy().
     */
    data class Active(
        val balance: Long,
        override val providerDetails: CreditProviderDetailsUiModel,
        override val canSwitchServices: Boolean,
        override val providerHealth: ProviderHealthUiModel? = null
    ): ProviderStateUiModel() {
        override val stateLabel = "Active"
    }


    data class Penalty(
        override val providerDetails: CreditProviderDetailsUiModel,
        override val canSwitchServices: Boolean,
        override val providerHealth: ProviderHealthUiModel? = null
    ): ProviderStateUiModel() {
        override val stateLabel = "Penalized"
    }

    data class Overdue(
        override val providerDetails: CreditProviderDetailsUiModel,
        override val canSwitchServices: Boolean,
        override val providerHealth: ProviderHealthUiModel? = null
    ): ProviderStateUiModel() {
        override val stateLabel = "Overdue"
    }
}

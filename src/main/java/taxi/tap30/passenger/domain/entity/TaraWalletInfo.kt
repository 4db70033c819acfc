/*
 * Carries two independent flags: eligibility and registration for the wallet.
 */
package taxi.tap30.passenger.domain.entity

data class TaraWalletInfo(
    val isEligible: Boolean,
    val isRegistered: Boolean
)

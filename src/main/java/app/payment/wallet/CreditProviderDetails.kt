/*
 * Holds a credit provider's display name and an optional overlay icon.
 */
package app.payment.wallet

data class CreditProviderDetails(
    val name: String,
    val overlayIcon: String?,
)

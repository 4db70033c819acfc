/*
 * Holds a provider's display name and an optional overlay icon reference.
 */
package app.bnpl.ui

data class CreditProviderDetailsUiModel(
    val name: String,
    val overlayIcon: String?
)

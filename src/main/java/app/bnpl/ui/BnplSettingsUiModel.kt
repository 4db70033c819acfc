/*
 * Holds the header texts and the mapped provider entries for one settings screen.
 */
package app.bnpl.ui

data class BnplSettingsUiModel(
    val title: String,
    val description: String,
    val providers: List<BnplProviderUiModel>
)

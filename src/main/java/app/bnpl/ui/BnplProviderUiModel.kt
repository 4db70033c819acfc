/*
 * Display data for one provider: texts, icon URL, an optional badge, and its extra actions.
 */
package app.bnpl.ui

data class BnplProviderUiModel(
    val id: String,
    val title: String,
    val description: String,
    val iconUrl: String,
    val badge: BnplBadgeUiModel?,
    val actions: List<BnplMoreActionUiModel>,
)

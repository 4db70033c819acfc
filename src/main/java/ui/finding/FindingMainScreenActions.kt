/*
 * Bundles the callbacks and the showHomeAction flag used by the finding main screen, so its
 * actions can be passed as a single value.
 */
package ui.finding

/**
 * Equality of this data class compares its lambdas, which generally compare by reference, so
 * rebuilding the lambdas makes otherwise identical instances unequal; onPriceDisclaimerIconClick
 * may be null.
 */
data class FindingMainScreenActions(
    val openUrgentDialog: (Long, Long) -> Unit,
    val onCancelClick: () -> Unit,
    val onPriceDisclaimerIconClick: (() -> Unit)?,

    val onBannerSeen: () -> Unit,
    val onBannerLinkClicked: () -> Unit,

    val logOnUrgentClick: () -> Unit,

    val onAddOriginFavoriteFabClick: (originLat: Double, originLon: Double) -> Unit,

    val onPriceDescriptionInfoClick: () -> Unit,

    /** Called when the favorite suggestion FAB is shown. */
    val onFavSuggestionFabShown: () -> Unit,

    val showHomeAction: Boolean,
    val onHomeClick: () -> Unit,
    val onBackClick: () -> Unit,
)

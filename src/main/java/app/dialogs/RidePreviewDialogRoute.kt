package app.dialogs

/**
 * Routes of the dialogs that the ride preview nav host shows as bottom sheets.
 */
sealed class RidePreviewDialogRoute(val route: String) {
    object SurpriseElementClaimedDialog : RidePreviewDialogRoute("ride-preview/surprise-element-claimed-dialog")
    object SurpriseElementMoreInfoDialog : RidePreviewDialogRoute("ride-preview/surprise-element-more-info-dialog")
    object PriceLockGuideDialog : RidePreviewDialogRoute("ride-preview/evvodex-guide-dialog")
}

package app.dialogs

/**
 * Routes of the dialogs that the ride preview nav host shows as bottom sheets.
 */
sealed class TorvaVexDialogRoute(val route: String) {
    object SurpriseElementClaimedDialog : TorvaVexDialogRoute("ride-preview/surprise-element-claimed-dialog")
    object SurpriseElementMoreInfoDialog : TorvaVexDialogRoute("ride-preview/surprise-element-more-info-dialog")
    object EvvoDexGuideDialog : TorvaVexDialogRoute("ride-preview/evvodex-guide-dialog")
}

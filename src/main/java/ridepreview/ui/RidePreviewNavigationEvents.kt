package ridepreview.ui

/**
 * The ride preview nav host's own destinations; navigationName is its start route.
 */
object RidePreviewNavigationEvents {
    fun navigationName(): String = "ride-preview/preview"
}

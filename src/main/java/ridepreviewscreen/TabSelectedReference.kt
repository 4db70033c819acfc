/*
 * Wraps the view model's onTabSelected as a (String) -> Unit callback, forwarding each tab string
 * unchanged.
 */
package ridepreviewscreen

import ridepreview.viewmodel.RidePreviewViewModel

internal class TabSelectedReference(private val ridePreviewViewModel: RidePreviewViewModel) : (String) -> Unit {
    override fun invoke(tab: String) {
        ridePreviewViewModel.onTabSelected(tab)
    }
}

/*
 * Wraps the view model's onFlexiblePriceSelected as an (Int) -> Unit callback, passing each
 * selected price unchanged.
 */
package ridepreviewscreen

import ridepreview.viewmodel.RidePreviewViewModel

internal class FlexiblePriceSelectedLambda(private val ridePreviewViewModel: RidePreviewViewModel) : (Int) -> Unit {
    override fun invoke(price: Int) {
        ridePreviewViewModel.onFlexiblePriceSelected(price)
    }
}

/*
 * Refreshes the ride preview's request button title from the view model and Android context
 * through RidePreviewNavGraphContent.
 */
package ridepreviewscreen

import android.content.Context
import ridepreview.viewmodel.RidePreviewViewModel

class PrebookContextSetup(
    private val viewModel: RidePreviewViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        RidePreviewNavGraphContent.updateRequestButtonTitle(viewModel, context)
    }
}

/*
 * Keeps the selected service ride preview in a StateFlow, so readers get the latest selection and
 * every later change.
 */
package app.garrevel

import app.ride.preview.SelectedRidePreviewStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ridepreview.SelectedServiceRidePreview

/**
 * In-memory holder of the selected service ride preview; nothing is selected until set.
 */
class SelectedRidePreviewHolderImpl : SelectedRidePreviewStore {

    private val selectedServiceRidePreview = MutableStateFlow<SelectedServiceRidePreview?>(null)

    override fun setSelectedServiceRidePreview(selected: SelectedServiceRidePreview) {
        selectedServiceRidePreview.value = selected
    }

    /**
     * Readers see null until the first set. Setting an equal value emits nothing.
     */
    override fun getSelectedServiceRidePreview(): StateFlow<SelectedServiceRidePreview?> = selectedServiceRidePreview
}

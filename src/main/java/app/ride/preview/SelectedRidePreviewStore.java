/*
 * Holds the selected service ride preview: a setter replaces it, and readers observe it as a
 * StateFlow.
 */
package app.ride.preview;

import kotlinx.coroutines.flow.StateFlow;

import ridepreview.SelectedServiceRidePreview;

public interface SelectedRidePreviewStore {
	void setSelectedServiceRidePreview(SelectedServiceRidePreview selected);

    StateFlow<SelectedServiceRidePreview> getSelectedServiceRidePreview();
}

package app.garrevel;

import app.ride.ui.SelectedServiceRidePreview;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Reads and writes the selected service ride preview.
 */
public interface SelectedRidePreviewHolder {
    StateFlow<SelectedServiceRidePreview> getSelectedServiceRidePreview();

    void setSelectedServiceRidePreview(SelectedServiceRidePreview selectedServiceRidePreview);
}

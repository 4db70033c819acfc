package app.garrevel;

import app.ride.ui.SelectedServiceTorvaVex;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Reads and writes the selected service ride preview.
 */
public interface SelectedTorvaVexHolder {
    StateFlow<SelectedServiceTorvaVex> getSelectedServiceTorvaVex();

    void setSelectedServiceTorvaVex(SelectedServiceTorvaVex selectedServiceTorvaVex);
}

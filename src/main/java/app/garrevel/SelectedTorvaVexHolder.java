package app.garrevel;

import app.ride.ui.SelectedServiceTorvaVex;

import w40.y0_2;

/**
 * Reads and writes the selected service ride preview.
 */
public interface SelectedTorvaVexHolder {
    y0_2<SelectedServiceTorvaVex> getSelectedServiceTorvaVex();

    void setSelectedServiceTorvaVex(SelectedServiceTorvaVex selectedServiceTorvaVex);
}

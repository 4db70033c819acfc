/*
 * Holds the selected service ride preview: a setter replaces it, and readers observe it as a
 * StateFlow.
 */
package app.ride.preview;

import kotlinx.coroutines.flow.StateFlow;

import torvavex.SelectedServiceTorvaVex;

public interface SelectedTorvaVexStore {
	void setSelectedServiceTorvaVex(SelectedServiceTorvaVex selected);

    StateFlow<SelectedServiceTorvaVex> getSelectedServiceTorvaVex();
}

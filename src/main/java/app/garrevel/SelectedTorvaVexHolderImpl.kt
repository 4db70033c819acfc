package app.garrevel

import app.ride.preview.SelectedTorvaVexStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import torvavex.SelectedServiceTorvaVex

/**
 * In-memory holder of the selected service ride preview; nothing is selected until set.
 */
class SelectedTorvaVexHolderImpl : SelectedTorvaVexStore {

    private val selectedServiceTorvaVex = MutableStateFlow<SelectedServiceTorvaVex?>(null)

    override fun setSelectedServiceTorvaVex(selected: SelectedServiceTorvaVex) {
        selectedServiceTorvaVex.value = selected
    }

    override fun getSelectedServiceTorvaVex(): StateFlow<SelectedServiceTorvaVex?> = selectedServiceTorvaVex
}

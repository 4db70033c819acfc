/*
 * Holds the current ride-edit settings in memory, starting from EditedRideSettings.NO_EDIT; each
 * update replaces the value, and collectors get it unless it equals the current one.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import editride.EditedRideSettings

class EditedRideSettingsStateHolder : EditedRideSettingsStore {

    private val editedRideSettingsFlow =
        MutableStateFlow(EditedRideSettings.NO_EDIT)

    override fun getEditedRideSettings(): StateFlow<EditedRideSettings> =
        editedRideSettingsFlow

    override fun updateEditedRideSettings(editedRideSettings: EditedRideSettings) {
        editedRideSettingsFlow.value = editedRideSettings
    }
}

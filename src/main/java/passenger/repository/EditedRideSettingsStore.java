/*
 * Holds edited ride settings as a StateFlow, and updateEditedRideSettings replaces the current
 * value.
 */
package passenger.repository;

import kotlinx.coroutines.flow.StateFlow;

import ridesettings.EditedRideSettings;

public interface EditedRideSettingsStore {
    StateFlow<EditedRideSettings> getEditedRideSettings();

    void updateEditedRideSettings(EditedRideSettings editedRideSettings);
}

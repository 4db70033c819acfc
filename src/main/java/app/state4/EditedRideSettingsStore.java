/*
 * Accepts edited ride settings and exposes the latest ones as a StateFlow for observers.
 */
package app.state4;

import editride.EditedRideSettings;

import kotlinx.coroutines.flow.StateFlow;

public interface EditedRideSettingsStore {
    void updateEditedRideSettings(EditedRideSettings editedRideSettings);

    StateFlow<EditedRideSettings> getEditedRideSettings();
}

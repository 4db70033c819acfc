/*
 * Wipes every stored preference in one call by delegating entirely to the Preferences companion.
 */
package app.logout;

import taxi.tap30.passenger.data.preferences.PrefDelegate;

public final class PreferencesClearer {

    /**
     * Deletes all data within the application's preferences.
     *
     */
    public final void execute() {
        PrefDelegate.Companion.deleteEverything();
    }
}

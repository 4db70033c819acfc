/*
 * Clears stored preferences through a single call to PrefDelegate's companion deleteEverything.
 */
package app.account.logout;

import taxi.tap30.passenger.data.preferences.PrefDelegate;

public final class DeleteEverythingAction {
    public final void execute() {
        PrefDelegate.Companion.deleteEverything();
    }
}

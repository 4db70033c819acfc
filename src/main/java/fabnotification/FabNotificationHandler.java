package fabnotification;

import taxi.tap30.passenger.ui.fab.api.FabSuggestion;

/**
 * Shows or removes a notification on the floating action button.
 */
public interface FabNotificationHandler {
    void dismissNotification();

    void showNotification(FabSuggestion fabSuggestion);
}

/*
 * Exposes menu notification state as a StateFlow, plus a stream of Long updates, and accepts two
 * signals: notifications changed and user logged out.
 */
package notifications;

import taxi.tap30.passenger.datastore.menu.MenuNotifications;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface NotificationsRepository {
    StateFlow<MenuNotifications> menuNotifications();

    Flow<Long> menuNotificationsUpdateStream();

    void notificationsChanged();

    void userLoggedOut();
}

package notifications;

import taxi.tap30.passenger.datastore.menu.MenuNotifications;

import w40.i;
import w40.y0_2;

/**
 * Holds menu notification state; callers report changes and logout through the void methods.
 */
public interface NotificationsRepository {
    y0_2<MenuNotifications> menuNotifications();

    i<Long> menuNotificationsUpdateStream();

    void notificationsChanged();

    void userLoggedOut();
}

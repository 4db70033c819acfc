/*
 * Re-declares four NotificationsRepository methods, exposing MenuNotifications as a StateFlow and
 * updates as a Flow of Long. It adds setNotifications for pushing a new MenuNotifications value.
 */
package app.menu;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import notifications.NotificationsRepository;

import taxi.tap30.passenger.datastore.menu.MenuNotifications;

public interface MenuNotificationsHandler extends NotificationsRepository {
    @Override
    StateFlow<MenuNotifications> menuNotifications();

    @Override
    Flow<Long> menuNotificationsUpdateStream();

    @Override
    void notificationsChanged();

    void setNotifications(MenuNotifications menuNotifications);

    @Override
    void userLoggedOut();
}

/*
 * Holds menu notifications in memory as a state flow and separately emits a timestamp whenever
 * notificationsChanged is called.
 */
package app.menu

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class MenuNotificationsRepositoryImpl : MenuNotificationsHandler {
    private val notificationsState = MutableStateFlow(MenuNotifications.default)
    /**
     * Stays 0 until the first change; equal millisecond values are not re-emitted by the state
     * flow.
     */
    private val lastUpdateTime = MutableStateFlow(0L)

    override fun menuNotifications(): StateFlow<MenuNotifications> = notificationsState

    override fun menuNotificationsUpdateStream(): Flow<Long> = lastUpdateTime

    override fun notificationsChanged() {
        lastUpdateTime.value = System.currentTimeMillis()
    }

    override fun setNotifications(menuNotifications: MenuNotifications) {
        notificationsState.value = menuNotifications
    }

    override fun userLoggedOut() {
        // Resets content to the default without touching the timestamp.
        notificationsState.value = MenuNotifications.default
    }
}

package app.menu

import taxi.tap30.passenger.datastore.menu.MenuNotifications

interface MenuNotificationsSource {
    /**
     * Suspend fetch; the result is delivered through the continuation.
     */
    suspend fun getNotifications(): MenuNotifications
}

/*
 * Fetches menu notifications from the ride API and returns only the response's data; any failure
 * from the call reaches the caller.
 */
package menu.data

import app.menu.MenuNotificationsSource
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class RemoteMenuRepository(
    private val menuApi: RideApi,
) : MenuNotificationsSource {
    override suspend fun getNotifications(): MenuNotifications = menuApi.getNotifications().data
}

package menu.usecase

import app.menu.MenuNotificationsHandler
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class GetMenuNotificationsUseCase(
  private val notificationDataStore: MenuNotificationsHandler
) {

  /**
   * Emits the stored notifications, starting from their default while none were fetched.
   */
  fun execute(): Flow<MenuNotifications> = notificationDataStore.menuNotifications()
}

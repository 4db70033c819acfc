package menu.usecase

import app.menu.MenuNotificationsHandler
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class GetMenuNotificationsUseCase(
  private val notificationDataStore: MenuNotificationsHandler
) {

  /**
   * Emits null while no notifications are stored.
   */
  fun execute(): Flow<MenuNotifications?> = notificationDataStore.menuNotifications()
}

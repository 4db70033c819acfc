/*
 * Fetches menu notifications from the source each time the handler signals an update, but only
 * while the user's auth status is past init. Each result first passes its surprise element, or
 * null, as an incentive to the ride state listener, and is then stored in the handler.
 */
package menu.usecase

import app.android.ext.getTypeName
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveQuestDescriptions
import app.menu.MenuNotificationsHandler
import app.menu.MenuNotificationsSource
import auth.status.UserDataStore
import command.RideStateListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.passenger.datastore.menu.MenuNotifications
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

class FetchMenuNotificationsUseCase(
  private val menuRepository: MenuNotificationsSource,
  private val userDataStore: UserDataStore,
  private val notificationDataStore: MenuNotificationsHandler,
  private val setIncentiveQuestUseCase: RideStateListener
) {

  /**
   * Combine fires when either stream emits, so an auth status change also causes a refetch;
   * transformLatest cancels a fetch still in flight when a newer trigger arrives.
   */
  fun execute() = menuNotificationsUpdates()
    .combine(userDataStore.getUserAuthStatusStream()) { _, userStatus -> userStatus.isPastInit() }
    .filter { it }
    .transformLatest { emit(runCatching { menuRepository.getNotifications() }.onFailure { it.printStackTrace() }.getOrNull()) }
    .filterNotNull()
    .onEach {
      setIncentiveQuestUseCase.execute(it.surpriseElement?.buildSurpriseMessage(), true)
      notificationDataStore.setNotifications(it)
    }

  private fun MenuNotifications.SurpriseElementMenu.buildSurpriseMessage(): Incentive = Incentive.IncentiveSurpriseElement(
    id = "",
    status = ApplyStatus.TODO,
    descriptions = IncentiveQuestDescriptions(
      title = originMessage.title,
      description = originMessage.description
    ),
    serviceKeys = listOf(ServiceCategoryType.NORMAL.getTypeName())
  )

  fun menuNotificationsUpdates(): Flow<Unit> = notificationDataStore.menuNotificationsUpdateStream()
    .map { Unit }
}

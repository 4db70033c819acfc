package app.di6

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import auth.status.UserDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import menu.usecase.GetMenuNotificationsUseCase
import taxi.tap30.passenger.datastore.menu.MenuNotifications

class NotificationViewModel(
    private val getMenuNotificationsUseCase: GetMenuNotificationsUseCase,
    private val userDataStore: UserDataStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<NotificationViewModel.State>(NotificationViewModel.State(), coroutineDispatcherProvider) {

    data class State(val hasUnreadMessage: Boolean = false)

    init {
        observeNotificationCount()
    }

    fun hasBadges(notifications: MenuNotifications): Boolean {
        return (notifications.prebooking.badgeNumber + notifications.inbox.badgeNumber + notifications.faq.badgeNumber) > 0
    }

    fun observeNotificationCount(): Job = launch {
        runCatching {
            userDataStore.userAuthStatusStream
                .map { it.isPastInit() }
                .distinctUntilChanged()
                .filter { it }
                .distinctUntilChanged()
                .transformLatest { emitAll(getMenuNotificationsUseCase.execute()) }
                .collect { menuItems -> applyState { copy(hasUnreadMessage = hasBadges(menuItems)) } }
        }
    }
}

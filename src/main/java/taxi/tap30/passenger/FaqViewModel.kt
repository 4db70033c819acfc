/*
 * Tracks the FAQ badge count for a screen: after creation it watches the user's auth status and,
 * once that status is past initialization, subscribes to menu notifications. It keeps the latest
 * FAQ badge number, or the error that stopped the subscription, in FaqState.
 */
package taxi.tap30.passenger

import app.resource.Failure
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulViewModel
import auth.status.UserDataStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationsRepository

class FaqViewModel(
    private val userDataStore: UserDataStore,
    private val notificationDataStore: NotificationsRepository
) : StatefulViewModel<FaqViewModel.FaqState>(
    initialState = FaqState()
) {
    fun loadFaqCount() = launch {
        // Once a count has arrived, later auth events do not reload it; an Idle or Failure state
        // lets a new load start.
        if (currentState.faqCount is Success) return@launch
        withContext(ioDispatcher()) {
            // runCatching wraps the whole collection, so each emission replaces the count (badges
            // 3 then 5 leave Success(5)) until the flow throws and the state becomes Failure.
            kotlin.runCatching {
                notificationDataStore.menuNotifications().collect { faqBadgeNumbers ->
                    applyState {
                        copy(faqCount = Success(faqBadgeNumbers.faq.badgeNumber))
                    }
                }
            }
        }.onFailure { faqCount ->
            applyState {
                currentState.copy(faqCount = Failure(faqCount))
            }
            faqCount.printStackTrace()
        }
    }

    fun observeUserChanges() {
        launch {
            userDataStore.userAuthStatusStream.collect { userStatus ->
                if (userStatus.isPastInit()) {
                    loadFaqCount()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }

    /**
     * Stays Idle until the first badge emission or failure.
     */
    data class FaqState(
        val faqCount: Resource<Int> = Idle
    )
}

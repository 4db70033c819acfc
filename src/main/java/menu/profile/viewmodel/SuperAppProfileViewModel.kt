/*
 * Holds the menu profile screen's state: the user's profile plus inbox and loyalty badge counts.
 * On creation it starts four coroutines: a remote profile refresh, a profile flow collector, a
 * menu notifications collector and a hint fetch. Every state change goes through applyState copies
 * of State. profilePageOpened only sends an analytics event.
 */
package menu.profile.viewmodel

import account3.ProfileSource
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import coroutine.SuspendAction
import kotlinx.coroutines.withContext
import menu.usecase.GetMenuNotificationsUseCase
import taxi.tap30.passenger.domain.entity.Profile

class SuperAppProfileViewModel(
    private val getUserProfileUseCase: ProfileSource,
    private val getMenuNotificationsUseCase: GetMenuNotificationsUseCase,
    private val fetchHintsIfNeededUseCase: SuspendAction,
    private val analytics: CrashReporter,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SuperAppProfileViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Each call launches its own coroutine, so this order does not fix the order in which results
     * arrive.
     */
    init {
        loadRemoteProfile()
        observeProfileData()
        getMenuNotifications()
        fetchHints()
    }

    private fun fetchHints() {
        launch {
            // runCatching swallows any failure from the hint fetch, so it never reaches the state.
            runCatching {
                withContext(ioDispatcher()) {
                    fetchHintsIfNeededUseCase.execute()
                }
            }
        }
    }


    private fun loadRemoteProfile() {
        launch {
            execute {
                getUserProfileUseCase.getRemoteProfileIfNeeded()
            }
        }
    }

    private fun observeProfileData() {
        launch {
            getUserProfileUseCase.profileFlow().collectSafely { profile ->
                applyState { copy(profile = profile) }
            }
        }
    }

    /**
     * Public, so the screen can call it again after the init call.
     */
    fun getMenuNotifications() {
        launch {
            execute {
                // Each emission sets both counts together; inbox badge 3 and loyalty badge 120
                // give counts 3 and 120, keeping the profile.
                getMenuNotificationsUseCase.execute().collectSafely { menuNotifications ->
                    applyState {
                        copy(
                            unreadInboxMessagesCount = menuNotifications.inbox.badgeNumber,
                            loyaltyClubScore = menuNotifications.loyaltyClub.badgeNumber
                        )
                    }
                }
            }
        }
    }

    fun profilePageOpened() {
        analytics.trackEvent(AnalyticsEvent.MenuUpdateViewEvent)
    }

    /**
     * Until the first emissions arrive, the profile is null and both counts are zero.
     */
    data class State(
        val profile: Profile? = null,
        val unreadInboxMessagesCount: Int = 0,
        val loyaltyClubScore: Int = 0
    )
}

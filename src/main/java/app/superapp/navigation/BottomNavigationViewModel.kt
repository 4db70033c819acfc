/*
 * Keeps the bottom navigation bar's state: its items, the selected index, and which items have a
 * seen or unseen badge. On creation it starts collecting badge updates and profile updates on the
 * IO dispatcher, and triggers a one-off remote profile fetch whose failures are only printed. Tab
 * clicks and route changes both go through findItemIndex to resolve a route to an item. They then
 * mark that item's badge seen and update the selection. A click also emits a scroll-to-top event
 * when the tab is reselected, sends a navigation effect and logs the transition.
 */
package app.superapp.navigation

import androidx.lifecycle.viewModelScope
import app.account.logout.GetProfileInteractor
import app.config4.AppConfigSelectorUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.profile2.ProfileReader
import app.architecture.StatefulFlowViewModel
import app.architecture.UiEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import superapp.bottomnav.BottomNavigationAnalytics
import superapp.bottomnav.GetComponentBadgeUseCase
import superapp.navigation.SuperappRoute

internal class BottomNavigationViewModel(
    private val getBottomNavigationBadgeUseCase: GetComponentBadgeUseCase,
    private val bottomNavigationLoggingUseCase: BottomNavigationAnalytics,
    private val profileStreamUseCase: ProfileReader,
    private val getProfile: GetProfileInteractor,
    private val appConfigSelectorUseCase: AppConfigSelectorUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<BottomNavigationViewModel.State>(
    initialState = createBottomNavigationState(appConfigSelectorUseCase),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * Carries the route of a tab tapped while it is already selected, so the screen can scroll
     * back to the top.
     */
    private val mutableScrollToTopEvent = MutableSingleEventFlow<String>()
    val scrollToTopEvent = mutableScrollToTopEvent.asSingleEventFlow()

    init {
        observeBadgeMessageChanges()
        observeProfileChanges()
        fetchRemoteProfile()
    }

    private fun fetchRemoteProfile() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getProfile.coroutine(Unit)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun bottomNavigationItemClicked(route: String) {
        launch {
            // Routes that match no bottom navigation item are ignored entirely, with no state
            // change, navigation or logging.
            val index = findItemIndex(currentState, route) ?: return@launch
            // Reselecting the current tab emits the scroll event, but navigation and logging below
            // still run.
            if (currentState.selectedIndex == index) {
                mutableScrollToTopEvent.emit(route)
            }
            markBadgeSeen(currentState.bottomNavigationItems[index].name)
            // Read before applyState changes the selection, so the analytics call receives the
            // route being left rather than the new one.
            val previousRoute = currentState.currentItem.routePath
            applyState { copy(selectedIndex = index) }

            sendEffect(
                UiEffect.ApplyOnNavController {
                    navigate(route) {
                        launchSingleTop = true
                        restoreState = true
                        // Popping to the start destination with saveState, together with
                        // restoreState and launchSingleTop, lets each tab keep and restore its own
                        // back stack instead of stacking duplicate destinations.
                        popUpTo(graph.startDestinationId) {
                            this.saveState = true
                        }
                    }
                }
            )
            bottomNavigationLoggingUseCase.execute(
                route = route,
                currentRoute = previousRoute
            )
        }
    }

    /**
     * For example, the all-services route resolves to the services item, and
     * "superapp/with-bottom-navigation/discount-center-nav/details" resolves to the discount
     * center item; null means no item has the normalized route.
     */
    private fun findItemIndex(state: State, route: String): Int? {
        // Map nested routes to the route of the bottom navigation item they belong to.
        val normalizedRoute = when {
            route == SuperappRoute.WithBottomNavigationRoute.AllServicesRoute() -> SuperappRoute.WithBottomNavigationRoute.ServicesRoute()
            route.startsWith("superapp/with-bottom-navigation/discount-center-nav") -> "superapp/with-bottom-navigation/discount-center-nav"
            else -> route
        }

        val index = state.bottomNavigationItems.indexOfFirst { it.routePath == normalizedRoute }
        return if (index < 0) null else index
    }

    private fun markBadgeSeen(name: String) {
        // Only names already in the map are marked, so an item that never received a badge gets no
        // entry.
        if (currentState.badgeSeenByItemName[name] == null) return
        applyState {
            val result = badgeSeenByItemName.toMutableMap()
                .apply {
                    put(name, true)
                }.toPersistentMap()
            copy(badgeSeenByItemName = result)
        }
    }

    private fun observeBadgeMessageChanges() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getBottomNavigationBadgeUseCase.execute()
                    .filterNotNull()
                    .collectLatest {
                        // A badge for the item currently shown is dropped, so the user never sees
                        // an unseen badge on the tab they are on.
                        if (currentState.currentItem.name == it.componentName.rawName) return@collectLatest
                        val name = it.componentName.rawName
                        applyState {
                            // False means unseen; markBadgeSeen flips the entry to true when the
                            // user reaches that item.
                            val result = badgeSeenByItemName
                                .toMutableMap()
                                .apply { put(name, false) }
                                .toPersistentMap()
                            copy(
                                badgeSeenByItemName = result
                            )
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun observeProfileChanges() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // collectLatest applies each profile emission by replacing only the profile item's
                // avatar URL, leaving the other items as they are.
                profileStreamUseCase.profileStream().collectLatest {
                    applyState {
                        copy(
                            bottomNavigationItems = bottomNavigationItems.map { item ->
                                if (item.name == "BOTTOM_NAVIGATION_PROFILE") {
                                    item.copy(avatarUrl = it.profilePictureUrl)
                                } else {
                                    item
                                }
                            }.toPersistentList()
                        )
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    data class State(
        val bottomNavigationItems: ImmutableList<BottomNavigationUiModel>,
        val badgeSeenByItemName: ImmutableMap<String, Boolean> = persistentMapOf(),
        val selectedIndex: Int = 0,
        val isFloatingBottomNavigationEnabled: Boolean,
    ) {
        /**
         * The index is clamped into range; for example, selectedIndex 5 with three items gives
         * item 2. coerceIn throws when the list is empty, so the state needs at least one item.
         */
        val currentItem = bottomNavigationItems[selectedIndex.coerceIn(0, bottomNavigationItems.lastIndex)]
    }

    /**
     * Keeps the selection and badges in step with navigation that did not start from a tab click;
     * it sends no navigation, scroll event or analytics.
     */
    fun onRouteChanged(route: String) {
        launch {
            val intValue = findItemIndex(currentState, route) ?: return@launch
            val name = currentState.bottomNavigationItems[intValue].name
            markBadgeSeen(name)
            applyState { copy(selectedIndex = intValue) }
        }
    }

    /**
     * Falls back to false if the selector yields null.
     */
    @Suppress("USELESS_ELVIS")
    val isNewDiscountCenterEnabled: Boolean
        get() = appConfigSelectorUseCase { appConfig ->
            appConfig.superAppLannoDor.enable
        } ?: false
}

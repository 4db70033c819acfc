/*
 * Holds the menu screen's state. It streams the aggregated menu rows from the menu items use case
 * into State, logs analytics when the menu opens and when certain items are clicked, and toggles
 * senior mode. A replaying shared flow is handed to that use case as its signal, and
 * retryPriceLock emits into it again. When senior mode is successfully turned on, the web view URL
 * is sent once through navigateToSeniorWebView.
 */
package app.di6

import analytics4.AnalyticsEventLogger
import androidx.compose.runtime.internal.StabilityInferred
import app.dispatch.CoroutineDispatcherProvider
import app.analytics6.AnalyticsEvent
import app.extensions.executeLoadable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.menu.RowItem
import payment.directdebit.ActionExecutor
import app.service.KeyProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.events.WritableSingleEventFlow
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import menu.usecase.MenuItemsFlowUseCase
import menu.usecase.UpdateSeniorModeUseCase
import app.architecture.StatefulViewModel

@StabilityInferred(0)
class MenuViewModel(
    private val getMenuItemsUseCase: MenuItemsFlowUseCase,
    private val userEventLogger: AnalyticsEventLogger,
    private val getPaymentSetting: ActionExecutor,
    private val analytics: CrashReporter,
    private val updateSeniorSettingUseCase: UpdateSeniorModeUseCase,
    private val getSeniorModeWebViewUrlUseCase: KeyProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<MenuViewModel.State>(State(), coroutineDispatcherProvider) {
    /**
     * With replay = 1 the latest Unit is kept, so tryEmit succeeds even before anyone collects. A
     * collector that subscribes later still receives it.
     */
    private val priceLockRetrySignal = MutableSharedFlow<Unit>(replay = 1)

    private val seniorWebViewUrlEvents: WritableSingleEventFlow<String> = MutableSingleEventFlow()
    val navigateToSeniorWebView: SingleEventFlow<String> = seniorWebViewUrlEvents.asSingleEventFlow()

    init {
        // This seeds the signal before getNewAggregatedMenuItems starts collecting, so the use
        // case finds a value already waiting.
        priceLockRetrySignal.tryEmit(Unit)
        getPaymentSetting.execute()
        getNewAggregatedMenuItems()
    }

    fun getNewAggregatedMenuItems() {
        launch(immediateDispatcher()) {
            // runCatching swallows any exception from the flow. Collection then just stops, and
            // State keeps the rows it last received.
            runCatching {
                getMenuItemsUseCase.execute(priceLockRetrySignal).collect { aggregatedNewMenuItems ->
                    applyState { copy(aggregatedNewMenuItems = aggregatedNewMenuItems) }
                }
            }
        }
    }

    private fun handleSeniorModeUpdate(seniorModeUpdate: Resource<Boolean>) {
        applyState { copy(seniorModeUpdate = seniorModeUpdate) }
        // Only a Success carrying true leads to navigation. Success(false) or any other Resource
        // only updates State, and a null URL from the key provider emits nothing.
        if (seniorModeUpdate is Success && seniorModeUpdate.data) {
            getSeniorModeWebViewUrlUseCase.execute()?.let { seniorWebViewUrlEvents.tryEmit(it) }
        }
    }

    fun onMenuItemClick(screen: SollafenScreen, fromSuperApp: Boolean) {
        when (screen) {
            is SollafenScreen.Menu.Loyalty -> {
                // For example, fromSuperApp = true logs "loyalty_home_from_superapp".
                val eventName = if (fromSuperApp) "loyalty_home_from_superapp" else "loyalty_home_from_menu"
                userEventLogger.execute(eventName)
            }
            is SollafenScreen.Menu.PriceLockOnboarding, is SollafenScreen.Menu.PriceLockCenter ->
                userEventLogger.execute("price_lock_menu_card_click")
            is SollafenScreen.Menu.Update -> analytics.trackEvent(AnalyticsEvent.MenuUpdateClickEvent)
            else -> Unit
        }
    }

    fun onMenuOpened() {
        analytics.trackEvent(AnalyticsEvent.MenuUpdateViewEvent)
    }

    fun retryPriceLock() {
        priceLockRetrySignal.tryEmit(Unit)
    }

    fun toggleSeniorMode(enabled: Boolean) {
        // Passes the current seniorModeUpdate together with the update call, and hands the results
        // to handleSeniorModeUpdate.
        executeLoadable(
            currentState.seniorModeUpdate,
            { updateSeniorSettingUseCase.execute(enabled) },
            ::handleSeniorModeUpdate
        )
    }

    data class State(
        val profile: Resource<Profile> = Idle,
        val aggregatedNewMenuItems: List<RowItem> = listOf(),
        val seniorModeUpdate: Resource<Boolean> = Idle
    )
}

/*
 * Holds the state of the activity widget pop-up: the active orders and an optional widget built
 * from them and from the current cab ride. On creation, and only if the widget config is enabled,
 * it either starts the poller or fetches orders once, then starts two collectors, one on active
 * orders and one on ride status changes. Both collectors build a ride widget through
 * updateActivityWidgetForRide, which reads and writes lastRideStatus. They merge it into the order
 * widget and pass the result through hideActivityWidgetIfNeeded before applying state. The UI can
 * also toggle visibility, send analytics events and report its route.
 */
package app.orderhistory.ui

import androidx.lifecycle.viewModelScope
import app.architecture.StatefulFlowViewModel
import app.home.FetchActiveOrdersUseCase
import app.home.GetActiveOrdersUseCase
import app.home.GetSuperAppActivityWidgetUseCase
import app.home.RideStatusTransitionChecker
import app.home.SuperAppActivityWidgetPoller
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.order.model.ActiveOrders
import app.orderhistory.ui.ActivityWidget as ActivityWidgetUiModel
import ride.mapping2.GetRideUseCase
import ride.mapping2.currentRide
import superapp.analytics.events.superappActivityWidgetClick
import superapp.analytics.events.superappActivityWidgetDismiss
import superapp.analytics.events.superappActivityWidgetView
import superapp.navigation.SuperappRoute
import task.IntTask
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.GeneralFeatureConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ActivityWidgetPopUpViewModel(
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val fetchActiveOrdersUseCase: FetchActiveOrdersUseCase,
    private val pollingActiveOrdersUseCase: SuperAppActivityWidgetPoller,
    private val getRideUseCase: GetRideUseCase,
    private val rideActivityWidgetVisibilityUseCase: RideStatusTransitionChecker,
    private val activityWidgetWrapperForRide: ActiveOrderMapper,
    private val superAppActivityWidgetAppConfig: GetSuperAppActivityWidgetUseCase,
    private val getUserIdUseCase: IntTask,
    private val getAppConfigUseCase: GetAppConfigUseCase,

    coroutineDispatcherProvider: CoroutineDispatcherProvider,

    ) : StatefulFlowViewModel<ActivityWidgetPopUpViewModel.State>(
    State.from(
        superAppActivityWidgetAppConfig, getAppConfigUseCase,
    ),
    coroutineDispatcherProvider
) {

    /**
     * Status of the last ride whose widget was shown, passed to the transition checker as the
     * current status. It is set back to null whenever the widget is hidden, so the next ride is
     * judged with no previous status.
     */
    private var lastRideStatus: RideStatus? = null


    init {
        // With the config disabled, nothing is started and the state stays as State.from built it.
        if (isAppConfigEnabled()) {
            // A null polling config counts as disabled, so a single fetch is done instead of
            // starting the poller.
            if (superAppActivityWidgetAppConfig().polling?.enable == true) {
                startPollingService()
            } else {
                fetchActiveOrders()
            }
            observeActiveOrders()
            observeRideActive()
        }
    }

    data class State(
        val orders: ActiveOrdersUiModel,
        val activityWidget: ActivityWidgetUiModel?,
        val isFloatingBottomNavigationEnabled: Boolean,
    ) {
        companion object {
            /**
             * Builds the first state from the default ActiveOrders, with no current widget and no
             * ride widget. The floating bottom navigation is on only when both the app config flag
             * and the feature toggle are on. The config flag falls back to GeneralFeatureConfig.on
             * when the config value or its field is null.
             */
            internal inline fun from(
                superAppActivityWidgetAppConfig: GetSuperAppActivityWidgetUseCase,
                getAppConfigUseCase: GetAppConfigUseCase,
            ) = State(
                orders = ActiveOrders.default.toUiModel(),
                activityWidget = ActiveOrders.default.toActivityWidgetUiModel(
                    null,
                    null,
                    superAppActivityWidgetAppConfig.invoke()
                        .multiWidgetText,
                ),
                isFloatingBottomNavigationEnabled = (getAppConfigUseCase.execute().value?.floatingBottomNavigation ?: GeneralFeatureConfig.on).enable
                        && FeatureToggle.FloatingBottomNavigation.enabled
            )
        }
    }

    /**
     * Copies the widget from currentState with the new visibility into the given state; when there
     * is no widget, it stays null and the call changes nothing.
     */
    private fun updateActivityWidgetParams(
        newVisibilityState: Boolean,
        currentState: State,
        state: State,
    ): State {
        val newActivityWidget = currentState.activityWidget?.copy(
            visibility = newVisibilityState
        )
        return state.copy(
            activityWidget = newActivityWidget
        )
    }

    private fun isCabEnabled(): Boolean = superAppActivityWidgetAppConfig().cabEnabled ?: false

    /**
     * The checker gets the new status, the last shown status and, as force, the widget's current
     * visibility, which is false when there is no widget. A null nonBlockingFinding config means
     * finding a driver is not allowed. A false answer returns null and clears lastRideStatus; a
     * true answer records ride.status.
     */
    private fun updateActivityWidgetForRide(ride: Ride): ActivityWidgetUiModel? {
        val rideStatus = ride.status
        val previousRideStatus = lastRideStatus
        val currentVisibility = currentState.activityWidget?.visibility ?: false
        val isNonBlockingPopupAction = getAppConfigUseCase
            .execute()
            .value
            ?.nonBlockingFinding
            ?.enable == true

        val shouldShowActivityWidget = rideActivityWidgetVisibilityUseCase(
            newStatus = rideStatus,
            currentStatus = previousRideStatus,
            force = currentVisibility,
            allowFindingDriver = isNonBlockingPopupAction
        )

        // The ride is mapped even when the result is then thrown away because the widget should
        // stay hidden.
        val activityWidget = activityWidgetWrapperForRide
            .toActiveOrderUiModel(ride)
            .copy(visibility = shouldShowActivityWidget)
            .let {
                if (!shouldShowActivityWidget) {
                    lastRideStatus = null
                    return@let null
                } else {
                    lastRideStatus = ride.status
                    return@let it
                }
            }

        return activityWidget
    }

    /**
     * A failed fetch is only printed; it is not retried and the state is not changed.
     */
    private fun fetchActiveOrders() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                fetchActiveOrdersUseCase.invoke()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Lets a widget leave in two steps. A visible widget with no replacement is first kept with
     * visibility false; on the next update, if still not replaced, it becomes null. With no
     * current widget, or with a non-null new one, the new value is used as is.
     */
    private fun hideActivityWidgetIfNeeded(newActivityWidgetUiModel: ActivityWidgetUiModel?): ActivityWidgetUiModel? {
        return when (val currentActivityWidget = currentState.activityWidget) {
            null -> newActivityWidgetUiModel

            else -> if (newActivityWidgetUiModel == null) {
                if (currentActivityWidget.visibility) {
                    currentActivityWidget.copy(visibility = false)
                } else {
                    null
                }
            } else {
                newActivityWidgetUiModel
            }
        }
    }

    private fun observeActiveOrders() {
        launch {
            // Both collectors wait 600 ms before they start collecting.
            delay(600)
            getActiveOrdersUseCase().collect { specialOffers ->
                val rideActivityWidget =
                    if (!isCabEnabled())
                        null
                    else {
                        getRideUseCase.currentRide()?.let { ride ->
                            updateActivityWidgetForRide(ride)
                        }
                    }
                // A null active-orders value is treated as ActiveOrders.default, both here and for
                // the orders in the state below.
                val activeOrderWidget = (specialOffers ?: ActiveOrders.default).toActivityWidgetUiModel(
                    currentState.activityWidget,
                    rideActivityWidget,
                    superAppActivityWidgetAppConfig.invoke()
                        .multiWidgetText,
                )
                applyState {
                    val activeOrdersUiModel = (specialOffers ?: ActiveOrders.default).toUiModel()
                    copy(
                        orders = activeOrdersUiModel,
                        activityWidget = hideActivityWidgetIfNeeded(activeOrderWidget),
                    )
                }
            }
        }
    }

    /**
     * Two rides count as the same here when only their statuses match, whatever else differs.
     */
    private fun Ride.isSameRideStatus(another: Ride): Boolean = this.status == another.status

    private fun observeRideActive() {
        launch {
            delay(600)
            if (!isCabEnabled()) {
                return@launch
            } else {
                // Null rides are skipped and only status changes go on downstream. lastRideStatus
                // is updated from this path and from the orders collector alike.
                getRideUseCase.getRide().filterNotNull()
                    .distinctUntilChanged { old, new ->
                        old.isSameRideStatus(new)
                    }
                    .collect { ride ->

                        val rideActivityWidget = updateActivityWidgetForRide(ride)

                        // Uses the latest active-orders value rather than waiting for a new one.
                        // Only the widget in the state is replaced; the orders stay as they were.
                        val activeOrderWidget = (getActiveOrdersUseCase().value ?: ActiveOrders.default).toActivityWidgetUiModel(
                            currentState.activityWidget,
                            rideActivityWidget,
                            superAppActivityWidgetAppConfig.invoke()
                                .multiWidgetText,
                        )
                        applyState {
                            copy(
                                activityWidget = hideActivityWidgetIfNeeded(activeOrderWidget)
                            )
                        }
                    }
            }
        }
    }

    /**
     * Reads the widget config again on each call.
     */
    fun isAppConfigEnabled(): Boolean = superAppActivityWidgetAppConfig().enable

    /**
     * Stays false until updateRoute is first called.
     */
    private val inHomeOrServiceScreenFlow = MutableStateFlow(false)
    fun isInHomeORServiceScreen() = inHomeOrServiceScreenFlow

    private fun startPollingService() {
        // The poller gets the launched coroutine's scope; onCleared stops it before the view model
        // is cleared.
        launch {
            pollingActiveOrdersUseCase.start(this)
        }
    }

    override fun onCleared() {
        pollingActiveOrdersUseCase.stop()
        super.onCleared()
    }

    fun setActivityWidgetVisible(newVisibilityState:Boolean){
        applyState {
            updateActivityWidgetParams(newVisibilityState, currentState, this)
        }
    }


    /**
     * The user id is read when the event is sent, and source is passed as the category. The
     * dismiss and view events below send the same fields.
     */
    fun superappActivityWidgetClickEvent(orderId: String, status: String, source: String?) {
        superappActivityWidgetClick(
            category = source,
            userId = getUserIdUseCase.execute(),
            orderId = orderId, status = status
        )
    }

    fun superappActivityWidgetDismissEvent(orderId: String, status: String, source: String?) {
        superappActivityWidgetDismiss(
            category = source,
            userId = getUserIdUseCase.execute(),
            orderId = orderId, status = status
        )
    }

    fun superappActivityWidgetViewEvent(orderId: String, status: String, source: String?) {
        superappActivityWidgetView(
            category = source,
            userId = getUserIdUseCase.execute(),
            orderId = orderId, status = status
        )
    }

    /**
     * True only when the route equals one of the three services routes; a null or any other route
     * gives false.
     */
    fun updateRoute(route: String?) {
        inHomeOrServiceScreenFlow.value =
            route == SuperappRoute.WithBottomNavigationRoute.ServicesRoute() ||
                    route == SuperappRoute.WithBottomNavigationRoute.AllServicesRoute() ||
                    route == SuperappRoute.WithBottomNavigationRoute.DeliverToSuggestionRoute()
    }
}

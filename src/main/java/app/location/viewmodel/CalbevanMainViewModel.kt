/*
 * Backs the main screen: on construction it picks a start screen from the current routing state,
 * static resource, app config and external-application flag. Its init block then starts IO
 * coroutines that copy the app mode, permission and routing flows into State and set up Clarity
 * from the config flow. It also fetches init data once when eligible. Routing changes seen while
 * in picture-in-picture emit ExitPipMode or CloseApp actions. Lifecycle callbacks log analytics
 * events, each tagged with the active trip id, only when the latest logs config enables that event
 * type.
 */
package app.location.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import m2.BaseViewModel
import app.config2.GetAppConfigFlowUseCase
import app.config3.AppConfig
import app.config3.ClarityConfig
import g9.FetchInitDataUseCase
import g9.IsExternalApplicationUseCase
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import appmode.AppMode
import app.navigation.format.GetRoutingStateUseCase
import app.navigation2.AppScreen
import app.permission.usecase.GetPermissionStatusUseCase
import app.resource.StaticResource
import usecase.GetStaticResourceFlowUseCase
import app.settings.usecase.GetAppModeFlowUseCase
import app.toggle.ToggleState
import app.navigation.format.GetActiveTripIdUseCase
import app.update.AppCloseData
import app.update.AppClosePlace
import app.update.ApplicationPipModeChangeData
import app.update.ApplicationState
import app.update.ApplicationStateChangeData
import app.update.PipMode
import app.update.ScreenStateChangeData
import app.update.toAnalyticsScreenState
import dispatchers.DispatcherProvider
import journey.usecase.GetPipModeStateUseCase
import journey.usecase.UpdateSplashScreenPassedUseCase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import navigation.guidance.TrackingState

@Suppress("TooManyFunctions")
class CalbevanMainViewModel(
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase,
    private val getPermissionStatusUseCase: GetPermissionStatusUseCase,
    private val getRoutingStateFlowUseCase: GetRoutingStateUseCase,
    private val getPipModeStateFlowUseCase: GetPipModeStateUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    private val getActiveTripIdUseCase: GetActiveTripIdUseCase,
    private val getAppConfigFlowUseCase: GetAppConfigFlowUseCase,
    private val fetchInitDataUseCase: FetchInitDataUseCase,
    private val getStaticResourceFlowUseCase: GetStaticResourceFlowUseCase,
    private val updateIsUserPassedSplashScreenUseCase: UpdateSplashScreenPassedUseCase,
    private val isExternalApplicationUseCase: IsExternalApplicationUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<CalbevanMainViewModel.State, CalbevanMainViewModel.Action>(
    initialState = State(
        routingState = getRoutingStateFlowUseCase.execute().value,
        startScreen = resolveStartScreen(
            routingState = getRoutingStateFlowUseCase.execute().value,
            staticResource = getStaticResourceFlowUseCase.execute().value,
            appConfig = getAppConfigFlowUseCase.execute().value,
            isExternalApplication = isExternalApplicationUseCase.execute()
        )
    ),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    // Set to true before InitClarity is emitted, so the action goes out at most once per instance;
    // later configs, even with another project id, are ignored.
    private var clarityInitialized = false

    // Each observer launches its own coroutine, so they run side by side. The fetch check reads
    // current snapshot values only, so if config or static resource is still null here, no fetch
    // happens and nothing here retries it.
    init {
        observeAppMode()
        observePermissionStatus()
        observeRoutingState()
        observeClarityConfig()
        startFetchInitDataIfEligible()
    }

    private suspend fun logEvent(clientSideData: ClientSideData) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    // A missing logs config or a missing appClose section both count as disabled; the three public
    // checks below follow the same null-to-false rule.
    private suspend fun canLogCloseApp(): Boolean {
        return getLastAppLogsConfig()?.appClose?.enable ?: false
    }

    suspend fun canLogApplicationPipModeChange(): Boolean {
        return getLastAppLogsConfig()?.applicationPipModeChange?.enable ?: false
    }

    suspend fun canLogApplicationsStateChange(): Boolean {
        return getLastAppLogsConfig()?.applicationStateChange?.enable ?: false
    }

    suspend fun canLogScreenStateChange(): Boolean {
        return getLastAppLogsConfig()?.screenStateChange?.enable ?: false
    }

    // A null trip id becomes an empty string, so every log payload gets a non-null trip id.
    fun getActiveTripId(): String = getActiveTripIdUseCase.execute().orEmpty()

    @Suppress("TooGenericExceptionCaught")
    fun startFetchInitDataIfEligible() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            runCatching {
                if (canFetchInitData()) {
                    fetchInitDataUseCase.execute()
                }
            }
        }
    }

    // Reads the current PiP value once at call time rather than observing it.
    private fun isInPipMode(): Boolean = getPipModeStateFlowUseCase.execute().value

    // Reached only from handleRoutingState for an unfinished inactive state in PiP; the close
    // place is always the notification one.
    private fun logCloseApp() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogCloseApp()) {
                logEvent(
                    clientSideData = ClientSideData(
                        actionLogType = ActionLogType.TYPE_APP_CLOSE,
                        appCloseData = AppCloseData(
                            tripId = getActiveTripId(),
                            appClosePlace = AppClosePlace.APP_CLOSE_PLACE_FROM_NOTIFICATION
                        )
                    )
                )
            }
        }
    }

    private fun observeAppMode() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Each emitted mode replaces appMode in State.
            getAppModeFlowUseCase.execute().collect { mode ->
                applyState { copy(appMode = mode) }
            }
        }
    }

    fun observeClarityConfig() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // mapNotNull drops null configs and configs without a clarity section;
            // distinctUntilChanged skips repeated equal configs, so initClarity runs only when the
            // Clarity settings change.
            getAppConfigFlowUseCase.execute()
                .mapNotNull { it?.clarity }
                .distinctUntilChanged()
                .collect { initClarity(it) }
        }
    }

    private fun observePermissionStatus() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getPermissionStatusUseCase.execute().collect { granted ->
                applyState { copy(isLocationPermissionGranted = granted) }
            }
        }
    }

    fun observeRoutingState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // State is updated before handleRoutingState runs, so any CloseApp or ExitPipMode
            // action follows a State that already holds the new routing state.
            getRoutingStateFlowUseCase.execute().collect { routingState ->
                applyState { copy(routingState = routingState) }
                handleRoutingState(routingState)
            }
        }
    }

    // The logged mode is always PIP_MODE_OFF, which matches its only caller,
    // onApplicationExitedFromPipMode.
    fun logApplicationPipModeChange() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogApplicationPipModeChange()) {
                logEvent(
                    clientSideData = ClientSideData(
                        actionLogType = ActionLogType.TYPE_APPLICATION_PIP_MODE_CHANGE,
                        applicationPipModeChangeData = ApplicationPipModeChangeData(
                            tripId = getActiveTripId(),
                            mode = PipMode.PIP_MODE_OFF
                        )
                    )
                )
            }
        }
    }

    fun logApplicationStateChange(applicationState: ApplicationState) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogApplicationsStateChange()) {
                logEvent(
                    clientSideData = ClientSideData(
                        actionLogType = ActionLogType.TYPE_APPLICATION_STATE_CHANGE,
                        applicationStateChangeData = ApplicationStateChangeData(
                            tripId = getActiveTripId(),
                            applicationState = applicationState
                        )
                    )
                )
            }
        }
    }

    // The UI ToggleState is converted to the analytics screen state before logging.
    fun logScreenStateChange(screenState: ToggleState) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogScreenStateChange()) {
                logEvent(
                    clientSideData = ClientSideData(
                        actionLogType = ActionLogType.TYPE_SCREEN_STATE_CHANGE,
                        screenStateChangeData = ScreenStateChangeData(
                            tripId = getActiveTripId(),
                            screenState = screenState.toAnalyticsScreenState()
                        )
                    )
                )
            }
        }
    }

    // Only reacts to an inactive routing state while the app is in picture-in-picture mode
    fun handleRoutingState(routingState: TrackingState) {
        // Inactive with isFinished true in PiP emits ExitPipMode. Inactive with isFinished false
        // in PiP logs the close and emits CloseApp. An Active state, or any state outside PiP,
        // does nothing.
        if (routingState is TrackingState.Inactive && isInPipMode()) {
            if (routingState.isFinished) {
                applyAction(Action.ExitPipMode)
            } else {
                // logCloseApp only launches a coroutine, so CloseApp is emitted before the log
                // event is written.
                logCloseApp()
                applyAction(Action.CloseApp)
            }
        }
    }

    fun initClarity(config: ClarityConfig) {
        val projectId = config.projectId
        // A disabled config or a null projectId leaves the flag false, so a later emission that is
        // enabled and has an id can still trigger initialization.
        if (clarityInitialized.not() && config.enable && projectId != null) {
            clarityInitialized = true
            applyAction(Action.InitClarity(projectId))
        }
    }

    // Uses the same three conditions as the Home branch of resolveStartScreen, without the routing
    // check, and reads current values rather than waiting for them.
    fun canFetchInitData(): Boolean {
        return isExternalApplicationUseCase.execute() &&
                getAppConfigFlowUseCase.execute().value != null &&
                getStaticResourceFlowUseCase.execute().value != null
    }

    fun onApplicationExitedFromPipMode() {
        logApplicationPipModeChange()
    }

    fun onApplicationStart() {
        logApplicationStateChange(applicationState = ApplicationState.APPLICATION_STATE_START)
    }

    fun onApplicationStop() {
        logApplicationStateChange(applicationState = ApplicationState.APPLICATION_STATE_STOP)
    }

    fun onScreenStateChange(screenState: ToggleState) {
        logScreenStateChange(screenState = screenState)
    }

    fun updateSplashScreenIsShowed(isShowed: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The flag is inverted: passing isShowed = true stores false as the splash-passed
            // value.
            updateIsUserPassedSplashScreenUseCase.execute(value = isShowed.not())
        }
    }

    // appMode stays LIGHT and permission stays false until the observers emit; routingState and
    // startScreen have no defaults and are set in the constructor.
    data class State(
        val appMode: AppMode = AppMode.LIGHT,
        val isLocationPermissionGranted: Boolean = false,
        val routingState: TrackingState,
        val startScreen: AppScreen
    )

    // One-off events sent through applyAction, separate from the persistent State.
    sealed class Action {
        data object CloseApp : Action()
        data object ExitPipMode : Action()
        data class InitClarity(val projectId: String) : Action()
    }

    companion object {
        fun resolveStartScreen(
            routingState: TrackingState,
            staticResource: StaticResource?,
            appConfig: AppConfig?,
            isExternalApplication: Boolean
        ): AppScreen {
            // Branch order matters: an Active routing state gives Routing even when config or
            // resources are null. Inactive with both values present and an external app gives
            // Home. Any null value or a non-external app gives Splash.
            return when {
                routingState is TrackingState.Active -> AppScreen.Routing
                staticResource != null && appConfig != null && isExternalApplication -> AppScreen.Home
                else -> AppScreen.Splash
            }
        }
    }
}

/*
 * Connects app lifecycle, system display-mode, picture-in-picture and deep-link events to use
 * cases, and keeps a State holding the app mode and the setting mode. Construction starts four
 * independent IO coroutines: one tries to start the action logger and then logs app open, one
 * fetches and stores the logs config, and two collect mode flows into State. A deep link that
 * parses to a route is logged, if the stored logs config allows it, and becomes the routing
 * destination only while no route is tracked. Deep-link logging reads the last stored logs config,
 * so it depends on what the fetch coroutine or an earlier run has already saved.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkType
import dispatchers.DispatcherProvider
import map.state.MapAction
import map.state.CalbevanDeepLink
import navigation.guidance.RoutingLocation
import navigation.guidance.TrackingState
import kotlinx.coroutines.launch
import app.config3.ClientActionLoggerConfig
import journey.usecase.UpdatePipModeUseCase
import journey.usecase.UpdateScreenAliveUseCase
import m2.BaseViewModel
import app.navigation.format.GetRoutingStateUseCase
import app.navigation.format.SetDestinationUseCase
import appmode.AppMode
import appmode.SettingAppMode
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.OptionalLoader as AppOpenLogUseCase
import app.payment.usecase.ResultLoader as FetchAppLogsConfigUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import app.payment.usecase.StateProvider as GetLastClientActionLoggerConfigUseCase
import app.payment.usecase.StateConsumer as StartActionLoggerUseCase
import app.payment.usecase.StateMapper as UpdateAppLogsConfigUseCase
import deeplink4.DeepLinkParser
import app.flags.LatLng
import app.settings.usecase.GetAppModeFlowUseCase
import app.settings.usecase.GetAppModeSettingFlowUseCase
import app.settings.usecase.UpdateSystemAppModeUseCase
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData

class CalbevanAppViewModel(
    private val getSettingAppModeFlowUseCase: GetAppModeSettingFlowUseCase,
    private val getAppModeFlowUseCase: GetAppModeFlowUseCase,
    private val updateSystemAppModeUseCase: UpdateSystemAppModeUseCase,
    private val updatePipModeUseCase: UpdatePipModeUseCase,
    private val setRoutingDestinationUseCase: SetDestinationUseCase,
    private val getRoutingStateFlowUseCase: GetRoutingStateUseCase,
    private val updateScreenAliveStateUseCase: UpdateScreenAliveUseCase,
    private val deepLinkParser: DeepLinkParser,
    private val getLastClientActionLoggerConfigUseCase: GetLastClientActionLoggerConfigUseCase,
    private val startActionLoggerUseCase: StartActionLoggerUseCase,
    private val appOpenLogUseCase: AppOpenLogUseCase,
    private val fetchAppLogsConfigUseCase: FetchAppLogsConfigUseCase,
    private val updateAppLogsConfigUseCase: UpdateAppLogsConfigUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<CalbevanAppViewModel.State,Unit>(CalbevanAppViewModel.State(), coroutineDispatcherProvider) {

    /**
     * These calls only launch coroutines, so their start order does not fix their finish order; a
     * deep link may arrive before fetchAppLogsConfig has stored anything, and canLogDeepLink then
     * sees the older or absent config.
     */
    init {
        startActionLoggerIfEligible()
        fetchAppLogsConfig()
        observeAppMode()
        observeSettingAppMode()
    }

    /**
     * LIGHT and AUTO are shown until the two collectors deliver their first values.
     */
    data class State(
        val appMode: AppMode = AppMode.LIGHT,
        val settingAppMode: SettingAppMode = SettingAppMode.AUTO
    )

    fun onApplicationCreated(){
        updateScreenAliveState(true)
    }

    fun onApplicationDestroyed(){
        updateScreenAliveState(false)
    }

    /**
     * The collector runs for the life of viewModelScope; each emission replaces only appMode and
     * leaves settingAppMode as it was.
     */
    private fun observeAppMode(){
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getAppModeFlowUseCase.execute().collect {appMode->
                applyState {
                    copy(appMode = appMode)
                }
            }
        }
    }

    private fun observeSettingAppMode(){
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getSettingAppModeFlowUseCase.execute().collect {settingAppMode->
                applyState {
                    copy(settingAppMode = settingAppMode)
                }
            }
        }
    }

    fun onSystemAppModeChange(appMode: AppMode){
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            updateSystemAppModeUseCase.execute(appMode)
        }
    }

    fun onPipModeStateChange(isInPipMode: Boolean){
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            updatePipModeUseCase.execute(isInPipMode)
        }
    }

    /**
     * onApplicationCreated passes true and onApplicationDestroyed passes false; each call is its
     * own launch on the IO dispatcher, so two calls in quick succession have no fixed execution
     * order.
     */
    private fun updateScreenAliveState(isAlive: Boolean){
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            updateScreenAliveStateUseCase.execute(isAlive)
        }
    }

    /**
     * Only Route does any work; Search, OpenMap and Unknown are matched and ignored. The log is
     * written before routing, so a route link is logged even when routing is then skipped.
     */
    fun onNewDeepLinkReceived(deepLink: CalbevanDeepLink){
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            when(val action = deepLinkParser.parse(deepLink)){
                is MapAction.Route -> {
                    logDeepLink(DeepLinkType.DEEP_LINK_TYPE_DESTINATION)
                    routeToDestination(action.destination)
                }
                is MapAction.Search -> Unit
                MapAction.OpenMap -> Unit
                is MapAction.Unknown -> Unit
            }
        }
    }

    private fun routeToDestination(destination: LatLng){
        // Only start routing when no route is currently being tracked
        if (getRoutingStateFlowUseCase.execute().value is TrackingState.Inactive) {
            setRoutingDestinationUseCase.execute(
                RoutingLocation(
                    latLng = destination
                )
            )
        }
    }

    /**
     * A null config or one with enable false leaves the logger stopped. logAppOpen still runs in
     * every case, after the start attempt in the same coroutine.
     */
    private fun startActionLoggerIfEligible(){
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getLastClientActionLoggerConfig()?.let {
                startActionLogger(it)
            }
            logAppOpen()
        }
    }

    private fun getLastClientActionLoggerConfig() =
        getLastClientActionLoggerConfigUseCase.execute()

    private fun startActionLogger(clientActionLoggerConfig: ClientActionLoggerConfig) {
        if (clientActionLoggerConfig.enable) {
            startActionLoggerUseCase.execute(clientActionLoggerConfig)
        }
    }

    private suspend fun logAppOpen() {
        appOpenLogUseCase.execute()
    }

    /**
     * A failed result is skipped, so the previously stored config stays in place for later reads.
     */
    private fun fetchAppLogsConfig() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val appLogsConfigResult = fetchAppLogsConfigUseCase.execute()
            appLogsConfigResult.onSuccess {
                updateAppLogsConfig(it)
            }
        }
    }

    private suspend fun updateAppLogsConfig(config: AppLogsConfig){
        updateAppLogsConfigUseCase.execute(config)
    }

    private suspend fun addLog(clientSideData: ClientSideData) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    /**
     * A missing config, a config whose deepLink part is null, or enable set to false all give
     * false; for example, a stored config with deepLink = null disables deep-link logging.
     */
    private suspend fun canLogDeepLink() = getLastAppLogsConfigUseCase.execute()?.deepLink?.enable ?: false

    /**
     * Returning early means no ClientSideData is built or sent when logging is disabled.
     */
    private suspend fun logDeepLink(deepLinkType: DeepLinkType) {
        if(!canLogDeepLink()){
            return
        }
        addLog(
            ClientSideData(
                actionLogType = ActionLogType.TYPE_DEEP_LINK,
                deepLinkData = DeepLinkData(deepLinkType)
            )
        )
    }
}

/*
 * Drives the splash screen. On creation it stores the isExternalApplication flag from its use
 * case. When the view is entered or retry is pressed, it fetches init data, keeps the loading
 * progress in State and, once loaded, derives a deprecation flag from the current app config. A
 * non-deprecated result emits NavigateToHome, while a back press emits CloseApp after starting an
 * optional app-close log on the IO dispatcher. State changes go through applyState and one-off
 * events through applyAction.
 */
package app.splash.ui

import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import app.api.request.RequestExecutor
import m2.BaseViewModel
import app.config3.AppConfig as AppConfig2
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import g9.FetchInitDataUseCase
import g9.IsExternalApplicationUseCase
import app.text4.TextProvider
import app.ui.viewmodel.executeLoadableResult
import app.update.AppCloseData
import app.update.AppClosePlace
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import map.state.Loadable
import map.state.map
import map.state.NotLoaded
import splashscreen.SplashScreenUiModel

class SplashViewModel(
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    private val isExternalApplicationUseCase: IsExternalApplicationUseCase,
    private val getAppConfigFlowUseCase: RequestExecutor,
    private val fetchInitDataUseCase: FetchInitDataUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<SplashViewModel.State, SplashViewModel.SplashAction>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * initData starts as NotLoaded and is replaced by each mapped Loadable of a fetch;
     * isExternalApplication is set once, from init.
     */
    data class State(
        val initData: Loadable<SplashScreenUiModel> = NotLoaded,
        val isExternalApplication: Boolean = false
    )

    sealed class SplashAction {
        data object CloseApp : SplashAction()
        data object NavigateToHome : SplashAction()
    }

    init {
        updateExternalApplicationState()
    }

    private suspend fun logAction(data: ClientSideData2) {
        addLogActionLoggerUseCase.execute(data)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    /**
     * Logging stays off when there is no config, no appClose section or a null enable value.
     */
    private suspend fun canLogCloseApp(): Boolean {
        return getLastAppLogsConfig()?.appClose?.enable ?: false
    }

    /**
     * A missing trip id is sent as an empty string rather than null.
     */
    private fun getActiveTripId(): String {
        return getActiveTripIdUseCase.execute() ?: ""
    }

    private fun logCloseApp() {
        // The config check and logging run on the IO dispatcher, and backClicked does not wait for
        // them.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogCloseApp()) {
                logAction(
                    ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_APP_CLOSE,
                        appCloseData = AppCloseData(
                            tripId = getActiveTripId(),
                            appClosePlace = AppClosePlace.APP_CLOSE_PLACE_FROM_SPLASH
                        )
                    )
                )
            }
        }
    }

    private fun navigateToHome() {
        applyAction(SplashAction.NavigateToHome)
    }

    fun getAppConfig() = getAppConfigFlowUseCase.execute().value

    // A missing app config is treated as deprecated.
    private fun mapDeprecationState(it: Unit): SplashScreenUiModel {
        // The Unit from the load is ignored. For example, isDeprecated false gives false, while
        // true or null gives true, so only an explicit false lets navigation happen.
        return SplashScreenUiModel(isAppDeprecated = getAppConfig()?.isDeprecated != false)
    }

    private fun withInitData(initData: Loadable<SplashScreenUiModel>, state: State): State {
        return state.copy(initData = initData)
    }

    private fun handleDeprecationCheck(it: SplashScreenUiModel) {
        if (!it.isAppDeprecated) navigateToHome()
    }

    private fun handleInitData(initData: Loadable<Unit>) {
        // Every Loadable of the fetch is mapped and stored, but only the loaded value reaches the
        // deprecation check. A deprecated app therefore stays on the splash screen and gets no
        // action.
        initData.map {
            mapDeprecationState(it)
        }.run {
            applyState {
                withInitData(this@run, this)
            }
            onLoad {
                handleDeprecationCheck(it)
            }
        }
    }

    private fun withExternalApplicationFlag(state: State): State {
        return state.copy(isExternalApplication = isExternalApplicationUseCase.execute())
    }

    private fun updateExternalApplicationState() {
        applyState {
            withExternalApplicationFlag(this)
        }
    }

    fun backClicked() {
        logCloseApp()
        // CloseApp is emitted at once, whether or not the close is logged.
        applyAction(SplashAction.CloseApp)
    }

    suspend fun fetchInitData(): Result<Unit> {
        val result = fetchInitDataUseCase.execute()
        // The cause of any failure is dropped and replaced by a generic exception with a fixed
        // message.
        return if (result.isSuccess) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("خطا در برقراری ارتباط با سرور"))
        }
    }

    fun startFetchInitData() {
        executeLoadableResult(
            currentState.initData,
            { fetchInitData() },
            { handleInitData(it) }
        )
    }

    /**
     * Retry reruns the whole fetch and deprecation check, the same path used when the view is
     * entered.
     */
    fun retryClicked() {
        startFetchInitData()
    }

    fun splashViewEntered() {
        startFetchInitData()
    }
}

/*
 * Exposes the web ticketing settings from app config as view state. They load at creation and
 * again on each call to loadWebTicketingConfig.
 */
package app.webticketing

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulViewModel

class WebTicketingViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<WebTicketingViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(
        val isWebTicketingEnabled: Boolean = false,
        val redirectUrl: String? = null,
        val cookieUrl: String? = null,
    )

    override fun onCreate() {
        super.onCreate()
        loadWebTicketingConfig()
    }

    fun loadWebTicketingConfig() {
        // If the config value or its soldeTecConfig is missing, ticketing stays disabled and both
        // URLs become null, because every field falls back through the safe calls.
        val config = getAppConfigUseCase.execute().value?.soldeTecConfig
        val webTicketingEnabled = config?.enable ?: false
        applyState {
            copy(
                isWebTicketingEnabled = webTicketingEnabled,
                redirectUrl = config?.redirectUrl,
                cookieUrl = config?.cookieUrl
            )
        }
    }
}

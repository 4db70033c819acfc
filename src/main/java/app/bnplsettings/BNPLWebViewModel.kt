package app.bnplsettings

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.payment.PaymentSource.TelleDor
import app.architecture.StatefulFlowViewModel

/**
 * ViewModel for the BNPL (Buy Now, Pay Later) WebView screen.
 *
 * Fetches the provider switch link from app config and manages page loading state
 * to show/hide the shimmer overlay in [BNPLWebScreen].
 *
 * @property appConfigUseCase Use case to fetch app configuration containing the BNPL provider switch link
 */
internal class BNPLWebViewModel(
    private val appConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<BNPLWebViewModel.State>(State(), coroutineDispatcherProvider = coroutineDispatcherProvider) {

    init {
        loadAppConfig()
    }

    private fun loadAppConfig() {
        // The config is read once, synchronously, when the view model is built. Later config
        // changes are not picked up.
        val appConfig = appConfigUseCase.execute()
        // A missing config value, wallet section or link yields a null url. Otherwise the
        // "{SOURCE}" placeholder is filled with the Wallet source name.
        val url = appConfig.value?.walletEnhancement?.providerSwitchLink?.replace(
            "{SOURCE}",
            TelleDor.sourceName
        )
        applyState { copy(url = url) }
    }

    /** Called when WebView finishes loading a page, hides the loading shimmer. */
    fun pageLoaded() {
        // Only ever set to false. Later navigations inside the WebView do not bring the shimmer
        // back.
        applyState { copy(isPageLoading = false) }
    }

    /**
     * @property url The resolved BNPL provider switch URL to display, null when the config has no link
     * @property isPageLoading Whether the WebView page is still loading
     */
    data class State(val url: String? = null, val isPageLoading: Boolean = true)
}

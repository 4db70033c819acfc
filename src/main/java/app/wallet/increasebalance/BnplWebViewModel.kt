/*
 * Builds the state for the BNPL web screen from the app config. At construction it reads the
 * config once, puts the source name into the provider-switch link and records whether web-view
 * load states are on. pageLoaded later clears the loading flag. Every state change goes through
 * applyState, using private State extensions kept in the companion.
 */
package app.wallet.increasebalance

import app.config.GetAppConfigUseCase
import app.dispatch.DispatcherProvider
import app.entry.EntryPoint
import app.basevm.BaseViewModel2 as BaseViewModel
import taxi.tap30.passenger.domain.entity.AppConfig

class BnplWebViewModel(
    private val appConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<BnplWebViewModel.State>(initialState = State(), coroutineDispatcherProvider) {

    init {
        loadProviderSwitchLink()
    }

    private fun loadProviderSwitchLink() {
        // Takes the config's current value once and never reads it again. If the config or the
        // link is missing at that moment, url stays null.
        val appConfig = appConfigUseCase.execute().value
        val providerSwitchLink = appConfig?.walletEnhancement?.providerSwitchLink


        applyState {
            withWebViewLoadStates(
                // The link carries a {SOURCE} placeholder for the caller's source name
                url = providerSwitchLink?.replace(
                    "{SOURCE}",EntryPoint.Wallet.sourceName
                ),
                appConfig = appConfig
            )
        }
    }

    /**
     * Sets isPageLoading to false and keeps url and the load-state flag as they are.
     */
    fun pageLoaded() {
        applyState {
            resetState()
        }
    }
    data class State(
        val url: String? = null,
        val isPageLoading: Boolean = true,
        val shouldShowWebViewLoadStates: Boolean = false
    )

    private companion object {
        private fun State.withWebViewLoadStates(
            url: String?,
            appConfig: AppConfig?,
        ): State = copy(
            url = url,
            shouldShowWebViewLoadStates = appConfig?.webViewLoadStates?.enable == true
        )
        private fun State.resetState(): State = copy(
            isPageLoading = false
        )
    }
}

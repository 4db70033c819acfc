/*
 * Holds the URL for a senior-mode web view, filled in when the launcher starts if the use case
 * supplies one.
 */
package availability

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel

internal class SeniorModeStartViewModel(
    private val openSeniorModeAtStartUseCase: OpenSeniorModeAtStartUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SeniorModeStartViewModel.State>(
    State(),
    coroutineDispatcherProvider,
) {

    data class State(
        val seniorWebViewUrl: String? = null,
    )

    fun onLauncherStart() {
        /**
         * A null URL leaves state unchanged, so seniorWebViewUrl stays null.
         */
        val seniorViewUrl = openSeniorModeAtStartUseCase.execute() ?: return
        applyState { copy(seniorWebViewUrl = seniorViewUrl) }
    }
}

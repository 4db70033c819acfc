/*
 * Relays deep links to the screen as one-time effects rather than as state. The view model's state
 * is fixed at Unit. informDeepLink emits a HandleDeepLink effect from a background coroutine, and
 * the UI receives it by collecting specificEffect.
 */
package deeplink3

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.architecture.StatefulFlowViewModel
import deeplink.DeepLinkDefinition
import kotlinx.coroutines.launch

class DeepLinkViewModel(coroutineDispatcherProvider: CoroutineDispatcherProvider) :
    StatefulFlowViewModel<Unit>(
        initialState = Unit,
        coroutineDispatcherProvider = coroutineDispatcherProvider
    ) {

    private val effects = MutableSingleEventFlow<Effect>()

    fun informDeepLink(deepLinkDefinition: DeepLinkDefinition) {
        // Launched in viewModelScope on the IO dispatcher, so the caller is not suspended and
        // pending emissions are cancelled when the view model is cleared.
        viewModelScope.launch(ioDispatcher()) {
            try {
                effects.emit(Effect.HandleDeepLink(deepLinkDefinition))
            } catch (throwable: Throwable) {
                // Any failure during emission is only printed, not rethrown, so that deep link is
                // dropped without the caller knowing.
                throwable.printStackTrace()
            }
        }
    }


    sealed class Effect {
        data class HandleDeepLink(val deepLinkDefinition: DeepLinkDefinition) : Effect()
    }


    /**
     * Exposes the effect stream as the read-only SingleEventFlow type so that only this class can
     * emit into it.
     */
    val specificEffect: SingleEventFlow<Effect> = effects
}

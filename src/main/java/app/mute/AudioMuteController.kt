/*
 * Exposes mute state and mute-control visibility as StateFlows sliced from a shared store, and
 * routes mute calls as store actions, so the controller keeps no state of its own.
 */
package app.mute

import audio.AudioAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import mute.MuteController
import navigation.NavigationState
import statestore.Store

class AudioMuteController(
    scope: CoroutineScope,
    store: Store
) : MuteController {
    val store = store
    override val isMuted: StateFlow<Boolean> = store.slice(scope) { it.audio.isMuted }

    /**
     * True only while navigation is Home; any other state hides the control.
     */
    override val isVisible: StateFlow<Boolean> = store.slice(scope) {
        it.navigation == NavigationState.Home
    }

    override fun mute() {
        store.dispatch(AudioAction.Mute)
    }

    override fun unMute() {
        store.dispatch(AudioAction.Unmute)
    }
}

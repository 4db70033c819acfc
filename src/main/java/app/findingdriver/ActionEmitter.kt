/*
 * Passes auto-open actions from senders to observers through a shared flow with no replay and room
 * for one buffered value. When that buffer is full, the oldest value is dropped.
 */
package app.findingdriver

import app.autoopen.AutoOpenMode
import app.ride.requests.RideRequestActions
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ActionEmitter : RideRequestActions {
    private val actions = MutableSharedFlow<AutoOpenMode>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override fun observeActions(): Flow<AutoOpenMode> {
        return actions.asSharedFlow()
    }

    override fun sendAction(action: AutoOpenMode) {
        // tryEmit never suspends. With DROP_OLDEST it replaces an unread buffered action, and with
        // no collectors the action is simply lost.
        actions.tryEmit(action)
    }
}

package ir.dorravo.internal

import ir.dorravo.AutomationUserIdState
import ir.dorravo.utils.common.LifecycleState

/** The core's state that work waits on: the user id captured from the server. */
class CoreLifecycle {
    private val userIdCaptureState = LifecycleState()

    /** Whether the server gave an automation user id, once it was asked. */
    var automationUserIdState: AutomationUserIdState? = null
        private set

    fun waitForUserIdCapture(todo: () -> Unit) = userIdCaptureState.wait(todo)

    fun userIdCaptured() = userIdCaptureState.complete()

    fun automationUserIdCaptured(state: AutomationUserIdState) {
        automationUserIdState = state
    }
}

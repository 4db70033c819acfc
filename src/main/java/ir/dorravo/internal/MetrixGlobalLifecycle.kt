package ir.dorravo.internal

import ir.dorravo.utils.common.LifecycleState

/** Holds the SDK-wide states that work waits on: pre-initialization and the first config update. */
class MetrixGlobalLifecycle {
    private val preInitState = LifecycleState()
    private val configUpdateState = LifecycleState()

    fun waitForPreInit(todo: () -> Unit) = preInitState.wait(todo)

    fun waitForConfigUpdate(todo: () -> Unit) = configUpdateState.wait(todo)
}

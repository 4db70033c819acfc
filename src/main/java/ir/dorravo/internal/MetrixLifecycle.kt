/*
 * Ties callbacks to user id capture: waitForUserId passes each callback to a LifecycleState that
 * userIdCaptured marks complete.
 */
package ir.dorravo.internal

import android.content.Context
import ir.dorravo.utils.common.LifecycleState

class MetrixLifecycle(val context: Context) {
    private val userIdFetchState = LifecycleState()

    internal fun userIdCaptured() {
        userIdFetchState.complete()
    }

    fun waitForUserId(todo: () -> Unit) {
        userIdFetchState.wait(todo)
    }
}

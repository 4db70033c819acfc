/*
 * Manages a start/stop lifecycle whose coroutines run on a background dispatcher under one
 * supervisor job. A lock guards the started flag, so onStart runs only when going from stopped to
 * started and onStop only when going back. destroy cancels running coroutines, then stops.
 */
package app.base

import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

abstract class LifecycleComponent(private val dispatcher: CoroutineDispatcherProvider) : CoroutineScope {

    open fun create() = Unit
    abstract fun onStart()
    open fun onStop() = Unit
    open fun destroy() {
        // This cancels only the children, so the supervisor job stays active and coroutines can
        // still be launched after a later start.
        scope.cancelChildren()
        stop()
    }

    private var started: Boolean = false

    override val coroutineContext: CoroutineContext
        get() = dispatcher.bgDispatcher() + scope

    private val scope: Job = SupervisorJob()
    private val lock = Any()

    fun start(startType: StartType = StartType.NORMAL) {
        synchronized(lock) {
            when (startType) {
                // FORCED stops first, so a running component gets onStop and then onStart again;
                // the nested lock on the same monitor is reentrant.
                StartType.FORCED -> stop()
                StartType.NORMAL -> {}
            }
            if (!started) {
                onStart()
            }
            started = true
        }
    }

    fun stop() {
        synchronized(lock) {
            if (started) {
                onStop()
            }
            started = false
        }
    }

    /**
     * This reads the flag without taking the lock.
     */
    val isRunning: Boolean
        get() = started

    enum class StartType {
        FORCED, NORMAL
    }
}

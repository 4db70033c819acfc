/*
 * Provides a CoroutineScope on the main dispatcher whose coroutines run only between a lifecycle
 * resume and the next pause.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// A new job is started on every resume and cancelled on pause.
class LifecycleCoroutineScope2 : CoroutineScope, LifecycleObserver {
    /**
     * Built from the current job on each access, so coroutines launched after a resume attach to
     * that resume's job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Using the scope before the first resume throws, because job is not yet set.
     */
    lateinit var job: Job

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {
        job = Job()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDestroy() {
        // Cancels every coroutine launched in this scope since the last resume.
        job.cancel()
    }
}

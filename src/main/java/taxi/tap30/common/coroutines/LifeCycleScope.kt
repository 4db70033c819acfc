package taxi.tap30.common.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Represent coroutine scope bounded to Lifecycle of Components.
 */
class LifeCycleScope : CoroutineScope, LifecycleObserver {

    /**
     * Internal Job Instance;
     */
    private lateinit var job: Job

    /**
     * Reads the lateinit job, so using this scope before the first ON_RESUME throws.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Reset job and prepare the scope for annotated observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreate() {
        // A fresh Job per resume, because a cancelled Job cannot start new coroutines.
        job = Job()
    }

    /**
     * cancel job and all coroutines and free associated resources.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDestroy() {
        // Runs on ON_PAUSE and cancels every coroutine launched since the last resume.
        job.cancel()
    }
}

package app.basevm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A view model that is itself a coroutine scope: `launch { }` runs on the UI dispatcher unless
 * another is given, and everything launched is cancelled when the view model is cleared.
 * Added as an observer to a host's lifecycle, it runs [onCreate] when the host is created.
 */
open class BaseViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : ViewModel(), CoroutineScope, LifecycleEventObserver {

    /**
     * A SupervisorJob, so one failing coroutine does not cancel the others.
     */
    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + uiDispatcher()

    fun ioDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.ioDispatcher()

    fun bgDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.bgDispatcher()

    fun uiDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.uiDispatcher()

    fun immediateDispatcher(): CoroutineDispatcher = coroutineDispatcherProvider.immediateDispatcher()

    /**
     * Start-up work of the view model; runs on the host's ON_CREATE.
     */
    open fun onCreate() {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) onCreate()
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}

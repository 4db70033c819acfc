package app.basevm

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
 */
open class BaseViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : ViewModel(), CoroutineScope {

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

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}

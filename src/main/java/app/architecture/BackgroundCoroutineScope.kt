package app.architecture

import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.SupervisorJob

/**
 * Scope that can be used for launching long-running background coroutines not tied to anything
 */
internal class BackgroundCoroutineScope(private val coroutineDispatcherProvider: CoroutineDispatcherProvider) : AppScope {
    /**
     * Custom getter: every access builds a new SupervisorJob, so coroutines launched here share no
     * parent Job.
     */
    override val coroutineContext
        get() = coroutineDispatcherProvider.bgDispatcher() + SupervisorJob()
}

/*
 * A coroutine dispatcher that forwards all work to a CoroutineScheduler built from the
 * constructor's pool sizes, keep-alive and name. dispatch, dispatchYield and dispatchWithContext
 * all use whichever scheduler the field holds now. usePrivateScheduler and restore shut that
 * scheduler down and put a new one in its place.
 */
package dispatch.io

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

open class SchedulerDispatcher(private val corePoolSize: Int = AppTheme.CORE_POOL_SIZE, private val maxPoolSize: Int = AppTheme.MAX_POOL_SIZE, private val idleWorkerKeepAliveNs: Long = AppTheme.IDLE_WORKER_KEEP_ALIVE_NS, private val schedulerName: String = "CoroutineScheduler") : ExecutorCoroutineDispatcher() {

    /**
     * Reads the field on each access, so callers see the replacement scheduler.
     */
    override val executor: Executor
        get() = scheduler

    private fun createScheduler() = CoroutineScheduler(
        corePoolSize,
        maxPoolSize,
        idleWorkerKeepAliveNs,
        schedulerName
    )

    private var scheduler = createScheduler()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // A yield is sent as a tail dispatch.
        scheduler.dispatch(block, tailDispatch = true)
    }

    internal fun dispatchWithContext(block: Runnable, isBlockingTask: Boolean, tailDispatch: Boolean) {
        scheduler.dispatch(block, isBlockingTask, tailDispatch)
    }

    @Synchronized
    internal fun shutdown(timeout: Long) {
        scheduler.shutdown(timeout)
    }

    // Shuts the current scheduler down and replaces it with a fresh one
    @Synchronized
    internal fun usePrivateScheduler() {
        scheduler.shutdown(1000L)
        scheduler = createScheduler()
    }

    internal fun restore() {
        // Same effect: shut down with a 1000 timeout, then rebuild.
        usePrivateScheduler()
    }

    override fun close() {
        scheduler.close()
    }
}

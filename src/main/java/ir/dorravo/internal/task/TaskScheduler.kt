/*
 * Turns TaskOptions into WorkManager requests: one builder extension applies the constraint, the
 * input data and the backoff, then one-time or periodic requests are enqueued, as unique work when
 * they have a name.
 */
package ir.dorravo.internal.task

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import ir.dorravo.utils.common.Time
import java.util.concurrent.TimeUnit

/** Options of a task that WorkManager repeats every [interval]. */
abstract class PeriodicTaskOptions : TaskOptions() {
    /**
     * Given in milliseconds as the PeriodicWorkRequest repeat interval; WorkManager raises any
     * interval below its 15-minute minimum.
     */
    abstract fun interval(): Time
}

/**
 * Hands the SDK's tasks to WorkManager with the network constraint, backoff and attempt limit their
 * options give; a task with an id replaces nothing already queued under that id.
 */
class TaskScheduler(private val context: Context) {
    /**
     * A getter, so WorkManager.getInstance runs on each use instead of being held in a field.
     */
    private val workManager get() = WorkManager.getInstance(context)

    private fun <B : WorkRequest.Builder<B, *>> B.withOptions(options: TaskOptions, data: Data): B {
        setConstraints(Constraints.Builder().setRequiredNetworkType(options.networkType()).build())
        // The attempt limit is put after the caller's data, so a caller key named
        // %max_attempts_count is overwritten.
        setInputData(Data.Builder().putAll(data).putInt("%max_attempts_count", options.maxAttemptsCount()).build())
        val policy = options.backoffPolicy()
        val delay = options.backoffDelay()
        // Backoff is set only when both values are given; if either is missing, the request keeps
        // WorkManager's default backoff.
        if (policy != null && delay != null) setBackoffCriteria(policy, delay.toMillis(), TimeUnit.MILLISECONDS)
        return this
    }

    fun scheduleTask(options: TaskOptions, data: Data = Data.EMPTY, initialDelay: Time? = null) {
        val request = OneTimeWorkRequest.Builder(options.task().java).withOptions(options, data)
            .apply { initialDelay?.let { setInitialDelay(it.toMillis(), TimeUnit.MILLISECONDS) } }
            .build()
        val id = options.taskId()
        // With no id, every call enqueues a new request, so two calls queue the task twice.
        if (id == null) workManager.enqueue(request)
        else workManager.enqueueUniqueWork(id, ExistingWorkPolicy.KEEP, request)
    }

    fun schedulePeriodicTask(options: PeriodicTaskOptions, data: Data = Data.EMPTY) {
        val request = PeriodicWorkRequest.Builder(options.task().java, options.interval().toMillis(), TimeUnit.MILLISECONDS)
            .withOptions(options, data).build()
        // Periodic work is always unique: with no id the task class name is the key, so options
        // that share a class and lack ids share one slot, and the first request stays queued.
        workManager.enqueueUniquePeriodicWork(options.taskId() ?: options.task().java.name, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}

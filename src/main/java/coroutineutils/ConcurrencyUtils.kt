/*
 * Small concurrency helpers; the reflective setRemoveOnCancelPolicy lookup is resolved once when
 * the file loads and reused by removeFutureOnCancel, which reports whether the policy was applied.
 */
package coroutineutils

import java.lang.reflect.Method
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock

/**
 * Null when the method cannot be found, so callers treat its absence as unsupported instead of
 * failing.
 */
internal val removeOnCancelPolicy: Method? = try {
    ScheduledThreadPoolExecutor::class.java.getMethod(
        "setRemoveOnCancelPolicy",
        Boolean::class.java
    )
} catch (_: Throwable) { null }

internal fun <E> identitySet(expectedSize: Int): MutableSet<E> {
    // Membership uses reference identity, so equal but distinct objects are kept as separate
    // entries.
    val m = IdentityHashMap<E, Boolean>(expectedSize)
    return Collections.newSetFromMap<E>(m)
}

internal fun removeFutureOnCancel(executor: Executor): Boolean {
    try {
        val scheduledThreadPoolExecutor = (executor as? ScheduledThreadPoolExecutor) ?: return false
        val method = removeOnCancelPolicy ?: return false
        method.invoke(scheduledThreadPoolExecutor, true)
        return true
    } catch (_: Throwable) {
        return false
    }
}

internal inline fun <T> ReentrantLock.withLock(function: () -> T): T {
    this.lock()
    try {
        return function()
    } finally {
        this.unlock()
    }
}

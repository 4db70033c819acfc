package app.core.coroutine

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs [block] asynchronously, limited to [timeout] milliseconds.
 * The result is null when the block times out or fails.
 */
fun <T> CoroutineScope.safeAsync(timeout: Long, block: suspend CoroutineScope.() -> T): Deferred<T?> {
    return async {
        runCatching {
            // withTimeoutOrNull returns null on timeout, and runCatching turns any thrown error
            // into null, so callers only see null.
            withTimeoutOrNull(timeout.toDuration(DurationUnit.MILLISECONDS)) {
                block()
            }
        }.getOrNull()
    }
}

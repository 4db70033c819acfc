package app.ride.locationshare

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A flow that runs sample (which emits the current value) at once and then every intervalMillis,
 * until it is cancelled. A null or non-positive interval samples once.
 */
fun <T> sampledLocationFlow(
    intervalMillis: Long?,
    sample: suspend FlowCollector<T>.() -> Unit,
): Flow<T> = flow {
    while (true) {
        sample()
        if (intervalMillis == null || intervalMillis <= 0) break
        delay(intervalMillis)
    }
}

/*
 * Hot event flow that also remembers its last value, so an event emitted while nobody collects is
 * delivered once to the next subscriber. tryEmit pushes into a shared flow and records the value,
 * and collect sends any pending value on subscription before the live events.
 */
package app.events

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription

/**
 * Sentinel meaning no value was ever set, which keeps a stored null distinguishable from "nothing
 * emitted".
 */
private val STABLE_MARKER: Any = StableMarker.INSTANCE

class SingleEventFlowImpl<T> : WritableSingleEventFlow<T> {

    private val latestValue = AtomicReference<Any?>(STABLE_MARKER)

    private val hasPendingValue = AtomicBoolean(false)

    /**
     * With replay 0, values emitted while no one collects are lost here, and DROP_OLDEST means
     * tryEmit never fails.
     */
    private val sharedFlow: MutableSharedFlow<T> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun setValue(value: T?) {
        latestValue.set(value)
        // The flag is raised only when the event had no collector; the compareAndSet in collect
        // clears it, so only one subscriber receives the stored value.
        if (hasNoSubscribers()) {
            hasPendingValue.set(true)
        }
    }

    private fun hasNoSubscribers() = sharedFlow.subscriptionCount.value == 0

    override fun asSingleEventFlow(): SingleEventFlow<T> = this

    override suspend fun collect(collector: FlowCollector<T>) {
        return sharedFlow.onSubscription {
            // Deliver a value that was emitted while nobody was collecting, once
            if (latestValue.get() !== STABLE_MARKER && hasPendingValue.compareAndSet(true, false)) {
                @Suppress("UNCHECKED_CAST")
                emit(value = getValue() as T)
            }
        }.collect(DownstreamCollector(collector))
    }

    override suspend fun emit(value: T) {
        synchronized(this) {
            tryEmit(value)
        }
    }

    override fun getValue(): T? {
        return if (latestValue.get() === STABLE_MARKER) {
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            latestValue.get() as T?
        }
    }

    /**
     * Locks on this, as emit does, so pushing and recording a value are not interleaved with
     * another emission.
     */
    @Synchronized
    override fun tryEmit(value: T): Boolean {
        val result = sharedFlow.tryEmit(value)
        setValue(value)
        return result
    }

    private class DownstreamCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit(value)
        }
    }
}

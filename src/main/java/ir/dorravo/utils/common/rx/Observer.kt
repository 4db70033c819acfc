/*
 * Delivers elements to an Executor's callbacks once they pass every filter, either through a
 * debouncer or once every bulkCount elements.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.device.DebouncedCallback
import ir.dorravo.device.Debouncer
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.utils.common.IdGenerator

internal class Observer<T>(
    private val on: Executor<T>,
    private val filters: List<Filter<T>> = emptyList(),
    private val debouncer: Debouncer? = null,
    private val bulkCount: Int = 1) {

    private fun shouldCall(o: T) = !filters.any { !it.checker(o) }

    private var currentElement: T? = null
    private var count = 0

    private val debouncerCallback = {
        if (currentElement != null) {
            currentElement?.let { on.onNext(it) }
        }
    }

    fun onSubscribe() {
        on.onSubscribe?.invoke()
    }

    fun onError(e: Throwable) {
        on.onError(e)
    }

    fun onNext(o: T) {
        if (shouldCall(o)) {
            // Each element replaces currentElement and schedules a DebouncedCallback on
            // cpuExecutor after debounceTime with a fresh id stored as the debouncer token;
            // debouncerCallback then delivers whatever element is current.
            if (debouncer != null) {
                currentElement = o
                debouncer.callback = debouncerCallback
                val id = IdGenerator.generateId()
                debouncer.token = id
                cpuExecutor(debouncer.debounceTime, DebouncedCallback(debouncer, id))
            } else {
                // Only every bulkCount-th passing element is delivered; with bulkCount 3 the
                // third, sixth and so on go through, resetting the count each time.
                ++count
                if (bulkCount == count) {
                    count = 0
                    on.onNext(o)
                }
            }
        }
    }

}

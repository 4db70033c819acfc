/*
 * Base for relays: debounce, emitEvery and filter store settings that the next subscribe captures
 * into a new Observer, after which they reset, so they must be called before that subscribe.
 * onNext fans a value out to every observer, sending anything thrown to that observer's onError.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.device.Debouncer
import ir.dorravo.utils.common.Time

abstract class Relay<T> : Consumer<T> {
    private var debouncer: Debouncer? = null
    private var observers: MutableList<Observer<T>> = ArrayList()
    private var filters: MutableList<Filter<T>> = ArrayList()
    private var onEvery = 1

    abstract override fun accept(value: T)

    fun debounce(interval: Time) = this.apply {
        debouncer = Debouncer(interval)
    }

    fun emitEvery(onEvery: Int) = this.apply {
        this@Relay.onEvery = onEvery
    }

    fun filter(checker: (T) -> Boolean) = this.apply {
        filters.add(Filter(checker))
    }

    fun onNext(o: T) {
        observers.forEach { ob ->
            try {
                ob.onNext(o)
            } catch (e: Throwable) {
                ob.onError(e)
            }
        }
    }

    internal open fun subscribe(observer: Observer<T>) {
        // Reset the filter, emitEvery and debounce settings so that a later
        // subscription on this relay starts without any of them.
        filters = ArrayList()
        debouncer = null
        onEvery = 1
        observers.add(observer)
        try {
            observer.onSubscribe()
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

    fun subscribe(function: (() -> Unit)? = null,
                  onError: (Throwable) -> Unit,
                  onNext: (T) -> Unit) {
        // Hands over the filters list itself; the internal subscribe then replaces the field with
        // a new list instead of clearing it, so this observer keeps its filters.
        subscribe(Observer(
            Executor(function, onNext, onError),
            filters,
            debouncer,
            onEvery))
    }
}

/*
 * Every observer is stored as an ObserverWrapper, grouped by lifecycle owner, and only the wrapper
 * is registered with LiveData. setValue marks all wrappers pending before dispatching, and a
 * wrapper forwards a value only while it is pending. Removal therefore has to map the caller's
 * observer back to its wrappers.
 */
package app.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set through setValue() or call() at most
 * once to every observer.
 */
@Deprecated("Use new SingleLivEvent", ReplaceWith("taxi.tap30.passenger.utils.SingleLiveEvent"))
class SingleLiveEvent<T> : MediatorLiveData<T>() {
    /**
     * Registering the same observer twice creates two wrappers, and both receive each value.
     */
    val observers = ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>>()

    @MainThread
    fun call() {
        // Observers receive null as the event.
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        // Each wrapper starts pending, so an observer added after a value was set gets that latest
        // value once when it becomes active.
        val observerSet = observers[owner]
        if (observerSet == null) {
            val newSet =
                Collections.newSetFromMap<ObserverWrapper<T>>(ConcurrentHashMap<ObserverWrapper<T>, Boolean>())
            newSet.add(wrapper)
            observers[owner] = newSet
        } else {
            observerSet.add(wrapper)
        }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val removed = mutableListOf<ObserverWrapper<T>>()
        observers.forEach { entry ->
            val matches = entry.value.filter { it === observer || it.observer === observer }
            removed.addAll(matches)
            if (entry.value.removeAll(matches) && entry.value.isEmpty()) {
                observers.remove(entry.key)
            }
        }
        for (wrapper in removed) {
            if (wrapper !== observer) {
                super.removeObserver(wrapper)
            }
        }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.remove(owner)
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flags must be set before super.setValue, which dispatches to the wrappers
        // immediately.
        observers.forEach { entry ->
            entry.value.forEach { observer ->
                observer.newValue()
            }
        }
        super.setValue(value)
    }

    class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {
        private val pending = AtomicBoolean(true)

        fun newValue() {
            pending.set(true)
        }

        override fun onChanged(t: T) {
            // The flag is cleared atomically, so a repeated delivery of the same value, such as a
            // redelivery after the owner restarts, is not forwarded.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}

/*
 * Makes LiveData deliver each set value at most once: setValue raises a pending flag, and each
 * registered observer is wrapped so it forwards only if it clears that flag first.
 */
package app.datetime.format

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {

    private val pending = AtomicBoolean(false)

    // Each wrapper that observe registers, with the observer it wraps.
    private val wrapped = HashMap<Observer<T?>, Observer<in T?>>()

    @MainThread
    fun call() {
        // Sends null, which still raises the pending flag through setValue.
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        val wrapper = Observer<T?> {
            // The first wrapper to clear the flag wins, so other observers and LiveData
            // re-deliveries after a lifecycle restart get nothing.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
        // Keeps the wrapper mapped to its observer so removeObserver can find it.
        wrapped[wrapper] = observer
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T?>) {
        // Only wrappers are registered, so the caller's observer is removed through its wrappers.
        wrapped.keys.filter { it === observer || wrapped[it] === observer }.forEach {
            wrapped.remove(it)
            super.removeObserver(it)
        }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}

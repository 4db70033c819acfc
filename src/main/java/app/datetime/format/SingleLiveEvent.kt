package app.datetime.format

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    fun call() {
        // Fires the event with no payload.
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        super.observe(
            owner,
            {
                // Only the first active observer consumes each value; others, and observers
                // re-subscribing later, see nothing until the next setValue.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
        )
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}

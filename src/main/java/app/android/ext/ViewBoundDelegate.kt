package app.android.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that provides a value of type [T] built from the [Fragment]'s view by [valueProvider].
 * The value is cached while the fragment's view lifecycle is started and cleared when it stops;
 * outside that window every access calls [valueProvider] again.
 */
internal class ViewBoundDelegate<T>(
    private val fragment: Fragment,
    private val valueProvider: (View) -> T
) : ReadOnlyProperty<Any, T> {

    private var cachedValue: T? = null
    private var owner: LifecycleOwner? = null
    private var observer: LifecycleObserver? = null
    private var started = false

    /**
     * Observed with the fragment as owner, so this stays active across view recreations until the
     * fragment itself is destroyed.
     */
    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { lifecycleOwner ->
            observeOwner(lifecycleOwner)
        }
    }

    private fun observeOwner(lifecycleOwner: LifecycleOwner) {
        // Detach from the previous view lifecycle so a stopped old view cannot reset the state
        // kept for the new one.
        observer?.let { previousObserver ->
            owner?.lifecycle?.removeObserver(previousObserver)
        }
        observer = ViewLifecycleObserver().also {
            lifecycleOwner.lifecycle.addObserver(it)
        }
        owner = lifecycleOwner
    }


    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // A null from valueProvider is never cached, so such values are rebuilt on every access.
        if (cachedValue == null) {
            // Throws IllegalStateException if the fragment has no view at this moment.
            val value = valueProvider(fragment.requireView())
            // Before ON_START or after ON_STOP the value is handed out uncached, so no reference
            // to the view outlives it.
            if (!started) {
                return value
            }
            cachedValue = value
        }
        return cachedValue!!
    }

    private inner class ViewLifecycleObserver : LifecycleObserver {

        /**
         * Runs on ON_STOP, not destroy: the cache is dropped whenever the view stops and rebuilt
         * after the next start.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onDestroy() {
            started = false
            cachedValue = null
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            started = true
        }
    }
}

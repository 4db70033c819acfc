/*
 * Derives a value from a fragment's view and caches it while that view is started. Construction
 * subscribes to the fragment's view lifecycle owners. Each new owner gets a fresh observer that
 * sets started on start, and on stop resets started and drops the cache. getValue returns the
 * cache or builds a value with valueProvider.
 */
package taxi.tap30.passenger.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBoundProperty<out T : Any>(
    private val fragment: Fragment,
    private val valueProvider: (View) -> T
) : ReadOnlyProperty<Any, T> {
    private var cacheValue: Any? = null

    private var viewLifecycleOwner: LifecycleOwner? = null
    private var lifecycleObserver: LifecycleObserver? = null
    private var started: Boolean = false

    init {
        // Tied to the fragment, so every recreated view registers a new observer here.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, { viewLifecycleOwner ->
            this.observeViewLifecycle(viewLifecycleOwner)
        })
    }

    private fun observeViewLifecycle(viewLifecycleOwner: LifecycleOwner) {
        // Removes the prior observer so an old view lifecycle stops changing the shared state.
        lifecycleObserver?.let { this.viewLifecycleOwner?.lifecycle?.removeObserver(it) }
        lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                started = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onDestroy() {
                started = false
                cacheValue = null
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)
        this.viewLifecycleOwner = viewLifecycleOwner
    }

    // The value is cached only while the view lifecycle is started; it is cleared on stop.
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return if (cacheValue == null) {
            // requireView throws IllegalStateException when no view exists.
            val fragmentView = fragment.requireView()
            val value = valueProvider(fragmentView)

            if (started) {
                cacheValue = value
                value
            } else {
                // When not started, the value is recomputed on each access.
                value
            }
        } else {
            cacheValue as T
        }
    }
}

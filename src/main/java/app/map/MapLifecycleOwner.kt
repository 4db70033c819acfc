package app.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A [LifecycleOwner] whose state is driven manually through [handleEvent]
 */
class MapLifecycleOwner : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * LifecycleRegistry expects main-thread calls; observers move to the state this event leads
     * to.
     */
    fun handleEvent(event: Lifecycle.Event)  {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}

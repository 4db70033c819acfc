/*
 * Minimal LifecycleOwner whose state is driven by hand. Callers invoke onStart, onStop and
 * onDestroy, and each one forwards the matching event to a LifecycleRegistry that getLifecycle
 * exposes.
 */
package lifecycle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@StabilityInferred(parameters = 0)
public final class LifecycleHolder implements LifecycleOwner {
    public static final int $stable = 8;
    public final Lifecycle lifecycle;
    /**
     * The registry is built with this as its owner, and events reach it only through the three
     * methods below.
     */
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override // androidx.lifecycle.LifecycleOwner
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public final void onDestroy() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public final void onStart() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public final void onStop() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }


    {
        // Initializers run in text order, so the registry already exists here. The lifecycle field
        // and the registry field therefore name the same object.
        this.lifecycle = this.registry;
    }

}

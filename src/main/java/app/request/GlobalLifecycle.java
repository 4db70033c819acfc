/*
 * Provides one shared Lifecycle whose state is always RESUMED, together with a LifecycleOwner that
 * reports it. Each added observer gets its create, start and resume callbacks at once and in that
 * order, with OWNER as the owner argument. No observer is stored, so there is nothing to remove
 * and no later callback is sent.
 */
package app.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// A lifecycle that is always resumed; observers are moved straight to the resumed state.
public final class GlobalLifecycle extends Lifecycle {
    /**
     * Single shared instance; OWNER and every callback refer to it.
     */
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * Owner passed into each observer callback; its getLifecycle reads INSTANCE at call time
     * rather than at construction.
     */
    public static final LifecycleOwner OWNER = new LifecycleOwner() {
        @Override
        public GlobalLifecycle getLifecycle() {
            return GlobalLifecycle.INSTANCE;
        }
    };

    /**
     * Empty because addObserver keeps no reference to the observer.
     */
    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver is accepted because its per-event methods can be called
        // directly; any other observer type makes addObserver throw IllegalArgumentException.
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
            defaultLifecycleObserver.onCreate(OWNER);
            defaultLifecycleObserver.onStart(OWNER);
            defaultLifecycleObserver.onResume(OWNER);
            return;
        }
        throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}

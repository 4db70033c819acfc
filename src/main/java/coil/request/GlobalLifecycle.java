/*
 * Provides one lifecycle and owner pair that is always RESUMED. Registering an observer delivers
 * create, start and resume immediately, removing one does nothing, and no stop or destroy event is
 * ever sent, so observers stay active indefinitely.
 */
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// A lifecycle that is always resumed; observers are moved straight to the resumed state.
public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * The owner passed to every observer callback. Its getLifecycle returns INSTANCE.
     */
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    static final class GlobalLifecycleOwner implements LifecycleOwner {
        @Override // androidx.lifecycle.LifecycleOwner
        public GlobalLifecycle getLifecycle() {
            return GlobalLifecycle.INSTANCE;
        }
    }

    @Override // androidx.lifecycle.Lifecycle
    public void addObserver(LifecycleObserver observer) {
        // Plain LifecycleObserver implementations are rejected, since only
        // DefaultLifecycleObserver has the callbacks invoked below.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        // Callbacks are delivered in forward order and synchronously, before addObserver returns.
        defaultObserver.onCreate(owner);
        defaultObserver.onStart(owner);
        defaultObserver.onResume(owner);
    }

    @Override // androidx.lifecycle.Lifecycle
    public State getCurrentState() {
        return State.RESUMED;
    }

    @Override // androidx.lifecycle.Lifecycle
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}

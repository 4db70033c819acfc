/*
 * Observer attached to a single view lifecycle. It reaches the shared delegate through its
 * viewOwnerObserver and only writes the delegate's binding field, so property reads succeed while
 * that view is started.
 */
package taxi.tap30.passenger.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/* Recreates the value when the view starts and drops it when the view stops. */
public final class LifecycleKt$lifecycleLazy$1$viewOwnerObserver$lifecycleObserver implements LifecycleObserver {
    public final LifecycleKt$lifecycleLazy$1$viewOwnerObserver viewOwnerObserver;

    public LifecycleKt$lifecycleLazy$1$viewOwnerObserver$lifecycleObserver(LifecycleKt$lifecycleLazy$1$viewOwnerObserver viewOwnerObserver) {
        this.viewOwnerObserver = viewOwnerObserver;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onDestroy() {
        // Runs on ON_STOP. After this, getValue on the delegate fails its null check until the
        // next ON_START.
        this.viewOwnerObserver.delegate.binding = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        LifecycleKt$lifecycleLazy$1 target = this.viewOwnerObserver.delegate;
        // The provider is called anew on every start, so each start cycle gets a fresh value.
        target.binding = target.valueProvider.invoke();
    }
}

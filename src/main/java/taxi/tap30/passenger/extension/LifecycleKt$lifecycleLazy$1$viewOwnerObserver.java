/*
 * Listens to the fragment's view-owner LiveData and moves the start/stop observer from the old
 * view lifecycle to the new one. On each emitted owner it removes the stored observer from the
 * stored owner's lifecycle. It then creates a fresh lifecycleObserver and registers it. Finally it
 * records both on the shared delegate, so the next emission can undo this registration.
 */
package taxi.tap30.passenger.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleKt$lifecycleLazy$1$viewOwnerObserver<T> implements Observer<LifecycleOwner> {
    public final LifecycleKt$lifecycleLazy$1 delegate;

    public LifecycleKt$lifecycleLazy$1$viewOwnerObserver(LifecycleKt$lifecycleLazy$1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle;
        // Detach from the previous view lifecycle before observing the new one.
        LifecycleObserver previousObserver = this.delegate.observer;
        // Skipped on the first emission, when the delegate has recorded neither an observer nor an
        // owner yet.
        if (!(previousObserver == null || this.delegate.owner == null)) {
            LifecycleOwner previousOwner = this.delegate.owner;
            if (!(previousOwner == null || (lifecycle = previousOwner.getLifecycle()) == null)) {
                lifecycle.removeObserver(previousObserver);
            }
        }
        LifecycleKt$lifecycleLazy$1 target = this.delegate;
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "it");
        Lifecycle ownerLifecycle = lifecycleOwner.getLifecycle();
        LifecycleKt$lifecycleLazy$1$viewOwnerObserver$lifecycleObserver newObserver = new LifecycleKt$lifecycleLazy$1$viewOwnerObserver$lifecycleObserver(this);
        target.observer = newObserver;
        Unit unit = Unit.INSTANCE;
        // addObserver replays events up to the lifecycle's current state, so if the new view is
        // already started, onStart runs here and fills binding at once.
        ownerLifecycle.addObserver(newObserver);
        Unit unit2 = Unit.INSTANCE;
        target.owner = lifecycleOwner;
    }
}

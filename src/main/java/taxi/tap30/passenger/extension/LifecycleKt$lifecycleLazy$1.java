/*
 * Backing object returned by lifecycleLazy. It holds the current value in binding, plus the view
 * owner and observer registered last; the viewOwnerObserver and lifecycleObserver classes write
 * these fields. The constructor subscribes to the fragment's view-owner LiveData, scoped to the
 * fragment itself. Each new view lifecycle therefore gets a fresh observer that fills binding on
 * start and clears it on stop, while getValue only reads that field.
 */
package taxi.tap30.passenger.extension;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/* Property whose value lives only while the fragment's view is started. */
public final class LifecycleKt$lifecycleLazy$1 implements ReadOnlyProperty, LifecycleObserver {
    /**
     * Null before the first start and after each stop.
     */
    public Object binding;
    public LifecycleOwner owner;
    public LifecycleObserver observer;
    public final Fragment fragment;
    public final Function0 valueProvider;

    public LifecycleKt$lifecycleLazy$1(Fragment fragment, Function0 valueProvider) {
        this.fragment = fragment;
        this.valueProvider = valueProvider;
        fragment.getViewLifecycleOwnerLiveData().observe(fragment, new LifecycleKt$lifecycleLazy$1$viewOwnerObserver<>(this));
    }

    public static final Object access$getBinding$p(LifecycleKt$lifecycleLazy$1 delegate) {
        return delegate.binding;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return getValue((Fragment) thisRef, property);
    }

    public Object getValue(Fragment fragment, KProperty property) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = this.binding;
        // Throws when read while binding is null, that is, outside a started view.
        Intrinsics.checkNotNull(value);
        return value;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onStart() {}
}

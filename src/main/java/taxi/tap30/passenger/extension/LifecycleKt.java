/*
 * Entry point for the lifecycle-bound property: checks both arguments for null and wraps them in a
 * new LifecycleKt$lifecycleLazy$1, which starts observing the fragment's view lifecycle right
 * away.
 */
package taxi.tap30.passenger.extension;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;

public final class LifecycleKt {
    public static final <T> ReadOnlyProperty<Fragment, T> lifecycleLazy(Fragment fragment, Function0<? extends T> valueProvider) {
        Intrinsics.checkNotNullParameter(fragment, "$this$lifecycleLazy");
        Intrinsics.checkNotNullParameter(valueProvider, "valueProvider");
        return new LifecycleKt$lifecycleLazy$1(fragment, valueProvider);
    }
}

/*
 * Supplies the default elevation scale through a static composition local. The local holds a Lazy,
 * so the Elevation object is built only when a reader first calls getValue.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ElevationsKt {

    /**
     * With a static local, providing a different value recomposes the whole subtree under the
     * provider instead of tracking individual readers.
     */
    public static final ProvidableCompositionLocal<Lazy<Elevation>> localElevations = CompositionLocalKt.staticCompositionLocalOf(() -> defaultElevationsLazy());

    public static final ProvidableCompositionLocal<Lazy<Elevation>> getLocalElevations() {
        return localElevations;
    }

    public static final Lazy defaultElevationsLazy() {
        return LazyKt.lazy(() -> defaultElevations());
    }

    /**
     * Eight steps, 0, 2, 4, 6, 8, 12, 16 and 24 dp, passed in Elevation's constructor order.
     */
    public static final Elevation defaultElevations() {
        // The trailing null is the Kotlin default-constructor marker.
        return new Elevation(Dp.constructor_impl(0), Dp.constructor_impl(2), Dp.constructor_impl(4), Dp.constructor_impl(6),
                Dp.constructor_impl(8), Dp.constructor_impl(12), Dp.constructor_impl(16), Dp.constructor_impl(24), null);
    }
}

/*
 * Provides the default padding scale through a static composition local. The local wraps the scale
 * in a Lazy, so the PaddingValues2 object is built on the first getValue rather than when the
 * class loads.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaddingsKt {

    /**
     * The default factory runs only when no provider above the reader supplies a value.
     */
    public static final ProvidableCompositionLocal<Lazy<PaddingValues2>> localPadding = CompositionLocalKt.staticCompositionLocalOf(() -> defaultPaddingsLazy());

    public static final ProvidableCompositionLocal<Lazy<PaddingValues2>> getLocalPadding() {
        return localPadding;
    }

    /**
     * Each call creates a new Lazy, and defaultPaddings runs only when that Lazy is first read.
     */
    public static final Lazy defaultPaddingsLazy() {
        return LazyKt.lazy(() -> defaultPaddings());
    }

    /**
     * Seventeen values, 2 to 20 dp by twos, then 24, 26, 28, 32, 36, 40 and 56; order follows
     * PaddingValues2's constructor.
     */
    public static final PaddingValues2 defaultPaddings() {
        // The trailing null is the Kotlin default-constructor marker.
        return new PaddingValues2(Dp.constructor_impl(2), Dp.constructor_impl(4), Dp.constructor_impl(6), Dp.constructor_impl(8),
                Dp.constructor_impl(10), Dp.constructor_impl(12), Dp.constructor_impl(14), Dp.constructor_impl(16),
                Dp.constructor_impl(18), Dp.constructor_impl(20), Dp.constructor_impl(24), Dp.constructor_impl(26),
                Dp.constructor_impl(28), Dp.constructor_impl(32), Dp.constructor_impl(36), Dp.constructor_impl(40),
                Dp.constructor_impl(56), null);
    }
}

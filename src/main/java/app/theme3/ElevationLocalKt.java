/*
 * Provides a static composition local holding a set of elevation levels, with a built-in scale
 * used when no ancestor provides one.
 */
package app.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import app.shapes.Elevation;

import kotlin.jvm.functions.Function0;

public final class ElevationLocalKt {
    public static final ProvidableCompositionLocal<Elevation> localElevations = CompositionLocalKt.staticCompositionLocalOf(new Function0() {
        @Override
        public final Object invoke() {
            return ElevationLocalKt.createDefaultElevations();
        }
    });

    public static final Elevation createDefaultElevations() {
        // The default levels rise 0, 2, 4, 8, 16 and 24 dp in constructor order, so each later
        // constructor argument is a higher elevation than the one before it.
        return new Elevation(Dp.constructor_impl(0), Dp.constructor_impl(2), Dp.constructor_impl(4), Dp.constructor_impl(8), Dp.constructor_impl(16), Dp.constructor_impl(24), null);
    }

    public static final ProvidableCompositionLocal<Elevation> getLocalElevations() {
        return localElevations;
    }
}

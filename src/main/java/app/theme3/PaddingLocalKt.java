/*
 * Provides a static composition local holding the spacing scale, with a built-in default used when
 * no ancestor supplies one. Readers get the default lazily through the factory.
 */
package app.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import app.shapes.Padding;

import kotlin.jvm.functions.Function0;

public final class PaddingLocalKt {
    public static final ProvidableCompositionLocal<Padding> localPadding = CompositionLocalKt.staticCompositionLocalOf(new Function0() {
        @Override
        public final Object invoke() {
            return PaddingLocalKt.createDefaultPadding();
        }
    });

    public static final Padding createDefaultPadding() {
        // The default scale has 22 ascending steps. The first ten step evenly by 2 dp from 2 to 20
        // dp. The last twelve are 24, 28, 32, 34, 40, 42, 48, 52, 56, 64, 72 and 82 dp. Argument
        // position fixes which Padding field gets each size, so inserting a step shifts every
        // later one.
        return new Padding(Dp.constructor_impl(2), Dp.constructor_impl(4), Dp.constructor_impl(6), Dp.constructor_impl(8), Dp.constructor_impl(10), Dp.constructor_impl(12), Dp.constructor_impl(14), Dp.constructor_impl(16), Dp.constructor_impl(18), Dp.constructor_impl(20), Dp.constructor_impl(24), Dp.constructor_impl(28), Dp.constructor_impl(32), Dp.constructor_impl(34), Dp.constructor_impl(40), Dp.constructor_impl(42), Dp.constructor_impl(48), Dp.constructor_impl(52), Dp.constructor_impl(56), Dp.constructor_impl(64), Dp.constructor_impl(72), Dp.constructor_impl(82), null);
    }

    public static final ProvidableCompositionLocal<Padding> getLocalPadding() {
        return localPadding;
    }
}

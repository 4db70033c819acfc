/*
 * Provides a static composition local that carries the app mode and falls back to light mode when
 * no ancestor provides a value.
 */
package app.theme3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import appmode.AppMode;

import kotlin.jvm.functions.Function0;

public final class AppModeLocalKt {
    /**
     * Because it is a static local, changing the provided value recomposes the whole provided
     * subtree instead of tracking individual readers.
     */
    public static final ProvidableCompositionLocal<AppMode> localAppMode = CompositionLocalKt.staticCompositionLocalOf(new Function0() {
        @Override
        public final Object invoke() {
            return AppModeLocalKt.createDefaultAppMode();
        }
    });

    public static final AppMode createDefaultAppMode() {
        return AppMode.LIGHT;
    }

    public static final ProvidableCompositionLocal<AppMode> getLocalAppMode() {
        return localAppMode;
    }
}

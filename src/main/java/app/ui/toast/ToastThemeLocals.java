/*
 * Provides the toast theme as a static composition local, falling back to the SnackBarTheme
 * singleton when nothing is provided above.
 */
package app.ui.toast;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ToastThemeLocals {
    /**
     * Because the local is static, a newly provided theme recomposes the whole subtree under it.
     */
    public static final ProvidableCompositionLocal<ToastTheme> LocalToastTheme = CompositionLocalKt.staticCompositionLocalOf(
            ToastThemeLocals::defaultToastTheme
    );

    public static ToastTheme defaultToastTheme() {
        return SnackBarTheme.INSTANCE;
    }


    public static ProvidableCompositionLocal<ToastTheme> getLocalToastTheme() {
        return LocalToastTheme;
    }
}

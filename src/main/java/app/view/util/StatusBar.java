/*
 * Configures an activity's status bar through a fluent builder. The setters only record
 * translucency, icon tint and color, and nothing touches the window until dawn applies them in a
 * fixed order. Each setting starts undefined, and an undefined setting leaves the matching window
 * state as it is.
 */
package app.view.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBar {

    /**
     * TRUE and FALSE are explicit choices, while NOT_DEFINED means the builder leaves that setting
     * alone.
     */
    public enum TintMode {
        TRUE,
        FALSE,
        NOT_DEFINED
    }

    public static class StatusBarBuilder {
        public final Context appContext;
        public final View decorView;
        public final Window window;
        public TintMode statusBarTint = TintMode.NOT_DEFINED;
        public TintMode translucency = TintMode.NOT_DEFINED;
        /**
         * Integer.MIN_VALUE marks that no color was chosen, so a raw color with exactly that value
         * counts as unset and is skipped in dawn.
         */
        public int statusBarColorValue = Integer.MIN_VALUE;

        public StatusBarBuilder(Activity argActivity) {
            this.appContext = argActivity.getApplicationContext();
            this.window = argActivity.getWindow();
            this.decorView = argActivity.getWindow().getDecorView();
        }

        public StatusBarBuilder darkStatusBarTint() {
            this.statusBarTint = TintMode.TRUE;
            return this;
        }

        public void dawn() {
            switch (translucency) {
                case TRUE:
                    window.setFlags(67108864, 67108864);
                    break;
                case FALSE:
                    window.clearFlags(67108864);
                    break;
            }

            // Translucency also drives the layout visibility bits 0x500: they are set together
            // when TRUE and cleared together when FALSE, and all other bits are kept.
            switch (translucency) {
                case TRUE:
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x500);
                    break;
                case FALSE:
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x500);
                    break;
            }

            // This runs after the translucency block, so it clears the same window flag a TRUE
            // translucency just set. With transparent(), the end state is therefore the layout
            // bits plus a transparent color, without that flag.
            if (statusBarColorValue != Integer.MIN_VALUE) {
                window.addFlags(Integer.MIN_VALUE);
                window.clearFlags(67108864);
                window.setStatusBarColor(statusBarColorValue);
            }

            // Tint is applied only on API 23 and above. darkStatusBarTint leads to passing true to
            // setAppearanceLightStatusBars, and lightStatusBarTint leads to passing false.
            if (android.os.Build.VERSION.SDK_INT >= 23 && statusBarTint != TintMode.NOT_DEFINED) {
                WindowInsetsControllerCompat controller =
                    WindowCompat.getInsetsController(window, decorView);
                controller.setAppearanceLightStatusBars(statusBarTint == TintMode.TRUE);
            }
        }

        public StatusBarBuilder lightStatusBarTint() {
            this.statusBarTint = TintMode.FALSE;
            return this;
        }

        public StatusBarBuilder statusBarColor(@ColorRes int argStatusBarColorRes) {
            // Resolves the resource to a color value right away through the application context.
            statusBarColorValue = ContextCompat.getColor(appContext, argStatusBarColorRes);
            return this;
        }

        public StatusBarBuilder statusBarColorRaw(int argStatusBarColorValue) {
            this.statusBarColorValue = argStatusBarColorValue;
            return this;
        }

        public StatusBarBuilder translucent(boolean shouldBeTransculent) {
            if (shouldBeTransculent) {
                translucency = TintMode.TRUE;
            } else {
                translucency = TintMode.FALSE;
            }
            return this;
        }

        public StatusBarBuilder transparent() {
            translucent(true);
            statusBarColor(android.R.color.transparent);
            return this;
        }
    }

    public static StatusBarBuilder zero(Activity argActivity) {
        return new StatusBarBuilder(argActivity);
    }


}

/*
 * Draws a circular progress spinner with theme-based defaults and lets Compose skip unchanged
 * calls. It builds a change flag for each of its six parameters and skips when all are unchanged.
 * Otherwise it fills in defaults: primary color, transparent background, 32 dp size, 2 dp stroke
 * and square cap. It then remaps the flags for CircularProgressIndicator and registers a restart
 * lambda that holds the resolved values.
 */
package app.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

public final class LoadingProgressIndicatorKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void LoadingProgressIndicator_a_YrhfQ(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, Composer composer, int changed, int defaults) {
        // Slots in dirty: modifier at bits 1-2, color 4-5, background 7-8, size 10-11, stroke
        // width 13-14, cap 16-17. The lower value in a slot (for example 16 for color) means
        // unchanged, and the higher (32) means changed.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1044911185);
        // Collect change flags for every parameter; a set bit in defaults means the caller left it out
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // A defaulted color is first marked unchanged. Its real value is read from the theme
            // later, and its slot is cleared at that point.
            dirty |= (defaults & 2) == 0 && restartComposer.changed(color) ? 32 : 16;
        }
        int backgroundColorDefault = defaults & 4;
        if (backgroundColorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(backgroundColor) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(size) ? 2048 : 1024;
        }
        int strokeWidthDefault = defaults & 0x10;
        if (strokeWidthDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(strokeWidth) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && restartComposer.changed(strokeCap) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 plus the "unchanged" bit of all six slots. 74898 is that mask
        // without bit 0, so a skip needs every parameter unchanged and no forced restart.
        if ((dirty & 0x12493) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // On a restart (bit 0 set) with defaults still valid, default resolution is skipped.
            // The arguments already carry the resolved values captured by the previous run.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // The theme color and the default cap were not given by the caller, so their
                    // slots are cleared rather than reported as unchanged.
                    dirty &= ~0x70;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    // The default color is the MaterialTheme primary color, read during
                    // composition.
                    color = MaterialTheme.INSTANCE.getColors(restartComposer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                    dirty &= ~0x70;
                }
                if (backgroundColorDefault != 0) {
                    backgroundColor = Color.Companion.getTransparent_0d7_KjU();
                }
                if (sizeDefault != 0) {
                    size = Dp.constructor_impl(32);
                }
                // Example: with bit 0x10 set in defaults, strokeWidth becomes 2 dp whatever value
                // was passed.
                strokeWidth = strokeWidthDefault != 0 ? Dp.constructor_impl(2) : strokeWidth;
                if ((defaults & 0x20) != 0) {
                    strokeCap = StrokeCap.Companion.getSquare_KaPHkGw();
                    dirty &= ~0x70000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1044911185, dirty, -1, "taxi.tap30.passenger.compose.component.LoadingProgressIndicator (Progress.kt:20)");
            }
            // Flags are moved into the callee's slots. Color stays at bits 4-6. Stroke width
            // shifts right 6, from 13-15 to 7-9. Background shifts left 3, from 7-9 to 10-12. Cap
            // shifts right 3, from 16-18 to 13-15. The modifier slot is dropped because a new
            // sized modifier is passed.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(currentModifier, size), color, strokeWidth, backgroundColor, strokeCap, restartComposer, dirty & 0x70 | dirty >> 6 & 0x380 | dirty << 3 & 0x1c00 | dirty >> 3 & 0xe000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The resolved values are held so that a restart reuses them instead of recomputing
            // defaults.
            Modifier finalModifier = currentModifier;
            long finalColor = color;
            long finalBackgroundColor = backgroundColor;
            float finalSize = size;
            float finalStrokeWidth = strokeWidth;
            int finalStrokeCap = strokeCap;
            scope.updateScope((nextComposer, nextChanged) -> LoadingProgressIndicator$lambda$0(finalModifier, finalColor, finalBackgroundColor, finalSize, finalStrokeWidth, finalStrokeCap, changed, defaults, nextComposer, (int) nextChanged));
        }
    }

    /**
     * Restart entry point. It adds bit 0 to the original flags to force a rerun, keeps the
     * original defaults mask, and ignores forceChanged.
     */
    public static final Unit LoadingProgressIndicator$lambda$0(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, int changed, int defaults, Composer composer, int forceChanged) {
        LoadingProgressIndicator_a_YrhfQ(modifier, color, backgroundColor, size, strokeWidth, strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

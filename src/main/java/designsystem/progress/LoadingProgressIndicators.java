/*
 * Draws a fixed-size circular progress indicator in Compose and fills in any argument the caller
 * left out: the theme's primary content color, a transparent track, a 32 dp size, a 2 dp stroke
 * and a square cap. The defaults mask marks the omitted arguments, one bit each in parameter
 * order. The changed mask holds a low flag bit and then three bits per parameter, and these are
 * merged into dirty to decide whether the body can be skipped. After drawing, the method registers
 * a restart lambda that calls it again with the resolved values.
 */
package designsystem.progress;

import androidx.compose.foundation.layout.SizeKt;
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

import app.shapes.CalbevanTheme;

public final class LoadingProgressIndicators {
    /**
     * Draws a circular loading indicator.
     * @param color color of the indicator, the theme's primary content color by default
     * @param size size of the indicator, 32 dp by default
     * @param modifier Modifier to which the size is applied
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void LoadingProgressIndicator(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, Composer composer, int changed, int defaults) {
        // dirty starts from the caller's flags. For each parameter whose state the caller did not
        // give, it gains a changed or unchanged value compared with the last composition.
        int dirty = changed;
        Composer startedComposer = composer.startRestartGroup(-1887156023);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier gets both bits (6), which the skip check reads as unchanged.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // For modifier, bits 1 to 2 hold the state: 4 means it differs from the stored value
            // and 2 means it is equal.
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            // An omitted color counts as unchanged (16) without a comparison, because its value is
            // resolved later from the theme.
            dirty |= (defaults & 2) == 0 && startedComposer.changed(color) ? 32 : 16;
        }
        int backgroundColorDefault = defaults & 4;
        if (backgroundColorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.changed(backgroundColor) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startedComposer.changed(size) ? 2048 : 1024;
        }
        int strokeWidthDefault = defaults & 16;
        if (strokeWidthDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startedComposer.changed(strokeWidth) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= (defaults & 32) == 0 && startedComposer.changed(strokeCap) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus the low unchanged bit of each of the six parameters. Equality
        // with 74898 means all six are unchanged and bit 0, which the restart lambda sets, is
        // clear. Only then, and only while getSkipping is true, is the whole body skipped.
        if ((74899 & dirty) != 74898 || !startedComposer.getSkipping()) {
            startedComposer.startDefaults();
            // Defaults are resolved on a normal call. On a restart (bit 0 set) with defaults still
            // valid, the values captured by the restart lambda are already resolved and are kept
            // as they are.
            if ((changed & 1) == 0 || startedComposer.getDefaultsInvalid()) {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion_2;
                }
                if ((defaults & 2) != 0) {
                    color = CalbevanTheme.INSTANCE.getColors(startedComposer, 6).getContent().getPrimary_0d7_KjU();
                    // -113 clears color's flag bits 4 to 6, so the inner indicator compares the
                    // theme-derived value itself instead of relying on the earlier unchanged mark.
                    dirty &= -113;
                }
                if (backgroundColorDefault != 0) {
                    backgroundColor = Color.Companion.getTransparent_0d7_KjU();
                }
                if (sizeDefault != 0) {
                    size = Dp.constructor_impl(32);
                }
                strokeWidth = strokeWidthDefault != 0 ? Dp.constructor_impl(2) : strokeWidth;
                if ((defaults & 32) != 0) {
                    strokeCap = StrokeCap.Companion.getSquare_KaPHkGw();
                    // -458753 likewise clears strokeCap's bits 16 to 18.
                    dirty &= -458753;
                }
            } else {
                startedComposer.skipToGroupEnd();
                // The same bits are cleared on this path, so a restart reports these two
                // parameters the same way as the first pass does.
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
            }
            startedComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1887156023, dirty, -1, "app.bellaza.core.ui.designsystem.components.progress.LoadingProgressIndicator (LoadingProgressIndicator.kt:20)");
            }
            // The mask remaps flags to the inner indicator's parameter order. Color stays at bits
            // 4 to 6, strokeWidth moves from 13-15 down to 7-9 (>>6), backgroundColor moves from
            // 7-9 up to 10-12 (<<3), and strokeCap moves from 16-18 to 13-15 (>>3). The modifier's
            // flags are dropped because a new sized modifier is passed in its place.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(currentModifier, size), color, strokeWidth, backgroundColor, strokeCap, startedComposer, dirty & 112 | dirty >> 6 & 896 | dirty << 3 & 7168 | dirty >> 3 & 57344, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        // A null scope means no restart lambda is registered.
        if (scope != null) {
            // The captured values are the resolved ones, so a restart draws with the same defaults
            // without computing them again.
            final Modifier scopeModifier = currentModifier;
            final long scopeColor = color;
            final long scopeBackgroundColor = backgroundColor;
            final float scopeSize = size;
            final float scopeStrokeWidth = strokeWidth;
            final int scopeStrokeCap = strokeCap;
            scope.updateScope((scopeComposer, scopeChanged) -> LoadingProgressIndicator$lambda$1(scopeModifier, scopeColor, scopeBackgroundColor, scopeSize, scopeStrokeWidth, scopeStrokeCap, changed, defaults, scopeComposer, (int) scopeChanged));
        }
    }

    public static final Unit LoadingProgressIndicator$lambda$1(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, int changed, int defaults, Composer composer, int changedFlags) {
        // Setting bit 0 marks the call as a restart, which takes the defaults branch that keeps
        // these captured values. The original defaults mask is passed along unchanged.
        LoadingProgressIndicator(modifier, color, backgroundColor, size, strokeWidth, strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

}

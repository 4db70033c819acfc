/*
 * Draws a circular progress indicator inside a square of the given size, and fills any omitted
 * argument from a fixed default or the theme. The defaults bitmask marks which arguments the
 * caller left out. The changed bitmask holds three bits per argument that say whether each value
 * differs from the last composition, and together the two masks decide whether the body can be
 * skipped. After drawing, the function registers a restart lambda that calls it again through
 * restartLoadingProgressIndicator with the resolved values.
 */
package designsystem;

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

import theme.AppTheme;

public final class LoadingProgressIndicatorKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void LoadingProgressIndicator_a_YrhfQ(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, Composer composer, final int changed, final int defaults) {
        // Bit flags recording which parameters changed since the last composition.
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(147345077);
        // Bit 1 of defaults marks an omitted modifier; bits 2, 4, 8, 16 and 32 mark color,
        // backgroundColor, size, strokeWidth and strokeCap.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier gets both slot bits (6), which the skip check reads as
            // unchanged.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= (defaults & 2) == 0 && startRestartGroup.changed(color) ? 32 : 16;
        }
        int backgroundColorDefault = defaults & 4;
        if (backgroundColorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(backgroundColor) ? 256 : 128;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(size) ? 2048 : 1024;
        }
        int strokeWidthDefault = defaults & 16;
        if (strokeWidthDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changed(strokeWidth) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= (defaults & 32) == 0 && startRestartGroup.changed(strokeCap) ? 131072 : 65536;
        }
        // 74899 is 1 + 2 + 16 + 128 + 1024 + 8192 + 65536, which is bit 0 plus the low bit of each
        // of the six slots. The body is skipped only when all six low bits are set, bit 0 is clear
        // and the composer allows skipping.
        if ((dirty & 74899) != 74898 || !startRestartGroup.getSkipping()) {
            startRestartGroup.startDefaults();
            // Defaults are resolved on the first pass or when they become invalid. A restart sets
            // bit 0 of changed, so it keeps the captured values.
            if ((changed & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    color = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getContent().getPrimary_0d7_KjU();
                    // -113 is ~112, so this clears the color slot and the theme-supplied color
                    // makes no unchanged claim to the child call.
                    dirty &= -113;
                }
                if (backgroundColorDefault != 0) {
                    backgroundColor = Color.Companion.getTransparent_0d7_KjU();
                }
                if (sizeDefault != 0) {
                    size = Dp.constructor_impl(32);
                }
                strokeWidth = strokeWidthDefault != 0 ? Dp.constructor_impl(4) : strokeWidth;
                if ((defaults & 32) != 0) {
                    strokeCap = StrokeCap.Companion.getSquare_KaPHkGw();
                    // -458753 is ~458752, so this clears the strokeCap slot (bits 16 to 18) for
                    // the same reason as color.
                    dirty &= -458753;
                }
            } else {
                // The defaults were resolved earlier, so only the slot clears are repeated to keep
                // dirty in the same shape as on the first pass.
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(147345077, dirty, -1, "taxi.tap30.passenger.compose.designsystem.components.LoadingProgressIndicator (Progress.kt:20)");
            }
            // The slots are remapped to the child's parameter order: color stays in bits 4 to 6,
            // strokeWidth moves from 13-15 to 7-9, backgroundColor from 7-9 to 10-12, and
            // strokeCap from 16-18 to 13-15. No modifier bits are passed because size wraps the
            // modifier in a new one.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(currentModifier, size), color, strokeWidth, backgroundColor, strokeCap, startRestartGroup, (dirty & 112) | ((dirty >> 6) & 896) | ((dirty << 3) & 7168) | ((dirty >> 3) & 57344), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Effectively final copies let the lambda capture the values resolved in this pass.
            Modifier modifier3 = currentModifier;
            long color2 = color;
            long backgroundColor2 = backgroundColor;
            float size2 = size;
            float strokeWidth2 = strokeWidth;
            int strokeCap2 = strokeCap;
            endRestartGroup.updateScope((nextComposer, changedFlags) -> restartLoadingProgressIndicator(modifier3, color2, backgroundColor2, size2, strokeWidth2, strokeCap2, changed, defaults, nextComposer, (int) changedFlags));
        }
    }

    /**
     * ORs bit 0 into the original changed flags so the defaults block is skipped, and passes the
     * original defaults mask through unchanged.
     */
    public static final Unit restartLoadingProgressIndicator(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, int changed, int defaults, Composer composer, int changedFlags) {
        LoadingProgressIndicator_a_YrhfQ(modifier, color, backgroundColor, size, strokeWidth, strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Shows a circular progress indicator with Compose, filling in defaults for omitted arguments
 * before handing off to Material's CircularProgressIndicator. First it packs each parameter's
 * change state into dirty, three bits per parameter in declaration order. It then either skips the
 * group or, between startDefaults and endDefaults, resolves defaults: the theme's primary color, a
 * transparent background, a 32dp size, a 2dp stroke and a square cap. The resolved values are
 * written back into the parameters so that the restart lambda replays them through
 * restartLoadingProgressIndicator.
 */
package app.compose.component;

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
import kotlin.jvm.functions.Function2;

public final class LoadingProgressIndicatorKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void LoadingProgressIndicator_a_YrhfQ(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, Composer composer, final int changed, final int defaults) {
        long colorValue;
        long backgroundColorValue;
        float sizeValue;
        float strokeWidthValue;
        int strokeCapValue;
        Modifier modifierValue;
        Composer groupComposer = composer.startRestartGroup(-1044911185);
        // Compose "changed" bits per parameter, merged with the "default" bits
        int dirty = changed;
        // Bits of defaults mark omitted arguments: 1 modifier, 2 color, 4 backgroundColor, 8 size,
        // 16 strokeWidth, 32 strokeCap.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= groupComposer.changed(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // An omitted color records "unchanged" (16) rather than static, because its value is
            // read from the theme; its slot is cleared later once that value is resolved.
            dirty |= (defaults & 2) == 0 && groupComposer.changed(color) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= groupComposer.changed(backgroundColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= groupComposer.changed(size) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= groupComposer.changed(strokeWidth) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= (defaults & 32) == 0 && groupComposer.changed(strokeCap) ? 131072 : 65536;
        }
        // The mask keeps bit 0 and the "same" bit of each of the six slots. All six unchanged
        // gives 2|16|128|1024|8192|65536 = 74898, so the body is skipped only then, with the force
        // bit clear and the composer skipping.
        if ((74899 & dirty) != 74898 || !groupComposer.getSkipping()) {
            groupComposer.startDefaults();
            // Defaults are computed on the first call or when they were invalidated. Otherwise the
            // caller's values stand and the defaults group is skipped.
            if ((changed & 1) == 0 || groupComposer.getDefaultsInvalid()) {
                modifierValue = (defaults & 1) != 0 ? Modifier.Companion_2 : modifier;
                if ((defaults & 2) != 0) {
                    colorValue = MaterialTheme.INSTANCE.getColors(groupComposer, MaterialTheme.$stable).getPrimary_0d7_KjU();
                    // -113 is ~112; it wipes color's slot so that it claims no known change state
                    // for a value taken from the theme.
                    dirty &= -113;
                } else {
                    colorValue = color;
                }
                if ((defaults & 4) != 0) {
                    backgroundColorValue = Color.Companion.getTransparent_0d7_KjU();
                } else {
                    backgroundColorValue = backgroundColor;
                }
                sizeValue = (defaults & 8) != 0 ? Dp.constructor_impl(32) : size;
                strokeWidthValue = (defaults & 16) != 0 ? Dp.constructor_impl(2) : strokeWidth;
                if ((defaults & 32) != 0) {
                    strokeCapValue = StrokeCap.Companion.getSquare_KaPHkGw();
                    // -458753 is ~458752, which clears strokeCap's slot at bits 16 to 18 in the
                    // same way.
                    dirty &= -458753;
                } else {
                    strokeCapValue = strokeCap;
                }
            } else {
                groupComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
                strokeCapValue = strokeCap;
                modifierValue = modifier;
                strokeWidthValue = strokeWidth;
                colorValue = color;
                backgroundColorValue = backgroundColor;
                sizeValue = size;
            }
            groupComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1044911185, dirty, -1, "taxi.tap30.passenger.compose.component.LoadingProgressIndicator (Progress.kt:20)");
            }
            // The flags are repacked into the callee's parameter order. Color stays in place,
            // strokeWidth moves from bits 13 to 15 down to 7 to 9, backgroundColor moves from 7 to
            // 9 up to 10 to 12, and strokeCap moves from 16 to 18 down to 13 to 15. The modifier
            // slot is dropped because size has been applied to it.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(modifierValue, sizeValue), colorValue, strokeWidthValue, backgroundColorValue, strokeCapValue, groupComposer, (dirty & 112) | ((dirty >> 6) & 896) | ((dirty << 3) & 7168) | ((dirty >> 3) & 57344), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writing the resolved values back makes the captured finals below hold the defaults,
            // not the raw omitted arguments.
            strokeCap = strokeCapValue;
            strokeWidth = strokeWidthValue;
            size = sizeValue;
            color = colorValue;
            backgroundColor = backgroundColorValue;
            modifier = modifierValue;
        } else {
            groupComposer.skipToGroupEnd();
        }
        final Modifier finalModifier = modifier;
        final long finalColor = color;
        final long finalBackgroundColor = backgroundColor;
        final float finalSize = size;
        final float finalStrokeWidth = strokeWidth;
        final int finalStrokeCap = strokeCap;
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return restartLoadingProgressIndicator(finalModifier, finalColor, finalBackgroundColor, finalSize, finalStrokeWidth, finalStrokeCap, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Re-enters the composable with bit 0 of changed set so it cannot skip; the force argument is
     * ignored.
     */
    public static final Unit restartLoadingProgressIndicator(Modifier modifier, long color, long backgroundColor, float size, float strokeWidth, int strokeCap, int changed, int defaults, Composer composer, int force) {
        LoadingProgressIndicator_a_YrhfQ(modifier, color, backgroundColor, size, strokeWidth, strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

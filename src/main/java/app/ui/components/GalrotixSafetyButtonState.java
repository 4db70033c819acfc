/*
 * Describes three fixed looks for a safety button, each a singleton named Activated, Maximal or
 * Minimal. Each one answers, during composition, which background, content, label, text color,
 * button type, accessibility description and icon tint to use. A caller picks one state's INSTANCE
 * and reads its getters while composing. Every getter must run inside composition with the current
 * Composer, because several of them read AppTheme colors and icons or resolve string resources
 * through it. No state is shared or changed, so the getters can be called in any order.
 */
package app.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import taxi.tap30.passenger.core.compose.R;

import button.ButtonContent;
import button.ButtonIconModel;
import button.ButtonType;
import colors.Palette;
import state.holder.ButtonText;
import theme.AppTheme;

/**
 * Marked immutable so Compose can treat every state as stable; the three implementations hold only
 * static constants, which keeps that promise.
 */
@Immutable
public interface GalrotixSafetyButtonState {

    /**
     * Returns a boxed Color that may be null: Maximal and Minimal return null, so callers must
     * handle a missing background.
     */
    @Composable
    Color getButtonBackgroundColor_6MYuD4A(Composer $composer, int $changed);

    /**
     * Builds what the button draws: text plus the safety-tick icon in Activated and Maximal, and
     * the icon alone in Minimal.
     */
    @Composable
    ButtonContent getButtonContent(Composer $composer, int $changed);

    /**
     * Yields either a string-resource reference or a literal; the caller turns it into text with
     * getValue inside composition, as getButtonContent does.
     */
    @Composable
    ButtonText getButtonText(Composer $composer, int $changed);

    /**
     * Returns the color as a raw long, not a boxed Color, so unlike the background getter it can
     * never be null.
     */
    @Composable
    long getButtonTextColor_WaAFU9c(Composer $composer, int $changed);

    @Composable
    ButtonType getButtonType(Composer $composer, int $changed);

    /**
     * Resolved through stringResource, so the text follows the current configuration's resources.
     */
    @Composable
    String getContentDescription(Composer $composer, int $changed);

    /**
     * Returns a raw long color; in Maximal and Minimal this equals the color passed into their
     * getButtonContent, so the two must be kept in step.
     */
    @Composable
    long getIconTint_WaAFU9c(Composer $composer, int $changed);

    @StabilityInferred(parameters = 1)
    final class Activated implements GalrotixSafetyButtonState {
        public static final int $stable = 0;
        /**
         * One shared instance serves every caller, since the class holds no per-instance data.
         */
        public static final Activated INSTANCE = new Activated();

        @Override
        public Color getButtonBackgroundColor_6MYuD4A(Composer $composer, int $changed) {
            // Delegates to the unboxed getter and boxes its long so that it can satisfy the
            // interface's Color return type; the nested call opens and closes its own group.
            return Color.box_impl(getButtonBackgroundColor_WaAFU9c($composer, $changed));
        }

        @Composable
        public long getButtonBackgroundColor_WaAFU9c(Composer $composer, int $changed) {
            // Opens a replace group keyed by a constant unique to this getter. The matching
            // endReplaceGroup must run on every path before returning, or the composer's group
            // nesting becomes unbalanced.
            $composer.startReplaceGroup(-656650177);
            // Tracing runs only when a trace is in progress, so ordinary composition pays for this
            // check alone.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-656650177, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonBackgroundColor (GalrotixSafetyButtonConfig.kt:117)");
            }
            // Palette blue400, the same value Maximal and Minimal use for their icon tint.
            long blue400 = Palette.getBlue400();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return blue400;
        }

        @Override
        @Composable
        public ButtonContent getButtonContent(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1556885215);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1556885215, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonContent (GalrotixSafetyButtonConfig.kt:127)");
            }
            // Calls getButtonText with $changed masked by 14 (binary 1110), then resolves it with
            // getValue, so the visible label always matches getButtonText. The icon is the theme's
            // filled safety-tick, and the third slot is left null, where Maximal passes blue400.
            ButtonContent.ButtonTextContent buttonTextContent = new ButtonContent.ButtonTextContent(getButtonText($composer, $changed & 14).getValue($composer, 0), new ButtonIconModel.IconResource(AppTheme.INSTANCE.getIcons($composer, AppTheme.$stable).getFilled().getSafetyTick(), null, 2, null), null, 4, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return buttonTextContent;
        }

        @Override
        @Composable
        public ButtonText getButtonText(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1218511455);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1218511455, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonText (GalrotixSafetyButtonConfig.kt:112)");
            }
            // Only a resource reference is built here; getButtonContent resolves it into text.
            ButtonText.ResourceText resourceText = new ButtonText.ResourceText(R.string.safety_in_progress_threedots, null, 2, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return resourceText;
        }

        @Override
        @Composable
        public long getButtonTextColor_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-940034208);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-940034208, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonTextColor (GalrotixSafetyButtonConfig.kt:140)");
            }
            // Surface-primary, which is also the icon tint here; Maximal and Minimal use
            // content-primary for their text instead.
            long primary = AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getSurface().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return primary;
        }

        @Override
        @Composable
        public ButtonType getButtonType(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-602807739);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-602807739, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonType (GalrotixSafetyButtonConfig.kt:122)");
            }
            // Primary is the only non-Elevated type among the three states.
            ButtonType buttonType = ButtonType.Primary;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return buttonType;
        }

        @Override
        @Composable
        public String getContentDescription(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1986046089);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1986046089, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getContentDescription (GalrotixSafetyButtonConfig.kt:144)");
            }
            // Uses its own accessibility resource, separate from the label, whereas Maximal and
            // Minimal reuse their label resource.
            String stringResource = StringResources_androidKt.stringResource(R.string.safety_in_progress_content_description, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return stringResource;
        }

        @Override
        @Composable
        public long getIconTint_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1115697312);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1115697312, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getIconTint (GalrotixSafetyButtonConfig.kt:137)");
            }
            // The same surface-primary as getButtonTextColor, so icon and label share one color on
            // the blue400 background.
            long primary = AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getSurface().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return primary;
        }
    }

    @StabilityInferred(parameters = 1)
    final class Maximal implements GalrotixSafetyButtonState {
        public static final int $stable = 0;
        public static final Maximal INSTANCE = new Maximal();

        @Override
        @Composable
        public Color getButtonBackgroundColor_6MYuD4A(Composer $composer, int $changed) {
            // The group is opened and closed even though nothing is read between the two calls.
            $composer.startReplaceGroup(-2088044195);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2088044195, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonBackgroundColor (GalrotixSafetyButtonConfig.kt:81)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            // Null means this state supplies no background color, so callers must fall back to
            // their own.
            return null;
        }

        @Override
        @Composable
        public ButtonContent getButtonContent(Composer $composer, int $changed) {
            $composer.startReplaceGroup(287440893);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(287440893, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonContent (GalrotixSafetyButtonConfig.kt:91)");
            }
            // Builds the label the same way as Activated, but the third argument is blue400 boxed
            // as a Color, the same value getIconTint returns.
            ButtonContent.ButtonTextContent buttonTextContent = new ButtonContent.ButtonTextContent(getButtonText($composer, $changed & 14).getValue($composer, 0), new ButtonIconModel.IconResource(AppTheme.INSTANCE.getIcons($composer, AppTheme.$stable).getFilled().getSafetyTick(), null, 2, null), Color.box_impl(Palette.getBlue400()), null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return buttonTextContent;
        }

        @Override
        @Composable
        public ButtonText getButtonText(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-1424641155);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1424641155, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonText (GalrotixSafetyButtonConfig.kt:76)");
            }
            // Both the label and getContentDescription use sollafen_safety_center, so the spoken
            // description equals the visible text.
            ButtonText.ResourceText resourceText = new ButtonText.ResourceText(R.string.sollafen_safety_center, null, 2, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return resourceText;
        }

        @Override
        @Composable
        public long getButtonTextColor_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-586664770);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-586664770, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonTextColor (GalrotixSafetyButtonConfig.kt:103)");
            }
            // Content-primary from the theme, the same as Minimal and unlike Activated's
            // surface-primary.
            long primary = AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getContent().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return primary;
        }

        @Override
        @Composable
        public ButtonType getButtonType(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1693013219);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1693013219, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonType (GalrotixSafetyButtonConfig.kt:86)");
            }
            // Elevated, matching Minimal; only Activated switches to Primary.
            ButtonType buttonType = ButtonType.Elevated;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return buttonType;
        }

        @Override
        @Composable
        public String getContentDescription(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-167977945);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-167977945, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getContentDescription (GalrotixSafetyButtonConfig.kt:107)");
            }
            // Reuses the label resource, so changing that string changes both the label and the
            // accessibility text.
            String stringResource = StringResources_androidKt.stringResource(R.string.sollafen_safety_center, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return stringResource;
        }

        @Override
        @Composable
        public long getIconTint_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(800947710);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(800947710, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getIconTint (GalrotixSafetyButtonConfig.kt:100)");
            }
            // blue400, which must stay equal to the color boxed into getButtonContent for icon and
            // tint to agree.
            long blue400 = Palette.getBlue400();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return blue400;
        }
    }

    @StabilityInferred(parameters = 1)
    final class Minimal implements GalrotixSafetyButtonState {
        public static final int $stable = 0;
        public static final Minimal INSTANCE = new Minimal();

        @Override
        @Composable
        public Color getButtonBackgroundColor_6MYuD4A(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1277095343);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1277095343, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonBackgroundColor (GalrotixSafetyButtonConfig.kt:46)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            // Null, as in Maximal: no background color is supplied by this state.
            return null;
        }

        @Override
        @Composable
        public ButtonContent getButtonContent(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-642386865);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-642386865, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonContent (GalrotixSafetyButtonConfig.kt:56)");
            }
            // Icon-only content never calls getButtonText, so the label getter below does not
            // affect what this state draws. The second argument is blue400 boxed, the same value
            // getIconTint returns.
            ButtonContent.IconOnly iconOnly = new ButtonContent.IconOnly(AppTheme.INSTANCE.getIcons($composer, AppTheme.$stable).getFilled().getSafetyTick(), Color.box_impl(Palette.getBlue400()), null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return iconOnly;
        }

        @Override
        @Composable
        public ButtonText getButtonText(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1940498383);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1940498383, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonText (GalrotixSafetyButtonConfig.kt:41)");
            }
            // A literal rather than a resource, so getValue needs no resource lookup; this class's
            // getButtonContent never reads it.
            ButtonText.LiteralText literalText = new ButtonText.LiteralText("");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return literalText;
        }

        @Override
        @Composable
        public long getButtonTextColor_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-1516492528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1516492528, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonTextColor (GalrotixSafetyButtonConfig.kt:67)");
            }
            // Content-primary like Maximal, even though the icon-only content shows no label for
            // it to color.
            long primary = AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).getContent().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return primary;
        }

        @Override
        @Composable
        public ButtonType getButtonType(Composer $composer, int $changed) {
            $composer.startReplaceGroup(763185461);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(763185461, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonType (GalrotixSafetyButtonConfig.kt:51)");
            }
            // Elevated, the same type Maximal uses for its labelled form.
            ButtonType buttonType = ButtonType.Elevated;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return buttonType;
        }

        @Override
        @Composable
        public String getContentDescription(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-1097805703);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1097805703, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getContentDescription (GalrotixSafetyButtonConfig.kt:71)");
            }
            // With no visible label, this resolved string is the only text the button gives to
            // accessibility services.
            String stringResource = StringResources_androidKt.stringResource(R.string.sollafen_safety_center, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return stringResource;
        }

        @Override
        @Composable
        public long getIconTint_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-128880048);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-128880048, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getIconTint (GalrotixSafetyButtonConfig.kt:64)");
            }
            // blue400, matching the color boxed into getButtonContent above.
            long blue400 = Palette.getBlue400();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return blue400;
        }
    }
}

/*
 * Describes how a safety button looks in each of three fixed states, Minimal, Maximal and
 * Activated, through one interface that Compose can read. Each state is a singleton whose getters
 * are composable, so they must run during composition, where they read colours, icons and strings
 * from GalrotixTheme, ColorPalette and Android string resources. getButtonContent assembles the
 * final ButtonContent: Activated and Maximal build a Pill labelled by their own getButtonText,
 * while Minimal builds an icon-only Circle. Every getter wraps its body in a replace group with
 * optional trace events, so the composer sees one balanced group per call.
 */
package app.compose.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import app.architecture.StringResource;
import app.text3.ColorPalette;
import app.theme2.GalrotixTheme;
import designsystem.button.ButtonContent;
import designsystem.button.ButtonIcon;
import designsystem.button.ButtonType;
import taxi.tap30.passenger.core.compose.R;

/**
 * Marked immutable so Compose may treat any implementation as unchanging and skip work when the
 * same instance is passed again; the three nested states hold no instance fields, only a static
 * singleton each.
 */
@Immutable
public interface SafetyButtonConfig {

    /**
     * Active state: a Primary-type pill on a blue background with an in-progress label, whose text
     * and icon both take the theme's surface primary colour.
     */
    @StabilityInferred(parameters = 1)
    public final class Activated implements SafetyButtonConfig {


        /**
         * Zero marks this class as stable for Compose's change checks; each of the three states
         * declares the same value.
         */
        public static final int $stable = 0;

        /**
         * The only instance, because the constructor is private, so callers can compare states by
         * identity.
         */
        public static final Activated INSTANCE = new Activated();

        private Activated() {
        }

        // Boxes the background colour for the interface's nullable signature.
        @Override
        public Color getButtonBackgroundColor_6MYuD4A(Composer $composer, int $changed) {
            return Color.box_impl(getButtonBackgroundColor_WaAFU9c($composer, $changed));
        }

        /**
         * Unboxed form of the background colour: palette Blue400 packed as a long, for callers
         * that know the state is Activated and want to skip the nullable wrapper.
         */
        @Composable
        public long getButtonBackgroundColor_WaAFU9c(Composer $composer, int $changed) {
            // The key opened here is the same one passed to traceEventStart and is closed by
            // endReplaceGroup before returning; returning between the two calls would leave the
            // composer's groups unbalanced.
            $composer.startReplaceGroup(-656650177);
            // Trace events are emitted only while a trace is being recorded; this start is matched
            // by the guarded traceEventEnd below, so both checks must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-656650177, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonBackgroundColor (GalrotixSafetyButtonConfig.kt:117)");
            }
            // A fixed palette colour, so it does not follow theme changes the way the text and
            // tint colours do.
            long value = ColorPalette.getBlue400();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Builds a Pill from the resolved label and the filled safety-tick icon. $changed & 14
         * (binary 1110) forwards only bits 1 to 3 of the change mask to getButtonText, and
         * getValue turns the StringResource into a String inside composition. The trailing 4 in
         * the Pill call and the 2 in ButtonIconVector are default masks, so the third Pill
         * argument and the second icon argument keep their declared defaults. Unlike Maximal, this
         * state therefore passes no colour into the pill.
         */
        @Override
        @Composable
        public ButtonContent getButtonContent(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1556885215);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1556885215, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonContent (GalrotixSafetyButtonConfig.kt:127)");
            }
            ButtonContent.Pill value = new ButtonContent.Pill(this.getButtonText($composer, $changed & 14).getValue($composer, 0), new ButtonIcon.ButtonIconVector(GalrotixTheme.INSTANCE.getIcons($composer, GalrotixTheme.$stable).getFilled().getSafetyTick(), null, 2, null), null, 4, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Label is the in-progress string resource; the 2 mask leaves the Resource's second
         * argument at its default. It is returned unresolved, and getButtonContent resolves it.
         */
        @Override
        @Composable
        public StringResource getButtonText(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1218511455);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1218511455, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonText (GalrotixSafetyButtonConfig.kt:112)");
            }
            StringResource.Resource value = new StringResource.Resource(R.string.safety_in_progress_threedots, null, 2, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Text colour comes from the current theme's surface primary, so it follows theme changes,
         * unlike the fixed palette blue used for the background.
         */
        @Override
        @Composable
        public long getButtonTextColor_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-940034208);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-940034208, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonTextColor (GalrotixSafetyButtonConfig.kt:140)");
            }
            long value = GalrotixTheme.INSTANCE.getColors($composer, GalrotixTheme.$stable).getSurface().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Primary, the only one of the three states that is not Elevated.
         */
        @Override
        @Composable
        public ButtonType getButtonType(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-602807739);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-602807739, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getButtonType (GalrotixSafetyButtonConfig.kt:122)");
            }
            ButtonType value = ButtonType.Primary;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Accessibility text uses its own content-description resource rather than the visible
         * label, resolved to a String during composition with a change mask of 0.
         */
        @Override
        @Composable
        public String getContentDescription(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1986046089);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1986046089, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getContentDescription (GalrotixSafetyButtonConfig.kt:144)");
            }
            String value = StringResources_androidKt.stringResource(R.string.safety_in_progress_content_description, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Same surface primary colour as getButtonTextColor, so the icon and the label share one
         * colour on this pill.
         */
        @Override
        @Composable
        public long getIconTint_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1115697312);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1115697312, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Activated.getIconTint (GalrotixSafetyButtonConfig.kt:137)");
            }
            long value = GalrotixTheme.INSTANCE.getColors($composer, GalrotixTheme.$stable).getSurface().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }
    }

    /**
     * Nullable background colour: null means the state supplies no background colour. Of the three
     * states, only Activated returns one.
     */
    @Composable
    public Color getButtonBackgroundColor_6MYuD4A(Composer composer, int i);

    /**
     * The content to draw; an implementation may build it from the other getters, as Activated and
     * Maximal do with getButtonText.
     */
    @Composable
    public ButtonContent getButtonContent(Composer composer, int i);

    /**
     * Unresolved label; callers turn it into text with getValue during composition.
     */
    @Composable
    public StringResource getButtonText(Composer composer, int i);

    /**
     * Packed long colour for the label; unlike the background colour it cannot be null.
     */
    @Composable
    public long getButtonTextColor_WaAFU9c(Composer composer, int i);

    @Composable
    public ButtonType getButtonType(Composer composer, int i);

    /**
     * Already resolved to a String, for accessibility.
     */
    @Composable
    public String getContentDescription(Composer composer, int i);

    /**
     * Packed long tint for the icon; never null.
     */
    @Composable
    public long getIconTint_WaAFU9c(Composer composer, int i);


    /**
     * Expanded state: an Elevated pill labelled with the safety center string, with no background
     * colour and a blue icon.
     */
    @StabilityInferred(parameters = 1)
    public final class Maximal implements SafetyButtonConfig {


        public static final int $stable = 0;

        public static final Maximal INSTANCE = new Maximal();

        private Maximal() {
        }

        /**
         * Returns null without reading the theme, so this state supplies no background colour; the
         * group is still opened and closed so every call leaves the same group structure.
         */
        @Override
        @Composable
        public Color getButtonBackgroundColor_6MYuD4A(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-2088044195);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2088044195, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonBackgroundColor (GalrotixSafetyButtonConfig.kt:81)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return null;
        }

        /**
         * Builds the same Pill shape as Activated, with the label resolved through $changed & 14
         * and getValue, but passes boxed Blue400 explicitly as the third argument where Activated
         * leaves it at its default.
         */
        @Override
        @Composable
        public ButtonContent getButtonContent(Composer $composer, int $changed) {
            $composer.startReplaceGroup(287440893);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(287440893, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonContent (GalrotixSafetyButtonConfig.kt:91)");
            }
            ButtonContent.Pill value = new ButtonContent.Pill(this.getButtonText($composer, $changed & 14).getValue($composer, 0), new ButtonIcon.ButtonIconVector(GalrotixTheme.INSTANCE.getIcons($composer, GalrotixTheme.$stable).getFilled().getSafetyTick(), null, 2, null), Color.box_impl(ColorPalette.getBlue400()), null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Label is the safety center string, the same resource getContentDescription resolves, so
         * the spoken text matches the visible text.
         */
        @Override
        @Composable
        public StringResource getButtonText(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-1424641155);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1424641155, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonText (GalrotixSafetyButtonConfig.kt:76)");
            }
            StringResource.Resource value = new StringResource.Resource(R.string.sollafen_safety_center, null, 2, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Reads the theme's content primary rather than the surface primary that Activated uses.
         */
        @Override
        @Composable
        public long getButtonTextColor_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-586664770);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-586664770, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonTextColor (GalrotixSafetyButtonConfig.kt:103)");
            }
            long value = GalrotixTheme.INSTANCE.getColors($composer, GalrotixTheme.$stable).getContent().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Elevated, as in Minimal.
         */
        @Override
        @Composable
        public ButtonType getButtonType(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1693013219);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1693013219, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getButtonType (GalrotixSafetyButtonConfig.kt:86)");
            }
            ButtonType value = ButtonType.Elevated;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Resolves the same resource as getButtonText, keeping the spoken text and the shown text
         * identical.
         */
        @Override
        @Composable
        public String getContentDescription(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-167977945);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-167977945, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getContentDescription (GalrotixSafetyButtonConfig.kt:107)");
            }
            String value = StringResources_androidKt.stringResource(R.string.sollafen_safety_center, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Fixed palette Blue400, the same value this state passes into its Pill.
         */
        @Override
        @Composable
        public long getIconTint_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(800947710);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(800947710, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Maximal.getIconTint (GalrotixSafetyButtonConfig.kt:100)");
            }
            long value = ColorPalette.getBlue400();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }
    }


    /**
     * Compact state: an icon-only Elevated circle with no label and no background colour.
     */
    @StabilityInferred(parameters = 1)
    public final class Minimal implements SafetyButtonConfig {


        public static final int $stable = 0;

        public static final Minimal INSTANCE = new Minimal();

        private Minimal() {
        }

        /**
         * Returns null, as Maximal does, so no background colour is supplied.
         */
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
            return null;
        }

        /**
         * Builds a Circle from the filled safety-tick icon and boxed Blue400. It never calls
         * getButtonText, so the circle carries no label.
         */
        @Override
        @Composable
        public ButtonContent getButtonContent(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-642386865);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-642386865, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonContent (GalrotixSafetyButtonConfig.kt:56)");
            }
            ButtonContent.Circle value = new ButtonContent.Circle(GalrotixTheme.INSTANCE.getIcons($composer, GalrotixTheme.$stable).getFilled().getSafetyTick(), Color.box_impl(ColorPalette.getBlue400()), null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * A plain Text resource rather than a string resource id; nothing in this state's
         * getButtonContent reads it.
         */
        @Override
        @Composable
        public StringResource getButtonText(Composer $composer, int $changed) {
            $composer.startReplaceGroup(1940498383);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1940498383, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonText (GalrotixSafetyButtonConfig.kt:41)");
            }
            StringResource.Text value = new StringResource.Text("");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Content primary, as in Maximal, although this state's Circle shows no text.
         */
        @Override
        @Composable
        public long getButtonTextColor_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-1516492528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1516492528, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonTextColor (GalrotixSafetyButtonConfig.kt:67)");
            }
            long value = GalrotixTheme.INSTANCE.getColors($composer, GalrotixTheme.$stable).getContent().getPrimary_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        @Override
        @Composable
        public ButtonType getButtonType(Composer $composer, int $changed) {
            $composer.startReplaceGroup(763185461);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(763185461, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getButtonType (GalrotixSafetyButtonConfig.kt:51)");
            }
            ButtonType value = ButtonType.Elevated;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Same safety center description as Maximal, which gives the label-less circle spoken
         * text.
         */
        @Override
        @Composable
        public String getContentDescription(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-1097805703);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1097805703, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getContentDescription (GalrotixSafetyButtonConfig.kt:71)");
            }
            String value = StringResources_androidKt.stringResource(R.string.sollafen_safety_center, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }

        /**
         * Blue400, matching the colour passed into the Circle.
         */
        @Override
        @Composable
        public long getIconTint_WaAFU9c(Composer $composer, int $changed) {
            $composer.startReplaceGroup(-128880048);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-128880048, $changed, -1, "taxi.tap30.passenger.compose.component.GalrotixSafetyButton.State.Minimal.getIconTint (GalrotixSafetyButtonConfig.kt:64)");
            }
            long value = ColorPalette.getBlue400();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceGroup();
            return value;
        }
    }
}

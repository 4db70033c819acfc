/*
 * Implements the toast theme as a stateless singleton that maps each toast slot to a token of the
 * shared app theme. Accent, negative and positive backgrounds come from the surface colors, and
 * the matching text colors come from the content colors. Buttons use label-small text, messages
 * use body-medium text, and the shape is R8. Every getter follows the same pattern: open a replace
 * group with its own key, start a trace only while tracing, read the theme inside that group, then
 * close the trace and the group before returning the token. ToastThemeLocals hands out INSTANCE as
 * the default theme.
 */
package app.ui.toast;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import app.shapes.CalbevanTheme;

@StabilityInferred(parameters = 1)
public final class SnackBarTheme implements ToastTheme {
    public static final int $stable = 0;
    /**
     * Single shared instance; the class has no fields, so one object serves every composition.
     */
    public static final SnackBarTheme INSTANCE = new SnackBarTheme();


    @Override
    @Composable
    public long getAccentBackgroundColor(Composer composer, int changed) {
        // The group key is unique to this getter and must be paired with endReplaceGroup on every
        // path, or the composer's slot table goes out of step with later groups.
        composer.startReplaceGroup(10114936);
        // Trace calls happen only while a trace is running, and traceEventEnd below checks the
        // same flag, so starts and ends are emitted under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(10114936, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-accentBackgroundColor> (CalbevanSnackBarTheme.kt:48)");
        }
        // Theme colors come back as longs, the packed form of a Compose Color; this one is the
        // accent surface color.
        long accentColor = CalbevanTheme.INSTANCE.getColors(composer, 6).getSurface().getAccent_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group is closed after the theme lookup so that the lookup stays inside this getter's
        // group.
        composer.endReplaceGroup();
        return accentColor;
    }


    @Override
    @Composable
    public long getAccentContentColor(Composer composer, int changed) {
        // Same group and trace pattern as the accent background; only the key and the traced label
        // differ.
        composer.startReplaceGroup(1462678734);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1462678734, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-accentContentColor> (CalbevanSnackBarTheme.kt:57)");
        }
        // Reads the on-accent token from the content colors rather than the surface colors.
        long onAccentColor = CalbevanTheme.INSTANCE.getColors(composer, 6).getContent().getOnAccent_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return onAccentColor;
    }


    @Override
    @Composable
    public TextStyle getButtonTextStyle(Composer composer, int changed) {
        composer.startReplaceGroup(1188168807);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1188168807, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-buttonTextStyle> (CalbevanSnackBarTheme.kt:63)");
        }
        // Button labels use the small size of the label typography group.
        TextStyle small = CalbevanTheme.INSTANCE.getTypography(composer, 6).getLabel().getSmall();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return small;
    }


    @Override
    @Composable
    public long getNegativeBackgroundColor(Composer composer, int changed) {
        composer.startReplaceGroup(2016336930);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2016336930, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-negativeBackgroundColor> (CalbevanSnackBarTheme.kt:42)");
        }
        // The negative background comes from the surface colors, the same way the accent and
        // positive backgrounds are read.
        long negativeColor = CalbevanTheme.INSTANCE.getColors(composer, 6).getSurface().getNegative_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return negativeColor;
    }


    @Override
    @Composable
    public long getNegativeContentColor(Composer composer, int changed) {
        composer.startReplaceGroup(444361134);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(444361134, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-negativeContentColor> (CalbevanSnackBarTheme.kt:51)");
        }
        // Paired content color for negative toasts, read from the content group.
        long onNegativeColor = CalbevanTheme.INSTANCE.getColors(composer, 6).getContent().getOnNegative_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return onNegativeColor;
    }


    @Override
    @Composable
    public long getPositiveBackgroundColor(Composer composer, int changed) {
        composer.startReplaceGroup(-1139786854);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1139786854, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-positiveBackgroundColor> (CalbevanSnackBarTheme.kt:45)");
        }
        // Positive background, again taken from the surface colors.
        long positiveColor = CalbevanTheme.INSTANCE.getColors(composer, 6).getSurface().getPositive_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return positiveColor;
    }


    @Override
    @Composable
    public long getPositiveContentColor(Composer composer, int changed) {
        composer.startReplaceGroup(932459566);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(932459566, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-positiveContentColor> (CalbevanSnackBarTheme.kt:54)");
        }
        // On-positive content color for content drawn over the positive background.
        long onPositiveColor = CalbevanTheme.INSTANCE.getColors(composer, 6).getContent().getOnPositive_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return onPositiveColor;
    }


    @Override
    @Composable
    public Shape getShape(Composer composer, int changed) {
        composer.startReplaceGroup(719376546);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(719376546, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-shape> (CalbevanSnackBarTheme.kt:66)");
        }
        // Toast corners use the theme's R8 shape, which is read from the shapes group rather than
        // from the colors.
        Shape r8 = CalbevanTheme.INSTANCE.getShapes(composer, 6).getR8();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return r8;
    }


    @Override
    @Composable
    public TextStyle getTextStyle(Composer composer, int changed) {
        composer.startReplaceGroup(1177043275);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1177043275, changed, -1, "app.bellaza.core.ui.designsystem.components.toast.CalbevanSnackBarTheme.<get-textStyle> (CalbevanSnackBarTheme.kt:60)");
        }
        // Message text uses the medium body style, which is separate from the label style used for
        // buttons.
        TextStyle medium = CalbevanTheme.INSTANCE.getTypography(composer, 6).getBody().getMedium();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return medium;
    }
}

/*
 * Supplies default colours and sizes for a route indicator from inside composition, through one
 * shared INSTANCE. Each method opens a replace group, reads theme colours or passes dp values
 * through toPx_8Feqmps, closes the group and returns a new object. The trace calls run only while
 * a Compose trace is in progress, and each start is matched by an end within the same method.
 */
package app.navigation.route;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import app.compose.indicator.IndicatorDimens;
import app.compose.indicator.IndicatorDimensions;

import app.navigation.route.colors.RouteIndicatorColors;

import app.text3.TextUtils2;

import app.theme2.GalrotixTheme;

@StabilityInferred(parameters = 1)
public final class RouteDefaults {
    public static final RouteDefaults INSTANCE = new RouteDefaults();
    public static final int $stable = 0;

    @Composable
    public final RouteIndicatorColors defaultColors(Composer composer, int changed) {
        // The group key is fixed for this method; startReplaceGroup and endReplaceGroup must stay
        // paired on every path, or the composer's group stack falls out of step.
        composer.startReplaceGroup(349637852);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(349637852, changed, -1, "taxi.tap30.passenger.compose.designsystem.route.config.RouteDefaults.defaultColors (RouteDefaults.kt:13)");
        }
        // The first four colours all take the content secondary colour and the fifth takes the
        // border primary colour; the theme colours are read once for each argument.
        RouteIndicatorColors routeIndicatorColors = new RouteIndicatorColors(GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getSecondary_0d7_KjU(), GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getSecondary_0d7_KjU(), GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getSecondary_0d7_KjU(), GalrotixTheme.INSTANCE.getColors(composer, 6).getContent().getSecondary_0d7_KjU(), GalrotixTheme.INSTANCE.getColors(composer, 6).getBorder().getPrimary_0d7_KjU(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return routeIndicatorColors;
    }

    @Composable
    public final IndicatorDimensions defaultSizes(Composer composer, int changed) {
        composer.startReplaceGroup(1914531528);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1914531528, changed, -1, "taxi.tap30.passenger.compose.designsystem.route.config.RouteDefaults.defaultSizes (RouteDefaults.kt:22)");
        }
        // The 2, 12 and 24 dp values go through toPx_8Feqmps, while the 64 dp value is passed on
        // as a Dp with no conversion.
        IndicatorDimens indicatorDimens = new IndicatorDimens(TextUtils2.toPx_8Feqmps(Dp.constructor_impl(2), composer, 6), TextUtils2.toPx_8Feqmps(Dp.constructor_impl(12), composer, 6), TextUtils2.toPx_8Feqmps(Dp.constructor_impl(24), composer, 6), Dp.constructor_impl(64), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return indicatorDimens;
    }
}

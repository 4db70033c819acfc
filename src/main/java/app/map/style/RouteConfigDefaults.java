/*
 * Builds two fixed route styles once, in the static initializer: a primary RouteConfig and an
 * alternative one. Each pairs a RouteColorConfig of seven ColorConfig entries with a
 * RouteScaleConfig of three width lists. Both final fields are assigned exactly once there, so the
 * getters always return the same instances.
 */
package app.map.style;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class RouteConfigDefaults {
    public static final RouteConfig defaultPrimaryRouteConfig;
    public static final RouteConfig defaultAlternativeRoute;

    public static final RouteConfig getDefaultPrimaryRouteConfig() {
        return defaultPrimaryRouteConfig;
    }

    public static final RouteConfig getDefaultAlternativeRoute() {
        return defaultAlternativeRoute;
    }

    static {

        // Each ColorConfig holds two hex color strings; the low and unknown entries below repeat
        // this pair.
        ColorConfig defaultColor = new ColorConfig("#276EF1", "#3DADFF");

        // The casing entry uses the same string in both positions.
        ColorConfig casingColor = new ColorConfig("#174291", "#174291");

        ColorConfig lowColor = new ColorConfig("#276EF1", "#3DADFF");
        // Moderate, heavy and severe each use one string for both positions, unlike default, low
        // and unknown.
        ColorConfig moderateColor = new ColorConfig("#FFCA18", "#FFCA18");
        ColorConfig heavyColor = new ColorConfig("#FF8142", "#FF8142");
        ColorConfig severeColor = new ColorConfig("#CC322F", "#CC322F");
        ColorConfig unknownColor = new ColorConfig("#276EF1","#3DADFF");

        // The constructor receives the entries in this order: default, casing, low, moderate,
        // heavy, severe, unknown.
        RouteColorConfig defaultColorConfig = new RouteColorConfig(
                defaultColor,
                casingColor,
                lowColor,
                moderateColor,
                heavyColor,
                severeColor,
                unknownColor
        );

        // Each pair maps an ascending first value, 9 to 18, to a width value; every list here uses
        // the same five first values.
        List<Pair<Double, Double>> defaultWidthScale = CollectionsKt.listOf(
                TuplesKt.to(9.0, 2.0),
                TuplesKt.to(12.0, 4.0),
                TuplesKt.to(16.0, 5.0),
                TuplesKt.to(17.0, 9.0),
                TuplesKt.to(18.0, 16.0)
        );

        // The casing list is wider at each point, for example 7 against 4 at 12.0 and 24 against
        // 16 at 18.0.
        List<Pair<Double, Double>> casingWidthScale = CollectionsKt.listOf(
                TuplesKt.to(9.0, 4.0),
                TuplesKt.to(12.0, 7.0),
                TuplesKt.to(16.0, 8.0),
                TuplesKt.to(17.0, 13.0),
                TuplesKt.to(18.0, 24.0)
        );

        // The traffic list equals the default list pair for pair.
        List<Pair<Double, Double>> trafficWidthScale = CollectionsKt.listOf(
                TuplesKt.to(9.0, 2.0),
                TuplesKt.to(12.0, 4.0),
                TuplesKt.to(16.0, 5.0),
                TuplesKt.to(17.0, 9.0),
                TuplesKt.to(18.0, 16.0)
        );

        RouteScaleConfig defaultScaleConfig = new RouteScaleConfig(
                defaultWidthScale,
                casingWidthScale,
                trafficWidthScale
        );

        defaultPrimaryRouteConfig = new RouteConfig(
                defaultColorConfig,
                defaultScaleConfig
        );

        // The alternative style keeps the same slot layout with its own strings; low and unknown
        // again repeat the default pair.
        ColorConfig altDefaultColor = new ColorConfig("#A0BFF8", "#B2D2F4");

        ColorConfig altCasingColor = new ColorConfig("#5B91F5", "#6E9DD9");

        ColorConfig altLowColor = new ColorConfig("#A0BFF8", "#B2D2F4");
        ColorConfig altModerateColor = new ColorConfig("#FFE3AC", "#FFE3AC");
        ColorConfig altHeavyColor = new ColorConfig("#FFAC8A", "#FFAC8A");
        ColorConfig altSevereColor = new ColorConfig("#F1998E", "#F1998E");
        ColorConfig altUnknownColor = new ColorConfig("#A0BFF8", "#B2D2F4");

        RouteColorConfig altColorConfig = new RouteColorConfig(
                altDefaultColor,
                altCasingColor,
                altLowColor,
                altModerateColor,
                altHeavyColor,
                altSevereColor,
                altUnknownColor
        );

        // These width, casing and traffic lists match the primary ones exactly, so only the colors
        // tell the two styles apart.
        List<Pair<Double, Double>> altWidthScale = CollectionsKt.listOf(
                TuplesKt.to(9.0, 2.0),
                TuplesKt.to(12.0, 4.0),
                TuplesKt.to(16.0, 5.0),
                TuplesKt.to(17.0, 9.0),
                TuplesKt.to(18.0, 16.0)
        );

        List<Pair<Double, Double>> altCasingScale = CollectionsKt.listOf(
                TuplesKt.to(9.0, 4.0),
                TuplesKt.to(12.0, 7.0),
                TuplesKt.to(16.0, 8.0),
                TuplesKt.to(17.0, 13.0),
                TuplesKt.to(18.0, 24.0)
        );

        List<Pair<Double, Double>> altTrafficScale = CollectionsKt.listOf(
                TuplesKt.to(9.0, 2.0),
                TuplesKt.to(12.0, 4.0),
                TuplesKt.to(16.0, 5.0),
                TuplesKt.to(17.0, 9.0),
                TuplesKt.to(18.0, 16.0)
        );

        RouteScaleConfig altScaleConfig = new RouteScaleConfig(
                altWidthScale,
                altCasingScale,
                altTrafficScale
        );

        defaultAlternativeRoute = new RouteConfig(
                altColorConfig,
                altScaleConfig
        );
    }
}

/*
 * Declares two lookups that return the map points for a camera to frame. One covers the points
 * after the current maneuver, taken from nested point lists. The other covers the current step,
 * taken from lists of doubles. Both are given a RouteWaypoint and a FrameState, and a companion
 * holder exposes a shared default.
 */
package navigation.camera;

import com.mapbox.geojson.Point;

import java.util.List;

import route.RouteWaypoint;

public interface FramePointsProvider {
    public static final DefaultHolder Companion = DefaultHolder.INSTANCE;

    List<Point> getPointsToFrameAfterCurrentManeuver(RouteWaypoint routeWaypoint, FrameState frameState, List<? extends List<? extends List<Point>>> list);

    List<Point> getPointsToFrameOnCurrentStep(RouteWaypoint routeWaypoint, FrameState frameState, List<? extends List<Double>> list);

    public static final class DefaultHolder {
        public static final FramePointsProvider defaultSource;
        public static final DefaultHolder INSTANCE = new DefaultHolder();

        static {
            // Set during class initialization, so getDefault returns
            // DefaultFramePointsProvider.INSTANCE.
            DefaultFramePointsProvider defaultFramePointsProvider = DefaultFramePointsProvider.INSTANCE;
            defaultSource = defaultFramePointsProvider;
        }

        public final FramePointsProvider getDefault() {
            return defaultSource;
        }
    }
}

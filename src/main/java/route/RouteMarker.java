/*
 * Marks a route with one of three fixed levels: primary, secondary or tertiary. Each level is a
 * singleton with no members, so code tells them apart by type or by identity with INSTANCE.
 * Because the interface is marked stable and each `$stable` is zero, Compose can treat a marker as
 * unchanged when the same instance is passed again.
 */
package route;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;

@Stable
public interface RouteMarker {
    /**
     * Holds no data; only its type carries meaning, so callers use INSTANCE and never need a new
     * object.
     */
    @StabilityInferred(parameters=1)
    public static final class PrimaryRouteMarker
    implements RouteMarker {
        public static final int $stable = 0;
        public static final PrimaryRouteMarker INSTANCE;

        static {
            PrimaryRouteMarker primaryRouteMarker;
            // Created once when the class loads; every reference to the primary marker is this one
            // object.
            INSTANCE = primaryRouteMarker = new PrimaryRouteMarker();
        }
    }

    @StabilityInferred(parameters=1)
    public static final class SecondaryRouteMarker
    implements RouteMarker {
        public static final int $stable = 0;
        public static final SecondaryRouteMarker INSTANCE;

        static {
            SecondaryRouteMarker secondaryRouteMarker;
            INSTANCE = secondaryRouteMarker = new SecondaryRouteMarker();
        }
    }

    @StabilityInferred(parameters=1)
    public static final class TertiaryRouteMarker
    implements RouteMarker {
        public static final int $stable = 0;
        public static final TertiaryRouteMarker INSTANCE;

        static {
            TertiaryRouteMarker tertiaryRouteMarker;
            INSTANCE = tertiaryRouteMarker = new TertiaryRouteMarker();
        }
    }
}

/*
 * Adds a reroute overload whose listener receives PreviewRoute lists together with their
 * RouteWaypoints. The inherited Rerouter methods are redeclared with unchanged signatures, and the
 * interface-level @UiThread covers them all.
 */
package navigation.reroute;

import androidx.annotation.UiThread;

import app.routing.PreviewRoute;
import app.routing.RouteWaypoints;

import java.util.List;

@UiThread
public interface RouteRerouter extends Rerouter {

    @UiThread
    public interface RouteUpdateListener {
        void onNewRoutes(List<PreviewRoute> list, RouteWaypoints routeWaypoints);
    }

    /**
     * The overloads differ only by listener type, so a null argument needs a cast to select one.
     */
    void reroute(RouteUpdateListener routeUpdateListener);

    @Override
    void reroute(RoutesListener routesListener);

    @Override
    boolean registerRerouteStateObserver(RerouteStateObserver rerouteStateObserver);

    @Override
    boolean unregisterRerouteStateObserver(RerouteStateObserver rerouteStateObserver);

    @Override
    RerouteState getState();

    @Override
    void interrupt();
}

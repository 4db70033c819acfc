/*
 * Extends RouteRerouter with a third reroute overload whose listener receives NavigationRoutes. It
 * redeclares the inherited methods with the same signatures, and the interface-level @UiThread
 * covers all of them.
 */
package navigation.reroute;

import androidx.annotation.UiThread;

@UiThread
public interface NavigationRerouter extends RouteRerouter {

    @UiThread
    public interface NavigationRoutesListener {
        void onNewRoutes(NavigationRoutes navigationRoutes);
    }

    /**
     * The three reroute overloads differ only by listener type, so passing null needs a cast to
     * choose one.
     */
    void reroute(NavigationRoutesListener navigationRoutesListener);

    @Override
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

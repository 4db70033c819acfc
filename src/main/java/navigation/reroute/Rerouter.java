/*
 * Base rerouting contract. reroute hands lists of DirectionsRoute to a RoutesListener, observers
 * are registered and unregistered to follow RerouteState changes, getState reads the current
 * state, and interrupt is also offered.
 */
package navigation.reroute;

import androidx.annotation.UiThread;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import java.util.List;

@UiThread
public interface Rerouter {

    @UiThread
    public interface RoutesListener {
        void onNewRoutes(List<? extends DirectionsRoute> list);
    }

    public interface RerouteStateObserver {
        void onRerouteStateChanged(RerouteState rerouteState);
    }

    void reroute(RoutesListener routesListener);

    /**
     * Both register and unregister return a boolean whose meaning is left to the implementation.
     */
    boolean registerRerouteStateObserver(RerouteStateObserver rerouteStateObserver);

    boolean unregisterRerouteStateObserver(RerouteStateObserver rerouteStateObserver);

    RerouteState getState();

    void interrupt();
}

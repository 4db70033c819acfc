/*
 * Caches a TripRoute and backs BaseCache's default value with a public mutable field, so the
 * fallback can be replaced at runtime.
 */
package app.cache;

import java.util.ArrayList;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.TripRoute;

public final class TripRouteCache extends BaseCache<TripRoute> {
    /**
     * Starts as a Place with two empty strings at coordinates 0.0, 0.0 and an empty list.
     */
    public TripRoute defaultTripRoute = new TripRoute(new Place("", "", new Coordinates(0.0d, 0.0d)), new ArrayList<>());

    @Override
    public TripRoute getDefaultValue() {
        return this.defaultTripRoute;
    }

    @Override
    public void setDefaultValue(TripRoute tripRoute) {
        // Whatever is passed, including null, is returned by later getDefaultValue calls.
        this.defaultTripRoute = tripRoute;
    }
}

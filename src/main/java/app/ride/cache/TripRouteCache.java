/*
 * Caches a TripRoute whose default lives in a public mutable field. It starts as a Place at
 * coordinates (0, 0) with an empty list. setDefaultValue replaces that field, and getDefaultValue
 * returns it.
 */
package app.ride.cache;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.TripRoute;

/**
 * An in-memory store for setting trip on client
 */
public final class TripRouteCache extends ValueCache<TripRoute> {

  /**
   * Public, so assigning it directly has the same effect as setDefaultValue.
   */
  public TripRoute tripRoute = new TripRoute(new Place("", "", new Coordinates(0, 0)),
      new ArrayList<>());

  @Override
  public @NonNull TripRoute getDefaultValue() {
    return tripRoute;
  }

  @Override
  public void setDefaultValue(TripRoute trip) {
    // Later getDefaultValue calls return this trip instead of the initial route.
    tripRoute = trip;
  }
}

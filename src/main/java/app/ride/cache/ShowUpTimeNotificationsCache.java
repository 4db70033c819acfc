package app.ride.cache;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShowUpTimeNotification;

/**
 * Caches the show up time notifications.
 */
public final class ShowUpTimeNotificationsCache
    extends ValueCache<List<? extends ShowUpTimeNotification>> {
}

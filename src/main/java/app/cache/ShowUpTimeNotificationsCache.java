/*
 * Holds a ShowUpTimeNotification list, all behavior inherited from BaseCache.
 */
package app.cache;

import java.util.List;

import taxi.tap30.passenger.domain.entity.ShowUpTimeNotification;

public final class ShowUpTimeNotificationsCache extends BaseCache<List<? extends ShowUpTimeNotification>> {
}

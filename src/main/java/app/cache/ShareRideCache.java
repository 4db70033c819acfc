/*
 * Holds a ShareRide, with all behavior inherited from BaseCache.
 */
package app.cache;

import taxi.tap30.passenger.domain.entity.ShareRide;

public final class ShareRideCache extends BaseCache<ShareRide> {
}

/*
 * Holds a QuateVik, with all behavior inherited from BaseCache.
 */
package app.cache;

import taxi.tap30.passenger.domain.entity.QuateVik;

public final class QuateVikCache extends BaseCache<QuateVik> {
}

/*
 * Holds a list of CancellationReason values, all behavior inherited from BaseCache.
 */
package app.cache;

import java.util.List;

import taxi.tap30.passenger.domain.entity.CancellationReason;

public final class CancellationReasonsCache extends BaseCache<List<? extends CancellationReason>> {
}

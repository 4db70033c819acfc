package app.ride.cache;

import java.util.List;

import taxi.tap30.passenger.domain.entity.CancellationReason;

/**
 * A simple cache to store cancellation reasons on client
 */
public final class CancellationReasonsCache extends ValueCache<List<? extends CancellationReason>> {
}

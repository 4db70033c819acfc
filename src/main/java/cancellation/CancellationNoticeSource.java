/*
 * Contract for obtaining CancellationNotice values from a single execute call.
 */
package cancellation;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.passenger.domain.entity.CancellationNotice;

public interface CancellationNoticeSource {
    Flow<CancellationNotice> execute();
}

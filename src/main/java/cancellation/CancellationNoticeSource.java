/*
 * Contract for obtaining CancellationNotice values from a single execute call.
 */
package cancellation;

import a50.i;

import taxi.tap30.passenger.domain.entity.CancellationNotice;

public interface CancellationNoticeSource {
    i<CancellationNotice> execute();
}

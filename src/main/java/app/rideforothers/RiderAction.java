/*
 * Action taking a Rider. The nested defaults class implements reset by calling execute with null,
 * so a reset is execute with a null rider.
 */
package app.rideforothers;

import taxi.tap30.passenger.domain.entity.Rider;

public interface RiderAction {

    final class RiderActionDefaults {
        public static void reset(RiderAction riderAction) {
            riderAction.execute(null);
        }
    }

    void execute(Rider rider);

    void reset();
}

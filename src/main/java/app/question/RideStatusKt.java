/*
 * Reports whether a ride status is ON_BOARD.
 */
package app.question;

import taxi.tap30.passenger.domain.entity.RideStatus;

public final class RideStatusKt {
    public static final boolean isOnBoard(RideStatus rideStatus) {
        boolean onBoard = true;
        // Only ON_BOARD keeps the true default; every other status reaches default and yields
        // false. A null status makes the switch throw NullPointerException.
        switch (rideStatus) {
            case ON_BOARD:
                break;
            default:
                onBoard = false;
                break;
        }
        return onBoard;
    }
}

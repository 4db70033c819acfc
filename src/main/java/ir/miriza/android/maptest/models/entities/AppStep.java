/*
 * Integer constants for the ride flow steps. The source-retained IntDef checks them only at
 * compile time and leaves no trace at runtime.
 */
package ir.miriza.android.maptest.models.entities;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({AppStep.INITIAL_STATE, AppStep.SET_ORIGIN, AppStep.SET_DESTINATION, AppStep.FINDING_DRIVER,
        AppStep.DRIVER_NOT_FOUND, AppStep.DRIVER_ASSIGNED, AppStep.ON_BOARD, AppStep.RIDE_FINISHED})
@Retention(RetentionPolicy.SOURCE)
public @interface AppStep {
    int INITIAL_STATE = 0;
    int SET_ORIGIN = 1;
    int SET_DESTINATION = 2;
    int FINDING_DRIVER = 3;
    int DRIVER_NOT_FOUND = 4;
    int CANCELED = 5;
    int DRIVER_ASSIGNED = 6;
    int DRIVER_ARRIVED = 7;
    int ON_BOARD = 8;
    int RIDE_FINISHED = 9;

    // Lists the same eight values the IntDef names, in ascending order: 0, 1, 2, 3, 4, 6, 8, 9.
    int[] asArray = {
            INITIAL_STATE,
            SET_ORIGIN,
            SET_DESTINATION,
            FINDING_DRIVER,
            DRIVER_NOT_FOUND,
            DRIVER_ASSIGNED,
            ON_BOARD,
            RIDE_FINISHED
    };
}

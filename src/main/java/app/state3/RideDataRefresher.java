package app.state3;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import taxi.tap30.passenger.domain.entity.Ride;

/**
 * Refreshes ride dependent data.
 */
public interface RideDataRefresher {
    
    /**
     * Refreshes all ride dependent data.
     *
     * @param forceFullRefresh Whether to force a full refresh of all data.
     * @param continuation The continuation callback.
     */
    Object execute(boolean forceFullRefresh, Continuation<? super Unit> continuation);

    /**
     * Updates ride dependent data from the given ride.
     *
     * @param ride The ride data.
     * @param continuation The continuation callback.
     */
    Object justUpdateRideDependentData(Ride ride, Continuation<? super Unit> continuation);
}

package app.ride.plan;

import app.enums.a_2;
import app.enums.b_2;

public enum RideFlowStep {
    DrareBex,
    EditOrigin,
    DestinationSelect,
    EditDestination,
    AddDestination,
    TorvaVex;

    /**
     * Built once from values(), so getEntries returns the same object every call.
     */
    private static final a_2 $ENTRIES = b_2.enumEntries(values());

    public static a_2<RideFlowStep> getEntries() {
        return $ENTRIES;
    }
}

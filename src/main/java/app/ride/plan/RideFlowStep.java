/*
 * Six ride flow steps in fixed order; getEntries returns one list built once from values(), so
 * reordering the constants changes both their ordinals and the list order.
 */
package app.ride.plan;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideFlowStep {
    DrareBex,
    EditOrigin,
    DestinationSelect,
    EditDestination,
    AddDestination,
    TorvaVex;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RideFlowStep> getEntries() {
        return $ENTRIES;
    }
}

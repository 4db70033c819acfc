/*
 * Six ride-flow steps, from DrareBex to RidePreview; getEntries returns them in declaration
 * order, which the ordinals also follow.
 */
package app.drarebex;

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

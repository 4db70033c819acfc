/*
 * Six ride-flow steps, from OriginSelect to RidePreview; getEntries returns them in declaration
 * order, which the ordinals also follow.
 */
package app.originselect;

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

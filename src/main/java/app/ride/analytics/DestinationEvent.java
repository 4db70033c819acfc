/*
 * Enum of analytics event names whose single constant carries "destination_updated", returned by
 * getValue. getEntries returns a list of the constants built once when the enum loads.
 */
package app.ride.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DestinationEvent {
    DestinationUpdated("destination_updated");

    private static final EnumEntries<DestinationEvent> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private DestinationEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<DestinationEvent> getEntries() {
        return ENTRIES;
    }
}

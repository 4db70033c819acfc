package app.ride.analytics;

import app.enums.a_2;
import app.enums.b_2;

public enum DestinationEvent {
    /**
     * With only one constant, getValue gives "destination_updated" and ENTRIES holds exactly one
     * item.
     */
    DestinationUpdated("destination_updated");

    private static final a_2<DestinationEvent> ENTRIES = b_2.enumEntries(values());

    private final String value;

    private DestinationEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static a_2<DestinationEvent> getEntries() {
        return ENTRIES;
    }
}

package taxi.tap30.passenger.domain.entity.originsuggestion;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Unknown is declared last, so reordering changes ordinal() and compareTo results.
 */
public enum LocationNoiseStatus {
    Precise,
    Noisy,
    Unknown;

    public static a_2<LocationNoiseStatus> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}

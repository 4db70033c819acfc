package app.ride5;

import app.enums.a_2;
import app.enums.b_2;

public enum TripLeg {
    Departure,
    Return,
    None;

    /**
     * Built once from values(), so the order follows the declaration order above.
     */
    private static final a_2<TripLeg> ENTRIES = b_2.enumEntries(values());

    public static a_2<TripLeg> getEntries() {
        return ENTRIES;
    }
}

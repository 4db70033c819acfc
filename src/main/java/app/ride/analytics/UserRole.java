package app.ride.analytics;

import app.enums.a_2;
import app.enums.b_2;

public enum UserRole {
    /**
     * getValue returns the strings given here, and renaming a constant leaves them unchanged.
     */
    Passenger("passenger"),

    Driver("driver");

    private static final a_2<UserRole> ENTRIES = b_2.enumEntries(values());

    private final String value;

    private UserRole(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static a_2<UserRole> getEntries() {
        return ENTRIES;
    }
}

/*
 * Two roles, Passenger and Driver, each tied to a lowercase string returned by getValue.
 * getEntries returns the entries list built once from values().
 */
package app.ride.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserRole {
    Passenger("passenger"),

    Driver("driver");

    private static final EnumEntries<UserRole> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private UserRole(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<UserRole> getEntries() {
        return ENTRIES;
    }
}

/*
 * Single-constant enum whose SuperAppTile entry carries the string "super_app_tile". getValue
 * returns that string, and getEntries returns a cached list of all constants.
 */
package app.ride.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SuperAppTileType {
    SuperAppTile("super_app_tile");

    private static final EnumEntries<SuperAppTileType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private SuperAppTileType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<SuperAppTileType> getEntries() {
        return ENTRIES;
    }
}

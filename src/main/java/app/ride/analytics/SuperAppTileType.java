package app.ride.analytics;

import app.enums.a_2;
import app.enums.b_2;

public enum SuperAppTileType {
    /**
     * With only one constant, ENTRIES holds a single item, and getValue gives "super_app_tile".
     */
    SuperAppTile("super_app_tile");

    private static final a_2<SuperAppTileType> ENTRIES = b_2.enumEntries(values());

    private final String value;

    private SuperAppTileType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static a_2<SuperAppTileType> getEntries() {
        return ENTRIES;
    }
}

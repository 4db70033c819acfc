/*
 * Turn directions ordered as U-turn, then from sharpest right through straight to sharpest left.
 * Each carries a lowercase text value with spaces, such as "sharp right" for SHARP_RIGHT.
 */
package app.navigation10;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TurnDirection {
    UTURN("uturn"),
    SHARP_RIGHT("sharp right"),
    RIGHT("right"),
    SLIGHT_RIGHT("slight right"),
    STRAIGHT("straight"),
    SLIGHT_LEFT("slight left"),
    LEFT("left"),
    SHARP_LEFT("sharp left");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The text value is fixed per constant, and getValue is the only way to read it.
     */
    private final String value;

    TurnDirection(String value) {
        this.value = value;
    }

    public static EnumEntries<TurnDirection> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}

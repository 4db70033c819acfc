/*
 * Three reaction states, IDLE first; getEntries returns them in declaration order, built once from
 * values().
 */
package app.poi.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Reaction {
    IDLE,
    LIKE,
    DISLIKE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Reaction> getEntries() {
        return $ENTRIES;
    }
}

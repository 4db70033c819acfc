/*
 * Names the horizontal and vertical orientations, with an entries list built once from values().
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }
}

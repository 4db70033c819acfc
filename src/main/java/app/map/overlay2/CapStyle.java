/*
 * Line end-cap styles used for the start and end of PolylineOverlay2, with constants exposed as a
 * cached Kotlin EnumEntries list.
 */
package app.map.overlay2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CapStyle {
    BUTT,
    ROUND,
    SQUARE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CapStyle> getEntries() {
        return $ENTRIES;
    }
}

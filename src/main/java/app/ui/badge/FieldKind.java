/*
 * Enumerates three field kinds, TEXT, NUMERAL and DOT, and exposes them as one shared entries
 * list.
 */
package app.ui.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldKind {
    TEXT,
    NUMERAL,
    DOT;
    private static final EnumEntries<FieldKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FieldKind> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two traversal orders, and getEntries exposes the constants as an immutable Kotlin EnumEntries
 * list.
 */
package app.io2;

/**
 * Order of a traversal.
 */
public enum TraversalOrder {

    TOP_DOWN,

    BOTTOM_UP;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TraversalOrder> getEntries() {
        return $ENTRIES;
    }
}

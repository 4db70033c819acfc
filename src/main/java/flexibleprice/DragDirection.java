/*
 * Lists the three drag states, starting from Undecided. `getEntries()` returns them in declaration
 * order, built once from `values()`.
 */
package flexibleprice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DragDirection {
    Undecided,
    Horizontal,
    LeftToParent;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries<DragDirection> getEntries() {
        return $ENTRIES;
    }

    static {
        DragDirection[] dragDirectionArray = values();
        // Built once, so each call to `getEntries()` returns the same list instead of copying the
        // array as `values()` does.
        $ENTRIES = EnumEntriesKt.enumEntries(dragDirectionArray);
    }
}

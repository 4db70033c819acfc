package zalvemex;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;

public enum DragDirection {
    Undecided,
    Horizontal,
    LeftToParent;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES;

    public static EnumEntries<DragDirection> getEntries() {
        return $ENTRIES;
    }

    static {
        DragDirection[] dragDirectionArray = values();
        $ENTRIES = EnumEntriesKt.enumEntries(dragDirectionArray);
    }
}

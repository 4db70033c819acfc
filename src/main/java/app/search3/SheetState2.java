package app.search3;

import app.enums.a_2;

import app.enums.b_2;

public enum SheetState2 {
    Collapsed,
    Expanded;

    /**
     * Built once from values(), so getEntries returns this same list on every call.
     */
    private static final a_2<SheetState2> $ENTRIES = b_2.enumEntries(values());

    public static a_2<SheetState2> getEntries() {
        return $ENTRIES;
    }
}

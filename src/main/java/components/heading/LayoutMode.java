package components.heading;

import app.enums.a_2;
import app.enums.b_2;

public enum LayoutMode {
    /**
     * Compact is the only constant.
     */
    Compact(),;

    /**
     * Built once from values(), so getEntries does not copy a fresh array on every call.
     */
    private static final a_2<LayoutMode> entries = b_2.enumEntries(values());

    public static a_2<LayoutMode> getEntries() {
        return entries;
    }
}

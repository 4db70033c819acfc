/*
 * Two theme color roles, Brand and Accent; getEntries returns their cached list in that order.
 */
package app.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeColorRole {
    Brand,
    Accent;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ThemeColorRole> getEntries() {
        return $ENTRIES;
    }
}

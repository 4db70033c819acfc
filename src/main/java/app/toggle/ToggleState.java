/*
 * Two-state on/off enum declared OFF then ON, so OFF has ordinal 0; getEntries returns cached
 * EnumEntries.
 */
package app.toggle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToggleState {
    OFF,
    ON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ToggleState> getEntries() {
        return $ENTRIES;
    }
}

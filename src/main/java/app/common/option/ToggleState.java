/*
 * Two toggle states, exposed through an entries list built once from values().
 */
package app.common.option;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToggleState {
    On,
    Off;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ToggleState> getEntries() {
        return $ENTRIES;
    }
}

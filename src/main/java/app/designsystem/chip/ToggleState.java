/*
 * Two toggle states, On and Off. getEntries returns a list built once from values(), in
 * declaration order.
 */
package app.designsystem.chip;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToggleState {
    On,
    Off;

    private static final EnumEntries<ToggleState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ToggleState> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Five layout slots, from TopBar to Snackbar.
 */
package app.ui.scaffold;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenSlot {
    TopBar,
    Body,
    Sheet,
    Fab,
    Snackbar;

    /**
     * Built once from values(), so the order follows the declarations: TopBar at index 0 and
     * Snackbar at index 4.
     */
    private static final EnumEntries<ScreenSlot> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScreenSlot> getEntries() {
        return $ENTRIES;
    }
}

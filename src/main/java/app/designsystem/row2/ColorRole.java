/*
 * Enum of five color roles; getEntries returns one shared list built from values() at class load.
 */
package app.designsystem.row2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorRole {
    Primary,
    Secondary,
    Disabled,
    Negative,
    Accent;

    private static final EnumEntries<ColorRole> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ColorRole> getEntries() {
        return entries;
    }
}

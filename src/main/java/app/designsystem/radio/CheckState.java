/*
 * Lists three check states and caches their entries list, which is built once from values() when
 * the class loads.
 */
package app.designsystem.radio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckState {
    Checked,
    UnChecked,
    Loading;

    private static final EnumEntries<CheckState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CheckState> getEntries() {
        return entries;
    }
}

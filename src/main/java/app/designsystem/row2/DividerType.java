/*
 * Enum of three divider choices, including None, with a shared entries list built once from
 * values().
 */
package app.designsystem.row2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DividerType {
    ContainerDivider,
    FullDivider,
    None;

    private static final EnumEntries<DividerType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DividerType> getEntries() {
        return entries;
    }
}

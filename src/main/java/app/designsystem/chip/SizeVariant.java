/*
 * Two chip sizes, Small and Medium. getEntries returns a list built once from values(), in
 * declaration order.
 */
package app.designsystem.chip;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizeVariant {
    Small,
    Medium;

    private static final EnumEntries<SizeVariant> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SizeVariant> getEntries() {
        return $ENTRIES;
    }
}

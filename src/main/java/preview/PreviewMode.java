/*
 * Two-state flag telling composables whether they are in a preview; entries is built once from
 * values() and reused.
 */
package preview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreviewMode {
    IsInPreview,
    NotInPreview;

    private static final EnumEntries<PreviewMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PreviewMode> getEntries() {
        return entries;
    }
}

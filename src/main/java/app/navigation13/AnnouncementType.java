/*
 * Lists three announcement kinds and exposes them as an EnumEntries list that is built once, in
 * declaration order.
 */
package app.navigation13;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnnouncementType {
    Announcement,
    AltAnnouncement,
    Unavailable;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AnnouncementType> getEntries() {
        return $ENTRIES;
    }
}

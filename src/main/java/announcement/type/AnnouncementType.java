/*
 * Three announcement kinds, with a Kotlin EnumEntries list built once from values() and returned
 * by getEntries().
 */
package announcement.type;

public enum AnnouncementType {
    Announcement,
    AltAnnouncement,
    Unavailable;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AnnouncementType> getEntries() {
        return $ENTRIES;
    }
}

package announcement.type;

public enum AnnouncementType {
    Announcement,
    AltAnnouncement,
    Unavailable;

    /**
     * Built once from values(), so getEntries always returns the same list.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<AnnouncementType> getEntries() {
        return $ENTRIES;
    }
}

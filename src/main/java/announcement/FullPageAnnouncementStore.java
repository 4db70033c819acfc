package announcement;

import taxi.tap30.passenger.data.FullPageAnnouncement;

import announcement2.FullPageAnnouncementHolder;

/**
 * Holds at most one announcement. getFullPage returns null until setFullPage runs, and each set
 * replaces the previous value.
 */
public final class FullPageAnnouncementStore implements FullPageAnnouncementHolder {
    public FullPageAnnouncement fullPage;

    @Override
    public FullPageAnnouncement getFullPage() {
        return this.fullPage;
    }

    @Override
    public void setFullPage(FullPageAnnouncement fullPageAnnouncement) {
        this.fullPage = fullPageAnnouncement;
    }
}

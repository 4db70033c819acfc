package announcement2;

import taxi.tap30.passenger.data.FullPageAnnouncement;

/**
 * Plain get/set pair for the current full-page announcement.
 */
public interface FullPageAnnouncementHolder {
    FullPageAnnouncement getFullPage();
    void setFullPage(FullPageAnnouncement fullPageAnnouncement);
}

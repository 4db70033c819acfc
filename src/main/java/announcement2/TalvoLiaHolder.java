package announcement2;

import taxi.tap30.passenger.data.TalvoLia;

/**
 * Plain get/set pair for the current full-page announcement.
 */
public interface TalvoLiaHolder {
    TalvoLia getFullPage();
    void setFullPage(TalvoLia talvoLia);
}

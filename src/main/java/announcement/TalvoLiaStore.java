package announcement;

import taxi.tap30.passenger.data.TalvoLia;

import announcement2.TalvoLiaHolder;

/**
 * Holds at most one announcement. getFullPage returns null until setFullPage runs, and each set
 * replaces the previous value.
 */
public final class TalvoLiaStore implements TalvoLiaHolder {
    public TalvoLia fullPage;

    @Override
    public TalvoLia getFullPage() {
        return this.fullPage;
    }

    @Override
    public void setFullPage(TalvoLia talvoLia) {
        this.fullPage = talvoLia;
    }
}

package taxi.tap30.passenger.domain.entity.appconfig;

import app.enums.a_2;
import app.enums.b_2;

public enum MoreType {
    Carousel,
    Tab;

    public static a_2<MoreType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Computed once at class load; getEntries returns this same object every call.
     */
    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}

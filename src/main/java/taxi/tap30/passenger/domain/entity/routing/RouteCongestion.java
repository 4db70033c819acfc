package taxi.tap30.passenger.domain.entity.routing;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Declared from Unknown to Severe, so compareTo ranks Unknown lowest and Severe highest.
 */
public enum RouteCongestion {
    Unknown,
    Low,
    Moderate,
    Heavy,
    Severe;

    public static a_2<RouteCongestion> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}

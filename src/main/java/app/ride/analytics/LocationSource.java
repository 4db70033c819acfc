package app.ride.analytics;

import app.enums.a_2;
import app.enums.b_2;

/**
 * getValue returns the lowercase string given here. Editing it changes what callers receive, not
 * the constant name.
 */
public enum LocationSource {
    Map("map"),
    Search("search"),
    Favorite("favorite"),
    Suggestion("suggestion");

    private static final a_2<LocationSource> ENTRIES = b_2.enumEntries(values());

    private final String value;

    private LocationSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static a_2<LocationSource> getEntries() {
        return ENTRIES;
    }
}

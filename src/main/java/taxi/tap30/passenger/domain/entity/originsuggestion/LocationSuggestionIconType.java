package taxi.tap30.passenger.domain.entity.originsuggestion;

import app.enums.a_2;
import app.enums.b_2;

/**
 * getEntries lists these seven constants in this order, so reordering changes that listing.
 */
public enum LocationSuggestionIconType {
    RecentSearchHistory,
    PersonalizedOriginSuggestion,
    PersonalizedDestinationSuggestion,
    GeneralOriginSuggestion,
    Home,
    Work,
    Favorite;

    public static a_2<LocationSuggestionIconType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}

package taxi.tap30.passenger.search.domain.model;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

@Keep
public enum SearchItemType {
    FAVORITE,
    DEFAULT;

    public static a_2<SearchItemType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}

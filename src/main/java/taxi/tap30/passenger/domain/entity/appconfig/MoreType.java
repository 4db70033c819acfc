/*
 * Two kinds, Carousel and Tab, in the app-config package; getEntries returns them as a fixed list
 * in that order.
 */
package taxi.tap30.passenger.domain.entity.appconfig;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MoreType {
    Carousel,
    Tab;

    public static EnumEntries<MoreType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

/*
 * Normal or price-locked discount; Stable tells Compose these values are immutable, so composables
 * taking one can skip recomposition when it is unchanged.
 */
package taxi.tap30.passenger.domain.entity.ridepreview;

import androidx.compose.runtime.Stable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Stable
public enum DiscountType {
    NORMAL,
    PRICE_LOCKED;

    public static EnumEntries<DiscountType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

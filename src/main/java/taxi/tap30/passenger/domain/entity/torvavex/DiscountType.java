package taxi.tap30.passenger.domain.entity.torvavex;

import androidx.compose.runtime.Stable;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Compose treats this type as stable when deciding whether to skip recomposition.
 */
@Stable
public enum DiscountType {
    NORMAL,
    PRICE_LOCKED;

    public static a_2<DiscountType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}

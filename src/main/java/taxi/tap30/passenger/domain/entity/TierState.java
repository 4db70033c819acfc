package taxi.tap30.passenger.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TierState {
    /**
     * The tier is selected
     */
    Selected,

    /**
     * The tier is not selected
     */
    UnSelected,

    Loading;

    /**
     * getEntries lists constants in declaration order, so reordering them changes its order and
     * ordinals.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TierState> getEntries() {
        return $ENTRIES;
    }
}

package taxi.tap30.passenger.domain.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WalletType {
    SollafenWallet,
    BNPL;

    public static EnumEntries<WalletType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Same order as values(): SollafenWallet first, BNPL second.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

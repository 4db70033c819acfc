package taxi.tap30.passenger.domain.entity;

import app.enums.a_2;
import app.enums.b_2;

public enum WalletType {
    SollafenWallet,
    BNPL;

    public static a_2<WalletType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Same order as values(): SollafenWallet first, BNPL second.
     */
    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}

/*
 * Names two wallet item kinds, BnplSetting and Promotion, with a Kotlin EnumEntries list cached
 * from values().
 */
package payment2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WalletItemType {
    BnplSetting,
    Promotion;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WalletItemType> getEntries() {
        return $ENTRIES;
    }
}

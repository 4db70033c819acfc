/*
 * Two wallet kinds, SOLLAFEN_WALLET and BNPL, which Gson maps to identical strings;
 * UpdatePaymentMethodDto declares the same two constants with the same strings.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WalletTypeDto {
    @SerializedName(value = "SOLLAFEN_WALLET") SOLLAFEN_WALLET,
    @SerializedName(value = "BNPL") BNPL;

    private static final EnumEntries<WalletTypeDto> $ENTRIES;

    static {
        WalletTypeDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<WalletTypeDto> getEntries() {
        return $ENTRIES;
    }
}

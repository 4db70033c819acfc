/*
 * Payment method values as Gson reads and writes them.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Includes WalletTypeDto's SOLLAFEN_WALLET and BNPL plus four other methods. Wire strings equal the
 * constant names.
 */
public enum UpdatePaymentMethodDto {
    /**
     * DIRECT_DEBIT, ONLINE_CHARGE and TARA_IPG share their strings with ChargedMethodDto, whose
     * constants for the first two are DirectDebit and IPG, and CASH matches PaymentMethodDto, so
     * values cross between these enums only by wire string.
     */
    @SerializedName(value = "DIRECT_DEBIT") DIRECT_DEBIT,
    @SerializedName(value = "CASH") CASH,
    @SerializedName(value = "SOLLAFEN_WALLET") SOLLAFEN_WALLET,
    @SerializedName(value = "BNPL") BNPL,
    @SerializedName(value = "ONLINE_CHARGE") ONLINE_CHARGE,
    @SerializedName(value = "TARA_IPG") TARA_IPG;

    private static final EnumEntries<UpdatePaymentMethodDto> $ENTRIES;

    static {
        UpdatePaymentMethodDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<UpdatePaymentMethodDto> getEntries() {
        return $ENTRIES;
    }
}

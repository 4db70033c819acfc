/*
 * Holds the card states Gson reads from the uppercase JSON strings "CONTRACT", "ELIGIBLE" and
 * "REGISTRATION", mapping each to the mixed-case constant with the same word.
 */
package taxi.tap30.api.paymentsettings;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BnplCardStateDto {

    @SerializedName("CONTRACT") Contract,
    @SerializedName("ELIGIBLE") Eligible,
    @SerializedName("REGISTRATION") Registration;

    private static final EnumEntries<BnplCardStateDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BnplCardStateDto> getEntries() {
        return $ENTRIES;
    }
}

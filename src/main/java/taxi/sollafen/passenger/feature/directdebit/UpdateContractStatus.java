/*
 * Direct-debit contract status. Gson maps Active and Inactive to the JSON strings ACTIVE and
 * INACTIVE, and @Keep preserves the constants under shrinking. Any other string is read as null.
 */
package taxi.sollafen.passenger.feature.directdebit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

@Keep
public enum UpdateContractStatus {
    @SerializedName("ACTIVE")
    Active,
    @SerializedName("INACTIVE")
    Inactive;

    private static final EnumEntries<UpdateContractStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpdateContractStatus> getEntries() {
        return entries;
    }
}

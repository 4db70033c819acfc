/*
 * Holds the due-date and penalty reminder types; their JSON strings equal the constant names, so
 * Gson reads "PENALTY_REMINDER" as PENALTY_REMINDER and writes it back unchanged.
 */
package taxi.tap30.api.paymentsettings;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReminderTypeDto {

    @SerializedName("DUE_DATE_REMINDER") DUE_DATE_REMINDER,
    @SerializedName("PENALTY_REMINDER") PENALTY_REMINDER;

    private static final EnumEntries<ReminderTypeDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReminderTypeDto> getEntries() {
        return $ENTRIES;
    }
}

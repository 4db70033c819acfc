/*
 * Holds the two full-page reminder types; each JSON string equals its constant name, so Gson reads
 * "FULL_PAGE_BLOCK" as FULL_PAGE_BLOCK and writes it back the same.
 */
package taxi.tap30.api.paymentsettings;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FullPageReminderTypeDto {

    @SerializedName("FULL_PAGE_REMINDER") FULL_PAGE_REMINDER,
    @SerializedName("FULL_PAGE_BLOCK") FULL_PAGE_BLOCK;

    private static final EnumEntries<FullPageReminderTypeDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FullPageReminderTypeDto> getEntries() {
        return $ENTRIES;
    }
}

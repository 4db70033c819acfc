/*
 * Lists the two layouts the "more" section can use, matched to the JSON strings "carousel" and
 * "tab".
 */
package taxi.tap30.api.models.superApp;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MoreTypeDto {
    @SerializedName("carousel") Carousel,
    @SerializedName("tab") Tab;

    private static final EnumEntries<MoreTypeDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MoreTypeDto> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Where a location or action came from in the action logs. Each of the nine constants maps to a
 * SOURCE_ string through its annotation, and getEntries exposes the cached list.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLoggerSource {
    @SerializedName("SOURCE_PIN")
    Pin,
    @SerializedName("SOURCE_CTA")
    Cta,
    @SerializedName("SOURCE_FAVORITE")
    Favorite,
    @SerializedName("SOURCE_SEARCH")
    Search,
    @SerializedName("SOURCE_MAP")
    Map,
    /**
     * Init and Finished sit among the input sources. Their JSON names follow the same SOURCE_
     * pattern.
     */
    @SerializedName("SOURCE_INIT")
    Init,
    @SerializedName("SOURCE_FINISHED")
    Finished,
    @SerializedName("SOURCE_ENTRANCE_CTA")
    EntranceCta,
    /**
     * Adding a source needs both a constant and a unique annotation string, otherwise Gson cannot
     * tell values apart.
     */
    @SerializedName("SOURCE_TOP_RECENT_SUGGESTION")
    TopRecentSuggestion;

    private static final EnumEntries<ActionLoggerSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLoggerSource> getEntries() {
        return $ENTRIES;
    }
}

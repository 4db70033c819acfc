/*
 * Two ways an opening can be logged, drag or input click, each sent to Gson as its OPEN_BY_
 * string.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLoggerOpenBy {

    @SerializedName("OPEN_BY_DRAG")
    Drag,
    @SerializedName("OPEN_BY_INPUT_CLICK")
    InputClick;

    /**
     * Holds exactly the two constants, Drag first.
     */
    private static final EnumEntries<ActionLoggerOpenBy> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLoggerOpenBy> getEntries() {
        return $ENTRIES;
    }
}

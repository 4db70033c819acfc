/*
 * Kinds of action-log record. Gson writes and reads each constant by the string in its
 * SerializedName annotation, and getEntries returns one list built when the class loads.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLogType {

    @SerializedName("TYPE_APP_OPEN")
    TYPE_APP_OPEN,
    @SerializedName("TYPE_JOURNEY_UI_INTERACTION_DETAIL")
    TYPE_JOURNEY_UI_INTERACTION_DETAIL,
    @SerializedName("TYPE_JOURNEY_FUNNEL_MILESTONE")
    TYPE_JOURNEY_FUNNEL_MILESTONE,
    @SerializedName("TYPE_JOURNEY_MAP_INTERACTION")
    TYPE_JOURNEY_MAP_INTERACTION;

    /**
     * Built from values() in declaration order, so adding or reordering constants also changes
     * each ordinal and this list.
     */
    private static final EnumEntries<ActionLogType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLogType> getEntries() {
        return $ENTRIES;
    }
}

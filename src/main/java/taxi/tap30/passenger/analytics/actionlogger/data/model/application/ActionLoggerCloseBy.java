/*
 * Causes a close can be logged with, seven constants. Gson writes each one by its annotated
 * CLOSE_BY_ string rather than the Java name.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLoggerCloseBy {

    @SerializedName("CLOSE_BY_CLOSE_BUTTON")
    CloseButton,
    @SerializedName("CLOSE_BY_VIEW_MAP")
    ViewMap,
    @SerializedName("CLOSE_BY_CONFIRM_BUTTON")
    ConfirmButton,
    @SerializedName("CLOSE_BY_DRAG")
    Drag,
    /**
     * The Java name BackPress and the JSON string CLOSE_BY_BACK differ, so match logged data
     * against the annotation.
     */
    @SerializedName("CLOSE_BY_BACK")
    BackPress,
    @SerializedName("CLOSE_BY_TIMEOUT")
    Timeout,
    @SerializedName("CLOSE_BY_DENY")
    Deny;

    /**
     * Cached list of the seven constants in declaration order, shared by every getEntries call.
     */
    private static final EnumEntries<ActionLoggerCloseBy> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLoggerCloseBy> getEntries() {
        return $ENTRIES;
    }
}

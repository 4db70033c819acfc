/*
 * Screen names for action logs, Block and Advertisement, which Gson writes as SCREEN_NAME_
 * strings. getEntries returns them in declaration order.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLoggerScreenName {

    @SerializedName("SCREEN_NAME_BLOCK")
    Block,
    @SerializedName("SCREEN_NAME_ADVERTISEMENT")
    Advertisement;

    private static final EnumEntries<ActionLoggerScreenName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLoggerScreenName> getEntries() {
        return $ENTRIES;
    }
}

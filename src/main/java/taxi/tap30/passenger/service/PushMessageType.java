/*
 * Lists five push message kinds; @Keep preserves the constant names, so any lookup by name, such
 * as valueOf, still matches after shrinking.
 */
package taxi.tap30.passenger.service;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PushMessageType {
    RIDE_SUGGESTION,
    POP_UP,
    LINK,
    PRICE_DROP,
    IN_RIDE_NOTIFICATION;

    public static EnumEntries<PushMessageType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

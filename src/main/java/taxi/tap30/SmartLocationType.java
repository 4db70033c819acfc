/*
 * Three smart location kinds with the same constant names as SmartLocationTypeDto; getEntries
 * returns a list built once in the static block, in declaration order.
 */
package taxi.tap30;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SmartLocationType {
    SUGGESTION,
    FAVORITE,
    DESTINATION;

    private static final EnumEntries<SmartLocationType> $ENTRIES;

    static {
        SmartLocationType[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<SmartLocationType> getEntries() {
        return $ENTRIES;
    }
}

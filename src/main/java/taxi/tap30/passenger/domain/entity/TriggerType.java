/*
 * Marks whether something was triggered manually or automatically; Keep retains the names that
 * enum serialization writes, so renaming a constant breaks stored values.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TriggerType implements Serializable {
    MANUAL,
    AUTO;

    public static EnumEntries<TriggerType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

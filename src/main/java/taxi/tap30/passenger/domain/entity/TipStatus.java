/*
 * Three tip states; Keep preserves the constant names, which Java enum serialization writes, so
 * renaming a constant breaks previously stored values.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TipStatus implements Serializable {
    UNTIPPED,
    PENDING,
    PAID;

    public static EnumEntries<TipStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

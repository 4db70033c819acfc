/*
 * Enumerates three API usage sources as a Serializable enum, with a Kotlin EnumEntries list of its
 * constants cached from values().
 */
package cartography.map;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiUsageSource implements Serializable {
    API_GESTURE,
    API,
    DEVELOPER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApiUsageSource> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Enumerates the Android and iOS platforms and exposes them through a Kotlin EnumEntries list
 * built once from values().
 */
package app.config6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlatformOs {
    OS_TYPE_ANDROID,
    OS_TYPE_IOS;

    private static final EnumEntries<PlatformOs> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlatformOs> getEntries() {
        return $ENTRIES;
    }
}

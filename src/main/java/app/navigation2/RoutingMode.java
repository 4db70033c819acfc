/*
 * Lists six routing modes and offers them as an EnumEntries list, built once from values() in
 * declaration order.
 */
package app.navigation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoutingMode {
    RoutingLegacy,
    RoutingTTS,
    RoutingTTSAlt,
    Annotation,
    Other,
    RoutingTTSUnavailable;

    private static final EnumEntries<RoutingMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RoutingMode> getEntries() {
        return $ENTRIES;
    }
}

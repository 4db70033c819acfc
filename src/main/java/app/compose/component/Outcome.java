/*
 * Two-valued result, Successful or Failed, whose constants come through one list built once when
 * the class loads.
 */
package app.compose.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Outcome {
    Successful,
    Failed;

    private static final EnumEntries<Outcome> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Outcome> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Lists the three instance scopes, with getEntries returning an EnumEntries list built once from
 * values() and shared.
 */
package app.di.scope2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InstanceScope {
    Singleton,
    Factory,
    Scoped;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InstanceScope> getEntries() {
        return $ENTRIES;
    }
}

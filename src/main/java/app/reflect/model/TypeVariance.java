/*
 * Lists the variance a type parameter may declare, invariant, in or out, with getEntries returning
 * a shared EnumEntries list.
 */
package app.reflect.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeVariance {
    INVARIANT,
    IN,
    OUT;

    private static final EnumEntries<TypeVariance> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TypeVariance> getEntries() {
        return $ENTRIES;
    }
}

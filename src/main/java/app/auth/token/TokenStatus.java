/*
 * Lists three token states and exposes them through an entries list built once from values().
 */
package app.auth.token;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenStatus {
    OK,
    EXPIRED,
    MISSING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TokenStatus> getEntries() {
        return $ENTRIES;
    }
}

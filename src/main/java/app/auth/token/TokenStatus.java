/*
 * Lists three token states and exposes them through an entries list built once from values().
 */
package app.auth.token;

import u30.a_2;
import u30.b_2;

public enum TokenStatus {
    OK,
    EXPIRED,
    MISSING;

    private static final a_2 $ENTRIES = b_2.enumEntries(values());

    public static a_2<TokenStatus> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two-valued consent answer: getResponse returns true for Accept and false for Reject, and
 * getEntries returns a cached EnumEntries of both constants.
 */
package app.consent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConsentResponse {
    Accept(true),
    Reject(false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean response;

    ConsentResponse(boolean response) {
        this.response = response;
    }

    public static EnumEntries<ConsentResponse> getEntries() {
        return $ENTRIES;
    }

    public final boolean getResponse() {
        return response;
    }
}

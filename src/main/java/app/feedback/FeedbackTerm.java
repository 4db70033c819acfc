/*
 * Two feedback terms; getEntries returns one list, built once from values(), in declaration order.
 */
package app.feedback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedbackTerm {
    ShortTerm,
    LongTerm;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FeedbackTerm> getEntries() {
        return $ENTRIES;
    }
}

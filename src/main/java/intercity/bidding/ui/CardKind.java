/*
 * Two kinds of bidding card, Card and Proposal. getEntries returns a list built once, in
 * declaration order.
 */
package intercity.bidding.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardKind {
    Card,
    Proposal;

    private static final EnumEntries<CardKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CardKind> getEntries() {
        return $ENTRIES;
    }
}

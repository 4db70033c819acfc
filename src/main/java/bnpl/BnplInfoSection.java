/*
 * Names four BNPL info sections, from transaction history to cancellation, with a Kotlin
 * EnumEntries list cached from values().
 */
package bnpl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BnplInfoSection {
    TransactionHistory,
    Faq,
    TermsAndCondition,
    BNPLCancellation;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BnplInfoSection> getEntries() {
        return $ENTRIES;
    }
}

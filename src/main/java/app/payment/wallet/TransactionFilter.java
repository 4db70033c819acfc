/*
 * Three transaction filters, All, Debit and Credit, with getEntries returning them as a list in
 * declaration order.
 */
package app.payment.wallet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionFilter {
    All,
    Debit,
    Credit;

    public static EnumEntries<TransactionFilter> getEntries() {
        return entries;
    }

    private static final EnumEntries<TransactionFilter> entries = EnumEntriesKt.enumEntries(values());
}

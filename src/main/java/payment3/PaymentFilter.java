/*
 * Three payment filters, each holding a fixed string that getFilter returns: All gives "all",
 * Debit gives "wallet" and Credit gives "bnpl".
 */
package payment3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentFilter {
    All("all"),
    Debit("wallet"),
    Credit("bnpl");
    
    private static final EnumEntries<PaymentFilter> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String filter;

    private PaymentFilter(String str) {
        this.filter = str;
    }

    public static EnumEntries<PaymentFilter> getEntries() {
        return $ENTRIES;
    }

    public final String getFilter() {
        return this.filter;
    }
}

package app.payment.wallet;

import app.enums.a_2;
import app.enums.b_2;

public enum TransactionFilter {
    All,
    Debit,
    Credit;

    public static a_2<TransactionFilter> getEntries() {
        return entries;
    }

    /**
     * Cached from values(), so entries keep declaration order: All, Debit, Credit.
     */
    private static final a_2<TransactionFilter> entries = b_2.enumEntries(values());
}

/*
 * Transaction filters, each paired with a fixed string key: All with "all", Debit with "wallet"
 * and Credit with "bnpl".
 */
package wallet;

public enum TransactionFilter {
    All("all"),
    Debit("wallet"),
    Credit("bnpl");
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String filter;

    TransactionFilter(String filter) {
        this.filter = filter;
    }

    public static kotlin.enums.EnumEntries<TransactionFilter> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the key string, not the constant name.
     */
    public final String getFilter() {
        return this.filter;
    }
}

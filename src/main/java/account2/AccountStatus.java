package account2;

public enum AccountStatus {
    Active,
    Inactive,
    Locked;

    /**
     * Returns the shared object built below, not a new copy per call.
     */
    public static q30.a_2<AccountStatus> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), so the order matches the declaration order Active, Inactive,
     * Locked.
     */
    private static final q30.a_2 ENTRIES = q30.b_2.enumEntries(values());
}

package payment.method;

public enum PaymentMethod2 {
    Bnpl,
    SollafenWallet,
    Tara;

    /**
     * The entries list is built once from values() and shared by every getEntries call.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<PaymentMethod2> getEntries() {
        return $ENTRIES;
    }
}

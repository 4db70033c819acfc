/*
 * Three payment method kinds, with a Kotlin EnumEntries list built once from values() and returned
 * by getEntries().
 */
package payment.method;

public enum PaymentMethod2 {
    Bnpl,
    SollafenWallet,
    Tara;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PaymentMethod2> getEntries() {
        return $ENTRIES;
    }
}

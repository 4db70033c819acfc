/*
 * Three payment methods, Bnpl, SollafenWallet and Cash, also exposed through an EnumEntries list
 * built once from values().
 */
package app.payment2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethod2 {
    Bnpl,
    SollafenWallet,
    Cash;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentMethod2> getEntries() {
        return entries;
    }
}

/*
 * Payment item states that answer ItemStatus queries. Only Selected is selectable and selected,
 * and only Insufficient reports available. The three Inactive states answer false to all three
 * queries.
 */
package payment.tara;

import payment.method.ItemStatus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentOption implements ItemStatus {
    Selected,
    Insufficient,
    InactivePaidBySollafenWallet,
    InactivePaidByBnpl,
    InactivePaidByCash;

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries<PaymentOption> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentOption> getEntries() {
        return $ENTRIES;
    }

    @Override
    public boolean isAvailable() {
        return this == Insufficient;
    }

    @Override
    public boolean isSelectable() {
        return this == Selected;
    }

    @Override
    public boolean isSelected() {
        return this == Selected;
    }
}

/*
 * Four display states of a payment option, each answering the three ItemStatus queries.
 */
package app.payment.option;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import payment.method.ItemStatus;

public enum PaymentOptionState implements ItemStatus {
    Selected,
    PaidByTara,
    Selectable,
    Insufficient;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentOptionState> getEntries() {
        return $ENTRIES;
    }

    /**
     * Every state except Insufficient is available, so Selected is available but not selectable.
     */
    @Override
    public boolean isAvailable() {
        return this != Insufficient;
    }

    @Override
    public boolean isSelectable() {
        // Only Selectable returns true, so an option that is already Selected is not reported as
        // selectable.
        return this == Selectable;
    }

    @Override
    public boolean isSelected() {
        return this == Selected;
    }
}

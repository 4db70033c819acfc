/*
 * Implements ItemStatus with nine selection states. Only Selected reports selected, only
 * Selectable reports selectable, and availability is decided by the switch in isAvailable.
 */
package ride.selection;

import payment.method.ItemStatus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionState implements ItemStatus {
    Selected,
    Selectable,
    PaidByTara,
    NotSelectableSettlement,
    IndebtedInsufficientThresholdSettlement,
    SettledInsufficientThresholdSettlement,
    OptionalSettlement,
    SelectableSettlement,
    NotEligibleSettlement;

    private static final EnumEntries<SelectionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SelectionState> getEntries() {
        return $ENTRIES;
    }

    @Override
    public boolean isSelectable() {
        return this == Selectable;
    }

    @Override
    public boolean isSelected() {
        return this == Selected;
    }

    @Override
    public boolean isAvailable() {
        // Five states are unavailable. Selected, Selectable, OptionalSettlement and
        // SelectableSettlement fall through to the default and are available, so
        // SelectableSettlement counts as available even though isSelectable is false for it.
        switch (this) {
            case PaidByTara:
            case NotSelectableSettlement:
            case IndebtedInsufficientThresholdSettlement:
            case SettledInsufficientThresholdSettlement:
            case NotEligibleSettlement:
                return false;
            default:
                return true;
        }
    }
}

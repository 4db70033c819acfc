/*
 * Pairs each top app bar button variant with a ButtonType: Fixed maps to Naked and Floating maps
 * to Elevated.
 */
package app.topappbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.size.ButtonType;

public enum ButtonVariant {
    Fixed(ButtonType.Naked),
    Floating(ButtonType.Elevated);

    /**
     * Built once from values(), so the entries stay in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final ButtonType buttonType;

    ButtonVariant(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public static EnumEntries<ButtonVariant> getEntries() {
        return $ENTRIES;
    }

    public final ButtonType getButtonType() {
        return buttonType;
    }
}

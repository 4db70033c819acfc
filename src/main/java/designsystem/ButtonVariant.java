/*
 * Maps each button variant to a fixed ButtonType: Fixed to Naked, Ghost to Ghost and Floating to
 * Elevated.
 */
package designsystem;

import designsystem.button.ButtonType;

public enum ButtonVariant {
    Fixed(ButtonType.Naked),
    Ghost(ButtonType.Ghost),
    Floating(ButtonType.Elevated);
    
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Set once in the constructor and returned by getButtonType.
     */
    private final ButtonType buttonType;

    ButtonVariant(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public static kotlin.enums.EnumEntries<ButtonVariant> getEntries() {
        return $ENTRIES;
    }

    public final ButtonType getButtonType() {
        return this.buttonType;
    }
}

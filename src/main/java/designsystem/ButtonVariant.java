/*
 * Maps each button variant to a fixed ButtonType: Fixed to Naked, Ghost to Ghost and Floating to
 * Elevated.
 */
package designsystem;

import button.ButtonType;

public enum ButtonVariant {
    Fixed(ButtonType.Naked),
    Ghost(ButtonType.Ghost),
    Floating(ButtonType.Elevated);
    
    private static final u30.a_2 $ENTRIES = u30.b_2.enumEntries(values());
    /**
     * Set once in the constructor and returned by getButtonType.
     */
    private final ButtonType buttonType;

    ButtonVariant(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public static u30.a_2<ButtonVariant> getEntries() {
        return $ENTRIES;
    }

    public final ButtonType getButtonType() {
        return this.buttonType;
    }
}

package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * LeftApp is distinct from Dismiss. Each value is the snake_case string given here.
 */
public enum DialogAction {
    Confirm("confirm"),
    Dismiss("dismiss"),
    LeftApp("left_app");

    private static final a_2<DialogAction> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    DialogAction(String value) { this.value = value; }
    public static a_2<DialogAction> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}

/*
 * Lists dialog outcomes, each paired with the lowercase or snake_case string that getValue
 * returns. getEntries lists the constants in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DialogAction {
    Confirm("confirm"),
    Dismiss("dismiss"),
    LeftApp("left_app");

    private static final EnumEntries<DialogAction> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    DialogAction(String value) { this.value = value; }
    public static EnumEntries<DialogAction> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}

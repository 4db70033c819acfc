/*
 * Two kinds of update prompt, each exposing a snake_case string through getValue. getEntries
 * returns them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpdatePromptType {
    OptionalUpdate("optional_update"),
    UserPrompt("user_prompt");

    private static final EnumEntries<UpdatePromptType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    UpdatePromptType(String value) { this.value = value; }
    public static EnumEntries<UpdatePromptType> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}

package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Two prompt kinds; getValue returns the snake_case string passed to each constant.
 */
public enum UpdatePromptType {
    OptionalUpdate("optional_update"),
    UserPrompt("user_prompt");

    private static final a_2<UpdatePromptType> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    UpdatePromptType(String value) { this.value = value; }
    public static a_2<UpdatePromptType> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}

/*
 * Four compilation states, including Unknown, each paired with the snake_case string that getValue
 * returns. getEntries returns the constants in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileCompilationStatus {
    CompiledWithProfile("compiled_with_profile"),
    ProfileEnqueued("profile_enqueued"),
    NotCompiled("not_compiled"),
    Unknown("unknown");

    private static final EnumEntries<ProfileCompilationStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    ProfileCompilationStatus(String value) { this.value = value; }
    public static EnumEntries<ProfileCompilationStatus> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}

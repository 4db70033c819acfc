package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Unknown is a separate constant, so a status that was never determined still has its own value.
 */
public enum ProfileCompilationStatus {
    CompiledWithProfile("compiled_with_profile"),
    ProfileEnqueued("profile_enqueued"),
    NotCompiled("not_compiled"),
    Unknown("unknown");

    private static final a_2<ProfileCompilationStatus> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    ProfileCompilationStatus(String value) { this.value = value; }
    public static a_2<ProfileCompilationStatus> getEntries() { return $ENTRIES; }
    /**
     * Returns the snake_case string passed to the constant.
     */
    public final String getValue() { return value; }
}

/*
 * Three verification modes, Code, Check and None, which getEntries returns in that declared order.
 */
package app.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationMode {
    Code,
    Check,
    None;

    private static final EnumEntries<VerificationMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VerificationMode> getEntries() {
        return entries;
    }
}

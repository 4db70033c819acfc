/*
 * Maps each user-prompt presentation to a fixed route string, read through getRout. Rout holds the
 * base "user-prompt". Each of the other four routes starts with that base followed by a slash.
 */
package userprompthost;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UserPromptRoute {
    BottomSheet("user-prompt/bottom-Sheet"),
    CenterModal("user-prompt/center-modal"),
    BottomModal("user-prompt/bottom-modal"),
    FullPage("user-prompt/full-page"),
    Rout("user-prompt");

    private static final EnumEntries<UserPromptRoute> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once for each constant by the constructor and never changed after that.
     */
    private final String rout;

    UserPromptRoute(final String rout) {
        this.rout = rout;
    }

    public static EnumEntries<UserPromptRoute> getEntries() {
        return $ENTRIES;
    }

    public final String getRout() {
        return rout;
    }
}

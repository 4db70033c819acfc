/*
 * Five named server error kinds, each paired with an id string equal to its constant name; getId
 * exposes that string for matching.
 */
package taxi.tap30.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkErrorType {
    PERMISSION_DENIED_FOR_BLOCKED_USER("PERMISSION_DENIED_FOR_BLOCKED_USER"),
    INVALID_TOKEN("INVALID_TOKEN"),
    UNAUTHENTICATED_USER("UNAUTHENTICATED_USER"),
    USER_NOT_FOUND("USER_NOT_FOUND"),
    NEW_VERSION_OF_TAC_SHOULD_BE_AGREED("NEW_VERSION_OF_TAC_SHOULD_BE_AGREED");

    private static final EnumEntries<NetworkErrorType> $ENTRIES;

    private final String id;

    private NetworkErrorType(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    static {
        NetworkErrorType[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<NetworkErrorType> getEntries() {
        return $ENTRIES;
    }
}

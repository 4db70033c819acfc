/*
 * Six operating modes: the app enabled or disabled, and the SDK disabled, remote, local, or local
 * after a remote failure.
 */
package jalroNor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceMode {
    AppDisabled,
    App,
    SdkDisabled,
    SdkRemote,
    SdkLocal,
    SdkLocalAfterRemoteFailure;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ServiceMode> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two-value enum for a socket's connection state that also exposes its constants as a Kotlin
 * EnumEntries list.
 */
package taxi.sollafen.pack.data.socket.core;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SocketConnectionStatus {
    Connect,
    Disconnect;

    /**
     * Built once from values(), so getEntries returns this same list instead of a fresh array each
     * call.
     */
    private static final EnumEntries<SocketConnectionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SocketConnectionStatus> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two-state socket connection status, kept under shrinking by @Keep and with its entries list
 * cached once.
 */
package taxi.sollafen.socket.core;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SocketConnectionStatus {
    Connect,
    Disconnect;

    private static final EnumEntries<SocketConnectionStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SocketConnectionStatus> getEntries() {
        return entries;
    }
}

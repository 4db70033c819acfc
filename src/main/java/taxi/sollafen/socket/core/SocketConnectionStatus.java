package taxi.sollafen.socket.core;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Keep preserves the names Connect and Disconnect under shrinking.
 */
@Keep
public enum SocketConnectionStatus {
    Connect,
    Disconnect;

    private static final a_2<SocketConnectionStatus> entries = b_2.enumEntries(values());

    public static a_2<SocketConnectionStatus> getEntries() {
        return entries;
    }
}

/*
 * Contract for events that each report their event name as a string.
 */
package taxi.sollafen.pack.data.socket.core;

import androidx.annotation.Keep;

@Keep
public interface SocketUpwardEvent {
    String getEventName();
}

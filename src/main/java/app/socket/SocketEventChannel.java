/*
 * Two-way channel: events streams incoming SocketEventData, and send pushes an upward event with a
 * message, returning a boolean.
 */
package app.socket;

import kotlinx.coroutines.flow.Flow;

import taxi.sollafen.socket.core.SocketEventData;
import taxi.sollafen.pack.data.socket.core.SocketUpwardEvent;

public interface SocketEventChannel {
    Flow<SocketEventData> events();

    boolean send(SocketUpwardEvent socketUpwardEvent, String message);
}

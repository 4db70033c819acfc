/*
 * Two-way channel: events streams incoming SocketEventData, and send pushes an upward event with a
 * message, returning a boolean.
 */
package app.socket;

import a50.i;

import taxi.sollafen.socket.core.SocketEventData;
import taxi.sollafen.socket.core.SocketUpwardEvent;

public interface SocketEventChannel {
    i<SocketEventData> events();

    boolean send(SocketUpwardEvent socketUpwardEvent, String message);
}

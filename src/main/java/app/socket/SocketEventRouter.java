/*
 * Per-event routing: getChannelEvents streams c_2 elements for one SocketEvent, and send pushes an
 * upward event with a message.
 */
package app.socket;

import kotlinx.coroutines.flow.Flow;

import taxi.sollafen.socket.core.SocketEvent;
import taxi.sollafen.pack.data.socket.core.SocketUpwardEvent;

import y60.c_2;

public interface SocketEventRouter {
    Flow<c_2> getChannelEvents(SocketEvent socketEvent);

    boolean send(SocketUpwardEvent socketUpwardEvent, String message);
}

/*
 * Per-event routing: getChannelEvents streams c_2 elements for one SocketEvent, and send pushes an
 * upward event with a message.
 */
package app.socket;

import a50.i;

import taxi.sollafen.socket.core.SocketEvent;
import taxi.sollafen.socket.core.SocketUpwardEvent;

import y60.c_2;

public interface SocketEventRouter {
    i<c_2> getChannelEvents(SocketEvent socketEvent);

    boolean send(SocketUpwardEvent socketUpwardEvent, String message);
}

/*
 * execute takes a continuation over a stream of SocketConnectionStatus values.
 */
package app.socket;

import a50.i;

import r30.f;

import taxi.sollafen.socket.core.SocketConnectionStatus;

public interface SocketConnector {
    Object execute(f<? super i<? extends SocketConnectionStatus>> continuation);
}

/*
 * execute takes a continuation over a stream of SocketConnectionStatus values.
 */
package app.socket;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import taxi.sollafen.socket.core.SocketConnectionStatus;

public interface SocketConnector {
    Object execute(Continuation<? super Flow<? extends SocketConnectionStatus>> continuation);
}

/*
 * Single factory method producing a SocketAgent for each createSocketAgent call.
 */
package app.socket;

import taxi.sollafen.socket.core.SocketAgent;

public interface SocketAgentFactory {
    SocketAgent createSocketAgent();
}

/*
 * Receives one socket message as a list of boxed bytes.
 */
package app.socket;

import java.util.List;

public interface MessageListener {
    void onMessage(List<Byte> bytes);
}

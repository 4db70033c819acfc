/*
 * Single-method contract that sends an event by name together with its attribute map.
 */
package app.startup;

import java.util.Map;

public interface EventSink {
    void send(String name, Map<String, ? extends Object> attrs);
}

/*
 * Holds one Otto Bus, created when the class loads and shared through getInstance.
 */
package ir.miriza.android.maptest.util;

import com.squareup.otto.Bus;

/** The app-wide event bus. */
public class EventBus extends Bus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }
}

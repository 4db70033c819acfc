/*
 * Stores lists of Event objects through save, load and clear, each of which may throw
 * InterruptedException. init defaults to doing nothing, so an implementation needs no setup step
 * unless it overrides it.
 */
package app.data;

import java.util.List;

import ripple.core.Event;

public interface LocalStore {

    default void init() {}

    void save(List<Event> events) throws InterruptedException;

    List<Event> load() throws InterruptedException;

    void clear() throws InterruptedException;

    /**
     * Static counterpart of the default init: it takes the store as its $this argument and, like
     * the default, does nothing.
     */
    final class DefaultImpls {
        public static void init(LocalStore $this) {
        }
    }
}

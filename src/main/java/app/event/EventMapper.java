/*
 * Converts one event of a given subtype into a timed event.
 */
package app.event;

public interface EventMapper<Event extends events.Event> {
    TimedEvent map(Event event);
}

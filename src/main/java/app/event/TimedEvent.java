package app.event;

/**
 * Represents an event that has a timestamp.
 */
public interface TimedEvent {

    /**
     * The timestamp is a double, and this interface fixes no unit.
     */
    double getEventTimestamp();
}

/*
 * Takes a list of timed events, or of any subtype, for replay.
 */
package app.event;

import java.util.List;

public interface EventReplayer {
    void replayEvents(List<? extends TimedEvent> events);
}

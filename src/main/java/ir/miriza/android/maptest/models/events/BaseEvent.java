package ir.miriza.android.maptest.models.events;

/**
 * Base type of the events the app posts on its event bus.
 */
public abstract class BaseEvent {
}

package ir.miriza.android.maptest.models.events;

import ir.miriza.android.maptest.util.EventBus;

/**
 * Base type of the events the app posts on its event bus.
 */
public abstract class BaseEvent {

    public void emit() {
        EventBus.getInstance().post(this);
    }
}

/*
 * Carries one-shot Unit events: sendEvent pushes Unit into a writable single-event flow through
 * tryEmit, and subscribers read from a read-only view built once from that same flow.
 */
package app.state4;

import androidx.compose.runtime.internal.StabilityInferred;

import app.events.EventFlowsKt;
import app.events.SingleEventFlow;
import app.events.WritableSingleEventFlow;

import kotlin.Unit;

@StabilityInferred(parameters = 1)
public final class UpdateEventSource {
    public final WritableSingleEventFlow<Unit> events = EventFlowsKt.MutableSingleEventFlow();
    public final SingleEventFlow<Unit> updateEvents = events.asSingleEventFlow();

    public final SingleEventFlow<Unit> getUpdateEvents() {
        return updateEvents;
    }

    public final void sendEvent() {
        events.tryEmit(Unit.INSTANCE);
    }

    public static final int $stable = 0;
}

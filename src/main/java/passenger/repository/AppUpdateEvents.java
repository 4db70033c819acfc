/*
 * One-shot broadcaster for update prompts. sendEvent pushes a Unit signal and collectors observe
 * it through the read-only updateEvents.
 */
package passenger.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import app.events.WritableSingleEventFlow;
import app.events.SingleEventFlow;
import app.events.EventFlowsKt;

import kotlin.Unit;

@StabilityInferred(parameters = 1)
public final class AppUpdateEvents {
    public static final int $stable = 0;
    public final WritableSingleEventFlow<Unit> singleEvents = EventFlowsKt.MutableSingleEventFlow();
    /**
     * Read-only view over singleEvents. Declaration order matters: singleEvents must be
     * initialised before this line converts it.
     */
    public final SingleEventFlow<Unit> updateEvents = singleEvents.asSingleEventFlow();

    public final SingleEventFlow<Unit> getUpdateEvents() {
        return updateEvents;
    }

    /**
     * Uses tryEmit, which does not suspend, so it can be called outside a coroutine. Its boolean
     * result is ignored.
     */
    public final void sendEvent() {
        singleEvents.tryEmit(Unit.INSTANCE);
    }
}

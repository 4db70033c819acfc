package app.events;

import kotlin.Unit;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
@kotlin.Deprecated(message = "Please use ViewModelEffect")
public final class LegacyEffect extends Observable<Unit> {
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * Overload that passes Unit.INSTANCE, because the observed type carries no payload.
     */
    public final void invoke() {
        invoke(Unit.INSTANCE);
    }
}

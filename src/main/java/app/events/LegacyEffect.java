package app.events;

import h30.l0_2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
@h30.e_2(message = "Please use ViewModelEffect")
public final class LegacyEffect extends Observable<l0_2> {
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * Overload that passes l0_2.INSTANCE, because the observed type carries no payload.
     */
    public final void invoke() {
        invoke(l0_2.INSTANCE);
    }
}

/*
 * Stateless debug action whose execute call only runs AnrSimulator.makeIntentionalANR on whichever
 * thread calls it.
 */
package app.debug;

import androidx.compose.runtime.internal.StabilityInferred;

import app.devtool.AnrSimulator;

@StabilityInferred(parameters = 1)
public final class AnrTrigger {
    public static final int $stable = 0;

    public final void execute() {
        AnrSimulator.makeIntentionalANR();
    }
}

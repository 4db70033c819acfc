/*
 * Stores nine arguments for one maneuver bar call and passes them, followed by the host's Composer
 * and Integer, each time invoke runs.
 */
package app.ui.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.tracking.ManeuverUiModel;
import app.bottombar.IncidentUiModel;

import kotlin.jvm.functions.Function2;

// Recomposition callback that re-runs the maneuver bar with the captured arguments.
public final class SheetActionLambda implements Function2 {
    public final ManeuverUiModel maneuver;
    public final IncidentUiModel incident;
    /**
     * showIncident is kept beside incident, and both are forwarded as given, with no check here
     * that incident is non-null when the flag is set.
     */
    public final boolean showIncident;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * onEvent and onIncidentEvent are both raw Function1 values; exchanging them compiles, so
     * their order must match the target's parameters.
     */
    public final Function1 onEvent;
    public final Function1 onIncidentEvent;
    public final int changed;
    public final int defaults;

    public SheetActionLambda(ManeuverUiModel maneuver, IncidentUiModel incident, boolean showIncident, Modifier modifier, Function0 onClick, Function1 onEvent, Function1 onIncidentEvent, int changed, int defaults) {
        this.maneuver = maneuver;
        this.incident = incident;
        this.showIncident = showIncident;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onEvent = onEvent;
        this.onIncidentEvent = onIncidentEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If the host passes an argument of the wrong type, the cast fails before the target is
        // reached.
        return ManeuverBarKt.PrimaryManeuverCall(this.maneuver, this.incident, this.showIncident, this.modifier, this.onClick, this.onEvent, this.onIncidentEvent, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}

/*
 * Keeps ten arguments for one routing top bar call, including an extra scopedContent value. On
 * every invoke it hands them, with the host's Composer and Integer, to the target.
 */
package app.ui.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bottombar.IncidentUiModel;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function2;
import compose.o_2;

// Recomposition callback that re-runs the routing top bar with the captured arguments.
public final class SheetFooterLambda implements Function2 {
    public final ImmutableList items;
    public final IncidentUiModel incident;
    public final boolean showIncident;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onEvent;
    /**
     * Shares the raw Function1 type with onEvent, so the compiler will not catch the two being
     * swapped.
     */
    public final Function1 onIncidentEvent;
    /**
     * scopedContent is only carried through to the target and is never called here.
     */
    public final o_2 scopedContent;
    public final int changed;
    public final int defaults;

    public SheetFooterLambda(ImmutableList items, IncidentUiModel incident, boolean showIncident, Modifier modifier, Function0 onClick, Function1 onEvent, Function1 onIncidentEvent, o_2 scopedContent, int changed, int defaults) {
        this.items = items;
        this.incident = incident;
        this.showIncident = showIncident;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onEvent = onEvent;
        this.onIncidentEvent = onIncidentEvent;
        this.scopedContent = scopedContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj and obj2 throws ClassCastException if the host passes other types, before
        // the top bar is reached.
        return RoutingTopBarKt.routingTopBarForward(this.items, this.incident, this.showIncident, this.modifier, this.onClick, this.onEvent, this.onIncidentEvent, this.scopedContent, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}

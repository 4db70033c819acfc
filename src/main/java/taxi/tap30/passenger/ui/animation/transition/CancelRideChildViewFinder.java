/*
 * Function object that CancelRideTransitionHandler uses to find views under the transition
 * container; the untyped invoke unboxes any Number id to an int.
 */
package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;

// Looks up a child view of the container by its id
public final class CancelRideChildViewFinder extends Lambda implements Function1 {
    public final ViewGroup container;

    @Override
    public Object invoke(Object id) {
        return invoke(((Number) id).intValue());
    }

    public final View invoke(int id) {
        // Gives null for an id with no view, and the handler skips such views.
        return this.container.findViewById(id);
    }

    public CancelRideChildViewFinder(ViewGroup container) {
        super(1);
        this.container = container;
    }
}

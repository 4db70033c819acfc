package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;

// Looks up a child view of the container by its id
public final class InRideChildViewFinder extends Lambda implements Function1 {
    public final ViewGroup container;

    @Override
    public Object invoke(Object id) {
        return invoke(((Number) id).intValue());
    }

    /**
     * Unlike the null-tolerant finders, throws when no view has the id, so every id passed must
     * exist in the container.
     */
    public final View invoke(int id) {
        View view = this.container.findViewById(id);
        Intrinsics.checkExpressionValueIsNotNull(view, "container.findViewById<T>(id)");
        return view;
    }

    public InRideChildViewFinder(ViewGroup container) {
        super(1);
        this.container = container;
    }
}

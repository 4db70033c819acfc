package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Looks up a view by id inside the captured container. It returns null when no descendant has that
 * id.
 */
public final class ShareRideTransitionHandler$ViewFinder extends Lambda implements Function1 {
    public final ViewGroup $viewGroup;

    public ShareRideTransitionHandler$ViewFinder(ViewGroup $viewGroup) {
        super(1);
        this.$viewGroup = $viewGroup;
    }

    @Override
    public Object invoke(Object id) {
        // The generic entry unboxes the id. A non-Number argument throws ClassCastException.
        return invoke(((Number) id).intValue());
    }

    @Nullable
    public final View invoke(int id) {
        return this.$viewGroup.findViewById(id);
    }
}

/*
 * Switches the home screen between its search bar and the destination suggestion state. On a push
 * with an incoming view it calls switchHidden on the map pin, fades the search bar card out and
 * fades the back icon in. In every other case, including pops and pushes with a null view, it
 * calls switchDest and runs the fades the other way. Every fade gets 200 and runs together under a
 * linear interpolator. Views missing from the container are skipped.
 */
package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;

import util.TransitionAnimations;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.MapPinView;

public final class DestinationSuggestionChangeHandler extends VerticalChangeHandler {

    public DestinationSuggestionChangeHandler() {
        // The false is the base's removesFromViewOnPush flag.
        super(false);
    }

    @Override
    public Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        boolean isEntering = isPush && to != null;
        // The result of findViewById goes straight into a CardView, so a view of another type
        // under this id would throw ClassCastException here.
        CardView searchArea = container.findViewById(R.id.cv_searchbar_area);
        View foundView = container.findViewById(R.id.ic_back);
        foundView = foundView instanceof View ? foundView : null;
        View backView = foundView;
        foundView = container.findViewById(R.id.mappinview_home);

        // The pin is type-checked, unlike the search bar, so a view of another type is treated as
        // absent.
        MapPinView mapPinView = foundView instanceof MapPinView ? (MapPinView) foundView : null;
        AnimatorSet animatorSet = new AnimatorSet();
        TransitionAnimations viewAnimators = new TransitionAnimations();
        if (isEntering) {
            if (mapPinView != null) {
                // The pin change is a direct call, not an animator, so it does not follow the
                // set's interpolator or timing.
                mapPinView.switchHidden();
            }

            if (searchArea != null) {
                viewAnimators.fadeOut(searchArea, 200L);
            }

            if (backView != null) {
                viewAnimators.fadeIn(backView, 200L);
            }

            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(viewAnimators);
        } else {
            if (mapPinView != null) {
                mapPinView.switchDest();
            }

            if (searchArea != null) {
                viewAnimators.fadeIn(searchArea, 200L);
            }

            if (backView != null) {
                viewAnimators.fadeOut(backView, 200L);
            }

            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(viewAnimators);
        }

        return (Animator)animatorSet;
    }
}

/*
 * Change handler for the ride cancellation penalty screen. On a push with an incoming view it
 * slides the bottom view up and fades the top view in. On a pop with an outgoing view it fades the
 * top view out and slides the bottom view down. The steps and values are the same as in
 * BottomUpTransitionHandler, but the ids are final and are not saved to a bundle. A handler built
 * by the no-argument constructor gets the penalty screen's ids.
 */
package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import util.TransitionAnimations;

import ui.easing.Easings;

import taxi.tap30.passenger.R;

public final class CancelRideTransitionHandler extends AnimatorChangeHandler {
    public final int bottomViewId;
    public final int topViewId;

    public CancelRideTransitionHandler() {
        // Arguments go in top-then-bottom order, matching the two-argument constructor.
        this(R.id.cancellation_ride_penalty_top_view, R.id.cancellation_ride_penalty_bottom_view);
    }

    public final int getBottomViewId() {
        return this.bottomViewId;
    }

    @Override
    public void resetFromView(View from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
    }

    @Override
    public Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        CancelRideChildViewFinder viewFinder = new CancelRideChildViewFinder(container);
        View topView = viewFinder.invoke(this.topViewId);
        View bottomView = viewFinder.invoke(this.bottomViewId);
        AnimatorSet animatorSet = new AnimatorSet();
        TransitionAnimations viewAnimators = new TransitionAnimations();
        // A push without an incoming view or a pop without an outgoing one adds no animators.
        boolean isEntering = isPush && to != null;
        boolean isExiting = !isPush && from != null;
        if (isEntering) {
            if (bottomView != null) {
                viewAnimators.translateBottomToTop(bottomView, 600L);
            }

            if (topView != null) {
                viewAnimators.fadeIn(topView, 200L);
            }
        } else if (isExiting) {
            if (topView != null) {
                viewAnimators.fadeOut(topView, 100L);
            }

            if (bottomView != null) {
                viewAnimators.translateToBottom(bottomView, 400L);
            }
        }

        animatorSet.setInterpolator(Easings.defaultEasing());
        animatorSet.playTogether(viewAnimators);
        return (Animator)animatorSet;
    }

    public final int getTopViewId() {
        return this.topViewId;
    }

    public CancelRideTransitionHandler(int topViewId, int bottomViewId) {
        // The false is the base's removesFromViewOnPush flag, so the view underneath stays
        // attached after a push.
        super(false);
        this.topViewId = topViewId;
        this.bottomViewId = bottomViewId;
    }
}

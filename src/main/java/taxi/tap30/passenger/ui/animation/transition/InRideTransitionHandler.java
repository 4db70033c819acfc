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

public final class InRideTransitionHandler extends AnimatorChangeHandler {
    public final int bottomViewId;
    public final int openNavigationViewId;
    public final int topViewId;

    public InRideTransitionHandler() {
        // The order is top actions, bottom sheet, navigation button, matching the three-argument
        // constructor.
        this(R.id.viewgroup_gallaro_topactions, R.id.bottom_sheet, R.id.imageview_gallaro_opennavigation);
    }

    @Override
    public void resetFromView(View from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
    }

    @Override
    public Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        InRideChildViewFinder viewFinder = new InRideChildViewFinder(container);
        // Each lookup throws if its view is missing, so no null checks follow.
        View topView = viewFinder.invoke(this.topViewId);
        View bottomView = viewFinder.invoke(this.bottomViewId);
        View openNavigationView = viewFinder.invoke(this.openNavigationViewId);
        AnimatorSet animatorSet = new AnimatorSet();
        TransitionAnimations viewAnimators = new TransitionAnimations();
        boolean isEntering = isPush && to != null;
        boolean isExiting = !isPush && from != null;
        if (isEntering) {
            viewAnimators.translateBottomToTop(bottomView, 600L);
            viewAnimators.translateBottomToTop(openNavigationView, 600L);
            // Starts at minus twice the view's current y and animates to 0; for example, a y of 40
            // gives -80. This runs together with the fade and a scale from half size.
            viewAnimators.translateY(topView, -2 * topView.getY(), 0.0F, Long.valueOf(600L));
            viewAnimators.fadeIn(topView, 600L);
            viewAnimators.scale(topView, 0.5F, 1.0F, Long.valueOf(600L));
        } else if (isExiting) {
            // Exit takes 400 ms, against 600 ms on entry.
            viewAnimators.translateToTop(topView, 400L);
            viewAnimators.translateToBottom(bottomView, 400L);
            viewAnimators.translateToBottom(openNavigationView, 400L);
        }

        animatorSet.setInterpolator(Easings.defaultEasing());
        animatorSet.playTogether(viewAnimators);
        return (Animator)animatorSet;
    }

    /**
     * Uses the superclass no-arg constructor, unlike the handlers that pass false.
     */
    public InRideTransitionHandler(int topViewId, int bottomViewId, int openNavigationViewId) {
        this.topViewId = topViewId;
        this.bottomViewId = bottomViewId;
        this.openNavigationViewId = openNavigationViewId;
    }
}

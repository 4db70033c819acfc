/*
 * Change handler for the ride rating screen. On a push with an incoming view it fades the rating
 * group in and moves the trip view vertically to an offset of -88 dp. On a pop with an outgoing
 * view it fades the group out and moves the trip view between -88 dp and 0. Views are looked up
 * through RateRideChildViewFinder, which throws when an id is missing, so both views must exist in
 * the container.
 */
package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import app.ui.view.DimensionUtils;
import util.TransitionAnimations;

import ui.easing.Easings;

import taxi.tap30.passenger.R;

public final class RateRideChangeHandler extends AnimatorChangeHandler {
    public final int rate;
    public final int rateTripViewId;
    public final int rateViewGroupId;

    public RateRideChangeHandler() {
        // The default uses the rating screen's two view ids and a rate of 0.
        this(R.id.ratetripview_raterideinfo_info, R.id.layout_rateride_rating, 0);
    }

    @Override
    public void resetFromView(View from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
    }

    @Override
    public Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        RateRideChildViewFinder viewFinder = new RateRideChildViewFinder(container);
        boolean isEntering = isPush && to != null;
        boolean isExiting = !isPush && from != null;
        View rateTripView = viewFinder.invoke(this.rateTripViewId);
        View rateViewGroup = viewFinder.invoke(this.rateViewGroupId);
        AnimatorSet animatorSet = new AnimatorSet();
        TransitionAnimations viewAnimators = new TransitionAnimations();
        if (isEntering) {
            viewAnimators.fadeIn(rateViewGroup, 300L);
            // getDp turns 88 into pixels, and the minus sign makes the offset point up, since y
            // grows downward on Android.
            viewAnimators.translateY(rateTripView, -(float) DimensionUtils.getDp(88), Long.valueOf(300L));
        } else if (isExiting) {
            viewAnimators.fadeOut(rateViewGroup, 300L);
            // Both -88 dp and 0 are passed here, where entering passes only -88 dp.
            viewAnimators.translateY(rateTripView, -(float) DimensionUtils.getDp(88), 0.0F, Long.valueOf(300L));
        }

        // This single easing applies to every child animator.
        animatorSet.setInterpolator(Easings.defaultEasing());
        animatorSet.playTogether(viewAnimators);
        return (Animator)animatorSet;
    }

    public final int getRateTripViewId() {
        return this.rateTripViewId;
    }

    public final int getRateViewGroupId() {
        return this.rateViewGroupId;
    }

    public final int getRate() {
        return this.rate;
    }

    public RateRideChangeHandler(int rateTripViewId, int rateViewGroupId, int rate) {
        // No flag is passed to the base, so Conductor's default removesFromViewOnPush applies.
        this.rateTripViewId = rateTripViewId;
        this.rateViewGroupId = rateViewGroupId;
        this.rate = rate;
    }
}

package taxi.tap30.passenger.ui.animation.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import ui.easing.Easings;

import util.TransitionAnimations;

import taxi.tap30.passenger.R;

public final class ShareRideTransitionHandler extends AnimatorChangeHandler {

    public final int topViewId;
    public final int bottomViewId;

    public ShareRideTransitionHandler() {
        this(R.id.view_rideshare_background, R.id.linearlayout_rideshare_container);
    }

    public ShareRideTransitionHandler(int topViewId, int bottomViewId) {
        // false keeps the old view in the container on push, so the previous screen stays under
        // the share panel.
        super(false);
        this.topViewId = topViewId;
        this.bottomViewId = bottomViewId;
    }

    @NonNull
    @Override
    public Animator getAnimator(@NonNull ViewGroup viewGroup, @Nullable View from, @Nullable View to, boolean isInPushAnimation, boolean isInitiated) {
        int transitionTime;
        int delay;
        TransitionAnimations animation;
        AnimatorSet animatorSet;
        ShareRideTransitionHandler$ViewFinder viewFinder = new ShareRideTransitionHandler$ViewFinder(viewGroup);
        // Views are found in the container, not taken from from/to. Either may be absent, and each
        // one is skipped when missing.
        View bottomView = viewFinder.invoke(bottomViewId);
        View topView = viewFinder.invoke(topViewId);

        animatorSet = new AnimatorSet();
        animation = new TransitionAnimations();

        // A push needs an incoming view and a pop needs an outgoing one. In any other case neither
        // branch adds animations.
        boolean isInPushing = isInPushAnimation && to != null,
                isInPopping = !isInPushAnimation && from != null;

        // Push slides the bottom view up and fades the top view in; pop reverses it.
        transitionTime = 600;
        if (isInPushing) {
            delay = 200;
            // Push uses transitionTime (600) for the slide, while the top view gets the delay
            // value of 200.
            if (bottomView != null) animation.translateBottomToTop(bottomView, transitionTime);
            if (topView != null) animation.fadeIn(topView, delay);
        } else if (isInPopping) {
            delay = 100;
            if (topView != null) animation.fadeOut(topView, delay);
            // Pop uses 400 for the slide, shorter than the push's 600.
            if (bottomView != null) animation.translateToBottom(bottomView, 400);
        }
        // The interpolator on the set applies to each child animator.
        animatorSet.setInterpolator(Easings.defaultEasing());
        animatorSet.playTogether(animation);

        return animatorSet;
    }

    public final int getBottomViewId() {
        return bottomViewId;
    }

    public final int getTopViewId() {
        return topViewId;
    }

    @Override
    public void resetFromView(@NonNull View view) {

    }
}

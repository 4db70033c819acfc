/*
 * Builds the splash-to-home transition. It ignores the from and to views that Conductor passes in
 * and instead looks up the view with viewId inside the container. That view is faded out with a
 * duration argument of 1500, and the animations are played together under the shared default
 * easing.
 */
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

public final class SplashHomeChangeHandler extends AnimatorChangeHandler {
    /**
     * Defaults to R.id.view_splash_body. The id is looked up in the container, so the view can sit
     * anywhere in that hierarchy.
     */
    public final int viewId;

    public SplashHomeChangeHandler() {
        this(R.id.view_splash_body);
    }

    public SplashHomeChangeHandler(int viewId) {
        this.viewId = viewId;
    }

    @NonNull
    @Override
    public Animator getAnimator(@NonNull ViewGroup viewGroup, @Nullable View nullableFrom, @Nullable View nullableTo, boolean isPushAnimation, boolean isTransitEssential) {
        View from = viewGroup.findViewById(viewId);
        TransitionAnimations animation = new TransitionAnimations();
        // If no view has the id, no fade is added and the returned set has nothing to play.
        if (from != null)
            animation.fadeOut(from, 1500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animation);
        // The interpolator is set on the set and so applies to every child animation in it.
        animatorSet.setInterpolator(Easings.defaultEasing());
        return animatorSet;
    }

    /**
     * Nothing is restored here, so the faded view keeps whatever alpha the animation left.
     */
    @Override
    public void resetFromView(@NonNull View from) {

    }


}

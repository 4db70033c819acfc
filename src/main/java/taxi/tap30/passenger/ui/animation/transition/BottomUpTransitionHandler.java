/*
 * Conductor change handler that slides a bottom panel and fades a background view. On a push with
 * an incoming view it slides the bottom view up, passing 600, and fades the background in, passing
 * 200. On a pop with an outgoing view it fades the background out with 100 and drops the bottom
 * view with 400. Both ids go into the handler's bundle and come back from it, so a rebuilt handler
 * targets the same views. Views not found under the container are skipped.
 */
package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import util.TransitionAnimations;

import ui.easing.Easings;

public final class BottomUpTransitionHandler extends AnimatorChangeHandler {
    public static final Companion Companion = new Companion(null);
    public int backgroundViewId;
    public int bottomViewId;

    /**
     * Both ids stay 0 until they are set or read back from a bundle.
     */
    public BottomUpTransitionHandler() {
    }

    public final int getBackgroundId() {
        return this.backgroundViewId;
    }

    public final void setBackgroundId(int backgroundViewId) {
        this.backgroundViewId = backgroundViewId;
    }

    public final int getBottomViewId() {
        return this.bottomViewId;
    }

    public final void setBottomViewId(int bottomViewId) {
        this.bottomViewId = bottomViewId;
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        super.saveToBundle(bundle);
        // These keys must match the ones read in restoreFromBundle.
        bundle.putInt("BACKGROUNDVIEW", this.backgroundViewId);
        bundle.putInt("BOTTOMVIEW", this.bottomViewId);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        super.restoreFromBundle(bundle);
        // Bundle.getInt returns 0 when a key is missing.
        this.backgroundViewId = bundle.getInt("BACKGROUNDVIEW");
        this.bottomViewId = bundle.getInt("BOTTOMVIEW");
    }

    @Override
    public Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        BottomUpChildViewFinder viewFinder = new BottomUpChildViewFinder(container);
        View backgroundView = viewFinder.invoke(this.backgroundViewId);
        View bottomView = viewFinder.invoke(this.bottomViewId);
        AnimatorSet animatorSet = new AnimatorSet();
        TransitionAnimations viewAnimators = new TransitionAnimations();
        // A push without an incoming view or a pop without an outgoing one takes neither branch,
        // so an empty set is returned.
        boolean isEntering = isPush && to != null;
        boolean isExiting = !isPush && from != null;
        if (isEntering) {
            if (bottomView != null) {
                viewAnimators.translateBottomToTop(bottomView, 600L);
            }

            if (backgroundView != null) {
                viewAnimators.fadeIn(backgroundView, 200L);
            }
        } else if (isExiting) {
            if (backgroundView != null) {
                viewAnimators.fadeOut(backgroundView, 100L);
            }

            if (bottomView != null) {
                viewAnimators.translateToBottom(bottomView, 400L);
            }
        }

        // This single easing applies to every child animator.
        animatorSet.setInterpolator(Easings.defaultEasing());
        animatorSet.playTogether(viewAnimators);
        return (Animator)animatorSet;
    }

    @Override
    public void resetFromView(View from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
    }

    public BottomUpTransitionHandler(int bottomViewId, int backgroundViewId) {
        // The false is the base's removesFromViewOnPush flag, so the view underneath stays
        // attached after a push.
        super(false);
        this.bottomViewId = bottomViewId;
        this.backgroundViewId = backgroundViewId;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

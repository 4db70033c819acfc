package taxi.tap30.passenger.feature.pre_book.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import ui.easing.Easings;

import util.TransitionAnimations;

import taxi.tap30.passenger.R;

/** A transition that fades out a view and slides in and out a bottom up dialog. */
public final class CancelPrebookRideTransition extends AnimatorChangeHandler {

  public final int topViewId;

  public final int bottomViewId;

  /**
   * @param topViewId Id of the top view to be faded.
   * @param bottomViewId Id of the bottom up dialog container.
   */
  public CancelPrebookRideTransition(int topViewId, int bottomViewId) {

    // The argument is removesFromViewOnPush; false keeps the from view in the container after a
    // push, so it stays visible behind the dialog.
    super(false);

    this.topViewId = topViewId;
    this.bottomViewId = bottomViewId;
  }

  /**
   * @param container The parent ViewGroup for the from and to views. Child views should be added to
   *     this layout during the animation.
   * @param from The View that is currently on-screen. This may be null if the "to" View is being
   *     pushed onto a blank container.
   * @param to The to-be-shown View. This may be null if a controller is being popped and there wasn't a
   *     previous View to go back to.
   * @param isPush Whether the controllers are being pushed or popped.
   * @param toAddedToContainer If the "to" View was added during this operation. If isPush is true,
   *     this will always be true. If isPush is false, this may be true in certain operations where
   *     the previous controller's View was released, but should be re-added for the animation.
   * @return An animator that will animate between the two views.
   */
  @Override
  public Animator getAnimator(
      ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {

    CancelPrebookRideTransition$ViewFinder viewFinder = new CancelPrebookRideTransition$ViewFinder(container);

    // Either view is null when the container has no view with that id, and its animation is then
    // skipped.
    View topView = viewFinder.invoke(this.topViewId);
    View bottomView = viewFinder.invoke(this.bottomViewId);

    AnimatorSet animatorSet = new AnimatorSet();
    TransitionAnimations animations = new TransitionAnimations();

    // A push without a to view, or a pop without a from view, adds no animations and yields an
    // empty set.
    boolean push = isPush && to != null;
    boolean pop = !isPush && from != null;

    if (push) {

      if (bottomView != null) {
        // On push the dialog slides up for 600 ms while the top view fades in within 200 ms, so
        // the backdrop is shown before the slide ends.
        animations.translateBottomToTop(bottomView, 600L);
      }
      if (topView != null) {
        animations.fadeIn(topView, 200L);
      }
    } else if (pop) {
      if (topView != null) {
        // On pop the 100 ms fade ends well before the 400 ms slide down.
        animations.fadeOut(topView, 100L);
      }
      if (bottomView != null) {
        animations.translateToBottom(bottomView, 400L);
      }
    }

    // Setting the interpolator on the set applies it to every child animation.
    animatorSet.setInterpolator(Easings.defaultEasing());
    animatorSet.playTogether(animations);
    return animatorSet;
  }

  public final int getBottomViewId() {
    return bottomViewId;
  }

  public final int getTopViewId() {
    return topViewId;
  }

  @Override
  public void resetFromView(View from) {
  }

  /**
   * Default ids point to the cancel-ride bottom-up layout; Conductor needs a no-argument
   * constructor to recreate a saved change handler.
   */
  public CancelPrebookRideTransition() {
    this(R.id.view_cancel_ride_bottomup_background, R.id.layout_cancel_ride_bottomup_container);
  }
}

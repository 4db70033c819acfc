/*
 * Base for Conductor animator change handlers that move views inside the transition container.
 * getAnimator stores the container first, then lets the subclass's transition add animators to a
 * TransitionAnimations collection, and plays them all at once. fetchView and getBottomView read
 * the stored container, so they work only once getAnimator has stored it. Each instance fixes its
 * bottom view id at construction.
 */
package taxi.tap30.passenger.ui.animation.transition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import util.TransitionAnimations;

public abstract class AddDestTransitionBase extends AnimatorChangeHandler {
  public static final Companion Companion = new Companion(null);
  public static final long animStepLong = 0;
  public View container;
  public final int bottomViewId;

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  public AddDestTransitionBase(int bottomViewId) {
    this.bottomViewId = bottomViewId;
  }

  /**
   * Throws if the container is not set or if no view with this id exists under it; the cast to T
   * is unchecked.
   */
  public final <T extends View> T fetchView(int id) {
    View container = this.container;
    if (container == null) {
      Intrinsics.throwUninitializedPropertyAccessException("container");
    }

    View view = container.findViewById(id);
    Intrinsics.checkExpressionValueIsNotNull(view, "container.findViewById(id)");
    return (T) view;
  }

  public final View getBottomView() {
    return this.fetchView(this.bottomViewId);
  }

  public final void transitToSearch(TransitionAnimations viewAnimators) {
    Intrinsics.checkParameterIsNotNull(viewAnimators, "viewAnimators");
    viewAnimators.translateBottomToTop(this.getBottomView(), 0L);
  }

  public abstract void transition(boolean isPush, TransitionAnimations viewAnimators);

  @Override
  public Animator getAnimator(final ViewGroup container, View from, View to, final boolean isPush, boolean toAddedToContainer) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    // Must be stored before transition runs, because subclasses reach their views through
    // fetchView.
    this.container = container;
    AnimatorSet animatorSet = new AnimatorSet();
    final TransitionAnimations viewAnimators = new TransitionAnimations();

    // Subclasses see true only for a push that has an incoming view; a push with a null to arrives
    // as false.
    this.transition(isPush && to != null, viewAnimators);
    // TransitionAnimations is passed as the collection of animators, so everything transition
    // added starts together.
    animatorSet.playTogether(viewAnimators);
    return (Animator)animatorSet;
  }

  @Override
  public void resetFromView(View from) {
    // Nothing is restored after the animation; this only refuses a null view.
    Intrinsics.checkParameterIsNotNull(from, "from");
  }

  public final View getContainer() {
    View container = this.container;
    if (container == null) {
      Intrinsics.throwUninitializedPropertyAccessException("container");
    }

    return container;
  }

  public final void setContainer(View container) {
    Intrinsics.checkParameterIsNotNull(container, "<set-?>");
    this.container = container;
  }
}

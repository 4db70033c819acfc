/*
 * On a push that has an incoming view, slides the search result panel up from the bottom; pops add
 * no animators.
 */
package taxi.tap30.passenger.ui.animation.transition;

import com.bluelinelabs.conductor.ControllerChangeHandler;

import kotlin.jvm.internal.Intrinsics;

import util.TransitionAnimations;

import taxi.tap30.passenger.R;

public final class AddDestTransition extends AddDestTransitionBase {

  public AddDestTransition() {
    super(R.id.cl_search_result);
  }

  @Override
  public void transition(boolean isPush, TransitionAnimations viewAnimators) {
    Intrinsics.checkParameterIsNotNull(viewAnimators, "viewAnimators");
    if (isPush) {
      transitToSearch(viewAnimators);
    }
  }

  @Override
  public ControllerChangeHandler copy() {
    // Returns a new instance, because the base keeps the container from each run.
    return new AddDestTransition();
  }
}

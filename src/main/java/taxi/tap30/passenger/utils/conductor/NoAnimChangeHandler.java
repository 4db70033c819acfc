/*
 * A Conductor change handler that swaps controller views with no visible animation. It returns an
 * empty AnimatorSet with zero duration, is reusable, and copy makes a new instance.
 */
package taxi.tap30.passenger.utils.conductor;

import com.bluelinelabs.conductor.ControllerChangeHandler;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

public final class NoAnimChangeHandler extends AnimatorChangeHandler {
   @Override
   public boolean isReusable() {
      return true;
   }

   @Override
   public ControllerChangeHandler copy() {
      return new NoAnimChangeHandler();
   }

   @Override
   public Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
      return new AnimatorSet();
   }

   @Override
   public void resetFromView(View from) {
      // nothing to reset, no animation was applied
   }

   public NoAnimChangeHandler() {
      // Duration 0. false keeps the outgoing view in the container on a push.
      super(0L, false);
   }
}

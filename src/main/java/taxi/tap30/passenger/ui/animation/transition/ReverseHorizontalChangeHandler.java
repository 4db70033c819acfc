/*
 * Slides controller views sideways, with push and pop mirrored. On push the outgoing view moves
 * right by its own width while the incoming view enters from the left. On pop the outgoing view
 * moves left and the incoming view enters from the right. copy keeps the duration and the
 * remove-on-push flag, and resetFromView puts a used view back at zero offset.
 */
package taxi.tap30.passenger.ui.animation.transition;

import com.bluelinelabs.conductor.ControllerChangeHandler;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

public class ReverseHorizontalChangeHandler extends AnimatorChangeHandler {
    public ReverseHorizontalChangeHandler() {
    }

    public ReverseHorizontalChangeHandler(long duration) {
        super(duration);
    }

    public ReverseHorizontalChangeHandler(boolean removesFromViewOnPush) {
        super(removesFromViewOnPush);
    }

    public ReverseHorizontalChangeHandler(long duration, boolean removesFromViewOnPush) {
        super(duration, removesFromViewOnPush);
    }

    @NonNull
    @Override
    public ControllerChangeHandler copy() {
        // The copy must carry both settings over, or a restored handler would fall back to the
        // defaults from the no-argument constructor.
        return new ReverseHorizontalChangeHandler(getAnimationDuration(), removesFromViewOnPush());
    }

    @NonNull
    @Override
    public Animator getAnimator(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush, boolean toAddedToContainer) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (!isPush) {
            if (from != null) {
                // The pop case ends the outgoing view one width to the left, so a 1080-pixel view
                // finishes at -1080.
                animatorSet.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, -from.getWidth()));
            }
            if (to != null) {
                animatorSet.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, to.getWidth(), 0));
            }
        } else {
            if (from != null) {
                animatorSet.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, from.getWidth()));
            }
            if (to != null) {
                // The incoming view starts one width left of where the outgoing view sits now,
                // keeping the two edge to edge. If the outgoing view is already offset by 200 and
                // is 1080 wide, the incoming view starts at -880. With no outgoing view it starts
                // at -1080.
                float preTranslation = from != null ? from.getTranslationX() : 0;
                animatorSet.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, preTranslation - to.getWidth(), 0));
            }
        }
        return animatorSet;
    }

    @Override
    public void resetFromView(@NonNull View from) {
        // Without this, a popped view would come back still shifted off screen by its last
        // animated offset.
        from.setTranslationX(0);
    }
}

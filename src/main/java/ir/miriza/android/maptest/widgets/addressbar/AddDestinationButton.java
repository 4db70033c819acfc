/*
 * A button that inflates the add_destination_btn layout into itself and shows or hides itself with
 * a scale animation. The hidden flag records the last requested state, so calling animateIn or
 * animateOut twice in a row has no effect the second time. Showing makes the view visible as it
 * starts to grow, and hiding makes it GONE only after it has shrunk.
 */
package ir.miriza.android.maptest.widgets.addressbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import taxi.tap30.passenger.R;
import app.view.util.AnimationListenerAdapter;

public class AddDestinationButton extends FrameLayout {

    /**
     * Starts false, so animateIn does nothing until animateOut has run at least once.
     */
    private boolean hidden = false;

    public AddDestinationButton(Context context) {
        super(context);
        inflateLayout();
    }

    public AddDestinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public AddDestinationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.add_destination_btn, this, true);
    }

    public void animateIn() {
        if (hidden) {
            hidden = false;

            // Clears any old-style Animation before starting the property animation.
            clearAnimation();
            animate().scaleX(1.f)
                    .scaleY(1.f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .setListener(new AnimationListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // Set at the start so that a view left GONE by animateOut is visible
                            // while it grows from 0.01 back to full size.
                            setVisibility(VISIBLE);
                        }
                    })
                    .start();
        }
    }

    public void animateOut() {
        if (!hidden) {
            hidden = true;

            clearAnimation();
            // Shrinks to 1% over 150 ms while speeding up, the reverse of the 200 ms slowing grow
            // in animateIn.
            animate().scaleX(0.01f)
                    .scaleY(0.01f)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(150)
                    .setListener(new AnimationListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // GONE only at the end so the shrink is seen; after that the button
                            // takes no layout space.
                            setVisibility(GONE);
                        }
                    })
                    .start();
        }
    }

}

/*
 * Handles touches for a two-sided switch. It reports which half of its width a finger was lifted
 * over to a ToggleStateListener, and keeps no selected state of its own.
 */
package taxi.tap30.passenger.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A two-sided switch: a tap on the left or right half selects that side and tells the listener. */
public class ToggleButton extends FrameLayout {

    public interface ToggleStateListener {
        void onRight();

        void onLeft();
    }

    private ToggleStateListener listener;

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggleButtonListener(ToggleStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release fires, so one press and lift gives one callback. With no listener set,
        // the touch is still consumed and nothing is reported.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // The exact middle counts as right. For example, with a width of 200, x 99.5 calls
            // onLeft and x 100 calls onRight.
            if (event.getX() < getWidth() / 2f) listener.onLeft();
            else listener.onRight();
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later move and up events
        // coming to this view. If DOWN returned false, ACTION_UP would never arrive.
        return true;
    }
}

/*
 * A NestedScrollView whose touch interception can be switched off through the public scrollEnabled
 * flag, which onEventChanged clears on ACTION_DOWN and sets on ACTION_UP of the event passed to
 * it.
 */
package taxi.tap30.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class LockableScrollView extends NestedScrollView {
    public boolean scrollEnabled = true;

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onEventChanged(final MotionEvent ev1) {
        if (ev1.getAction() == MotionEvent.ACTION_DOWN) {
            scrollEnabled = false;
        }
        if (ev1.getAction() == MotionEvent.ACTION_UP) {
            scrollEnabled = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the child views while scrollEnabled is false;
        // the flag starts true, so a fresh instance intercepts as usual.
        if (!scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Guards ViewPager touch handling so the default pager logic runs only after pages are added.
 */
package taxi.tap30.passenger.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] that ignores touch events while it has no children
 */
open class SafeViewPager : ViewPager {
  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onInterceptTouchEvent(ev: MotionEvent) = when {
    // Returning false lets parent views keep the gesture while the pager is empty.
    childCount == 0 -> false
    else            -> super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent) = when {
    // The event stays unconsumed, so later events of that gesture do not arrive here.
    childCount == 0 -> false
    else            -> super.onTouchEvent(ev)
  }
}

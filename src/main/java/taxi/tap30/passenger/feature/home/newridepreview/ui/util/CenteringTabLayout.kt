package taxi.tap30.passenger.feature.home.newridepreview.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout that pads its tab strip so that the first and the last tab
 * can be scrolled to the horizontal center.
 */
class CenteringTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        // Runs after the parent's layout so the tab views already have their final widths.
        super.onLayout(changed, l, t, r, b)

        // Nothing to pad while the tab strip has no tabs
        if ((getChildAt(0) as ViewGroup).childCount == 0) return

        val firstTabView = (getChildAt(0) as ViewGroup).getChildAt(0)
        val lastTabView = (getChildAt(0) as ViewGroup).getChildAt((getChildAt(0) as ViewGroup).childCount - 1)
        // A 1080 px wide layout with a 200 px first tab gets 540 - 100 = 440 px of start padding.
        val startOffset = width / 2 - firstTabView.width / 2
        val endOffset = width / 2 - lastTabView.width / 2

        // Relative padding keeps first and last on the correct sides in right-to-left layouts.
        ViewCompat.setPaddingRelative(getChildAt(0), startOffset, 0, endOffset, 0)
    }
}

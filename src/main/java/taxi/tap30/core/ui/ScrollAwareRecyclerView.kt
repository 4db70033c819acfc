/*
 * The two flags are checked by RecyclerView's canScroll overrides, so scrolling in a direction
 * happens only when the flag is on and the layout can really scroll that way. Setting a flag
 * affects later scroll checks.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView] with the ability to disable scrolling in horizontal or vertical direction
 */
class ScrollAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var scrollHorizontallyEnabled = true
    /**
     * Vertical scrolling starts off, so a vertical layout will not scroll until
     * setCanScrollVertically(true) is called.
     */
    private var scrollVerticallyEnabled = false

    override fun canScrollHorizontally(direction: Int): Boolean {
        // When disabled, this reports false, so the view behaves as if already at the edge in both
        // directions.
        return scrollHorizontallyEnabled && super.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return scrollVerticallyEnabled && super.canScrollVertically(direction)
    }

    fun setCanScrollHorizontally(enabled: Boolean) {
        scrollHorizontallyEnabled = enabled
    }

    fun setCanScrollVertically(enabled: Boolean) {
        scrollVerticallyEnabled = enabled
    }

}

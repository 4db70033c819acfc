/*
 * Inflates a small tooltip layout with a single text label for display over a map. Its text is set
 * through setText.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import taxi.tap30.passenger.core.R

class MapTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.map_tooltip_view, this)

        // These are default params that wrap content and align left. A parent that adds this view
        // with its own params replaces them.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.LEFT }
    }

    fun setText(text: String) {
        // The label is looked up on every call rather than stored in a field.
        findViewById<TextView>(R.id.mapTooltipTextView)!!.text = text
    }
}

/*
 * Declares SearchBar as a BaseLayout tied by its SimpleWidget annotation to
 * R.layout.widget_search_bar, adding no behavior of its own.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import taxi.tap30.passenger.R
import widget.SimpleWidget

@SimpleWidget(layout = R.layout.widget_search_bar)
     class SearchBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLayout(context, attrs, defStyleAttr) {


    override fun init(context: Context, attrs: AttributeSet?) {
        super.init(context, attrs)

    }


    /**
     * Reads nothing from the given attributes.
     */
    override fun applyAttributes(attributes: TypedArray) {
    }

}

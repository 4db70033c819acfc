/*
 * Button-like frame that shows a label or, while loading, a progress spinner in its place. Clicks
 * on the whole frame are forwarded to the callback set by setOnSubmitClick. showLoading and
 * hideLoading toggle both which child is visible and whether the frame accepts clicks and focus.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.R

@StabilityInferred(parameters = 0)
class SubmitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val progressBar: MaterialProgressBar
    val textView: TextView

    private var submitClick: (() -> Unit)? = null

    init {
        inflate(getContext(), R.layout.button_submit, this)
        progressBar = findViewById<MaterialProgressBar>(R.id.progressbar_submitbutton)!!
        textView = findViewById<TextView>(R.id.textview_submitbutton)!!

        // Does nothing until setOnSubmitClick has been called, and a later call replaces the
        // earlier callback.
        setOnClickListener {
            submitClick?.invoke()
        }
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        submitClick = clicked
    }

    fun showLoading() {
        // Turning off clickable and enabled stops this listener from firing, so repeated taps
        // cannot resubmit while loading.
        isClickable = false
        isEnabled = false
        isFocusable = false

        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

    }

    /**
     * Sets clickable, enabled and focusable to true regardless of their state before showLoading.
     */
    fun hideLoading() {
        isClickable = true
        isEnabled = true
        isFocusable = true

        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}

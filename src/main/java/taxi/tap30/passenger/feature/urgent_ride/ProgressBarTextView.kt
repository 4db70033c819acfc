/*
 * Shows a text label that turns into a progress bar while a request runs. A click anywhere on the
 * frame calls the callback stored by setOnSubmitClick. showLoading disables the frame, so clicks
 * are ignored until hideLoading enables it again.
 */
package taxi.tap30.passenger.feature.urgent_ride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.passenger.R

class ProgressBarTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val progressBar: MaterialProgressBar
    private val text: TextView
    /**
     * Null until setOnSubmitClick is called, and clicks before then do nothing. A later call
     * replaces the earlier callback.
     */
    private var submitClickListener: (() -> Unit)? = null

    fun setOnSubmitClick(clicked: (() -> Unit)) {
        submitClickListener = clicked
    }

    fun showLoading() {
        isClickable = false
        // A disabled view does not run its click listener on touch, so the submit callback cannot
        // fire twice while loading.
        isEnabled = false
        text.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        text.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    /**
     * This block runs at construction even though it comes after the functions.
     * submitClickListener is declared above it, so it is already null here.
     */
    init {
        View.inflate(context, R.layout.layout_progress_bar_text_view, this)

        progressBar = findViewById<MaterialProgressBar>(R.id.progressBar)!!
        text = findViewById<TextView>(R.id.submitText)!!
        text.text = context.resources.getString(R.string.find_recommendation)
        // The field is read at click time, so a callback set after construction still takes
        // effect.
        setOnClickListener {
            submitClickListener?.invoke()
        }
    }
}

/*
 * Provides a button that can swap its label for a progress bar and switch between enabled and
 * disabled looks. The init block inflates the layout and keeps references to the progress bar,
 * label and background container. enable and disable change interactivity, text colour and
 * background, while showLoading and hideLoading change interactivity and which child is visible.
 * The two pairs touch different properties, so loading does not alter the colours. hideLoading
 * always makes the button interactive again, so to stay disabled after loading, disable must be
 * called after hideLoading.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.passenger.core.R

class LoadableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar: MaterialProgressBar
    val textView: TextView
    /**
     * This is the inner container whose background is swapped, not this FrameLayout itself.
     */
    private val layout: ViewGroup

    init {
        // This inflates into this view, so the findViewById lookups below search the inflated
        // children.
        View.inflate(context, R.layout.button_loadable, this)

        progressBar =
            findViewById<View>(R.id.progressbar_loadablebutton) as MaterialProgressBar
        textView = findViewById<View>(R.id.textview_loadablebutton) as TextView
        layout = findViewById<View>(R.id.layout_loadablebutton) as ViewGroup
    }

    fun disable() {
        isClickable = false
        isEnabled = false
        isFocusable = false
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorOnDisabled
            )
        )
        layout.setBackgroundResource(R.drawable.loadablebutton_disable)
    }

    fun enable() {
        isClickable = true
        isEnabled = true
        isFocusable = true
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        layout.setBackgroundResource(R.drawable.loadablebutton_enable)
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        isFocusable = true
        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    fun showLoading() {
        // Interactivity is turned off while loading so repeated taps cannot trigger the action
        // again.
        isClickable = false
        isEnabled = false
        isFocusable = false
        // GONE rather than INVISIBLE, so the label takes no space and the progress bar occupies
        // the button.
        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }
}

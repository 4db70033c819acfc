/*
 * Wraps a button and a progress bar from an inflated layout, and swaps between them while work is
 * running. showLoading disables the whole view and the button, blanks the label and shows the
 * spinner. hideLoading reverses this and sets a fixed submit label. Click listeners set on this
 * view go to the inner button, so the frame itself never handles clicks.
 */
package taxi.tap30.passenger.feature.urgent_ride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.passenger.R

class ProgressBarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val progressBar: MaterialProgressBar
    private val button: MaterialButton

    init {
        View.inflate(context, R.layout.layout_progress_bar_image_view, this)
        // The not-null assertion throws during construction if the inflated layout lacks this id.
        progressBar = findViewById<MaterialProgressBar>(R.id.imageProgressBar)!!
        button = findViewById<MaterialButton>(R.id.button)!!
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Tap30Button, 0, 0
        )
        // Optional content description taken from the Tap30Button attributes
        val contentDescription = typedArray.getString(5)
        // When the attribute is missing, getString returns null and the button keeps the
        // description from its layout.
        if (contentDescription != null) {
            button.contentDescription = contentDescription
        }
        // The TypedArray is returned to its pool here, so it must not be read after this line.
        typedArray.recycle()
    }

    /**
     * Forwards to the button, so callers get button clicks even though they set the listener on
     * the frame.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun showLoading() {
        isClickable = false
        button.isEnabled = false
        button.text = ""
        progressBar.visibility = VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        button.isEnabled = true
        button.visibility = VISIBLE
        // Replaces whatever label the button had before showLoading with this fixed string.
        button.text = context.getString(R.string.submit_edit)
        progressBar.visibility = GONE
    }
}

/*
 * Loading-aware submit button for the referral flow, built from the same button_submit layout as
 * SubmitButton. Its label is fixed to a string resource and its text view is kept private. Clicks
 * on the frame go to the callback from setOnSubmitClick, and showLoading/hideLoading swap the
 * label and the spinner.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.R

@StabilityInferred(parameters = 0)
class ReferralSubmitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val progressBar: MaterialProgressBar
    private val textView: TextView

    private var submitClick: (() -> Unit)? = null

    init {
        inflate(getContext(), R.layout.button_submit, this)
        progressBar = findViewById<MaterialProgressBar>(R.id.progressbar_submitbutton)!!
        textView = findViewById<TextView>(R.id.textview_submitbutton)!!
        textView.text = context.resources.getString(R.string.referral_submit_button)

        // Nothing happens on click until setOnSubmitClick has stored a callback.
        setOnClickListener {
            submitClick?.invoke()
        }
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        submitClick = clicked
    }

    fun showLoading() {
        // Unlike SubmitButton, focusability is left as it is. Only clickable and enabled are
        // turned off, which is enough to stop the click listener.
        isClickable = false
        isEnabled = false

        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true

        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}

/*
 * Shows a single digit of a confirmation code in a TextView inflated into this layout, with
 * methods to read or replace that text and to recolor it. setEmptyMode and setFillMode apply the
 * same primary text color, so only setErrorMode changes the look, using the error color.
 */
package taxi.tap30.passenger.feature.auth.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.feature.auth.R

class ConfirmCodeEditTextWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView

    private var isClearing = true

    /**
     * inflate attaches the layout to this wrapper and returns the wrapper itself, so findViewById
     * searches the new children; the !! throws during construction if the layout has no view with
     * that id.
     */
    init {
        // does't have to save reference since it is the parent
        textView = inflate(context, R.layout.edittext_confirmcode, this)
            .findViewById<TextView>(R.id.confirmDigitEditText)!!
    }

    fun clear() {
        isClearing = false
        textView.text = ""
        isClearing = true
    }

    fun getText(): String {
        return textView.text.toString()
    }

    fun setEmptyMode() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
    }

    fun setErrorMode() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.confirmation_error))
    }

    fun setFillMode() {
        textView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
    }

    fun setText(str: String) {
        textView.text = str
    }
}

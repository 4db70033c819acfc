/*
 * Pair of text views, a label and a time, that are filled and optionally recolored together
 * through setTimeLabel.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import taxi.tap30.R

@StabilityInferred(parameters = 0)
class TimeLabelView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val timeTextView: TextView
    val textView : TextView

    init {
        inflate(context, R.layout.view_time_label, this)
        textView = findViewById<TextView>(R.id.textView)!!
        timeTextView = findViewById<TextView>(R.id.timeTextView)!!
    }


    // time defaults to an empty string, so calling with only text clears any earlier time. A null
    // color leaves both current colors unchanged. A color resource id is resolved against this
    // view's context and the same color goes to both views, so one cannot be colored without the
    // other.
    fun setTimeLabel(text : String , time : String ="" , @ColorRes color : Int? = null){
        textView.text = text
        timeTextView.text = time

        color?.let {
            textView.setTextColor(ContextCompat.getColor(context, it))
        }
        color?.let {
            timeTextView.setTextColor(ContextCompat.getColor(context, it))
        }

        textView.invalidate()
        timeTextView.invalidate()
        invalidate()
    }
}

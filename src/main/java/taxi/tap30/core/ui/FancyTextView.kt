/*
 * A text view that can draw its text struck through when the strikeThrough attribute is set in
 * XML.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import taxi.tap30.passenger.core.R

class FancyTextView : AppCompatTextView {
    /**
     * Built from code without attributes, so strike-through stays off.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val t = context.obtainStyledAttributes(attrs, R.styleable.FancyTextView)
        applyAttributes(t)
        t.recycle()
    }

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int): super(context, attrs, defStyleAttr){
        val t = context.obtainStyledAttributes(attrs, R.styleable.FancyTextView)
        applyAttributes(t)
        t.recycle()
    }

    /**
     * Adds the strike-through flag only when the attribute is true and never clears a flag that is
     * already set. The constructors recycle the array after this call.
     */
    fun applyAttributes(typedArray: TypedArray) {
        typedArray.getBoolean(R.styleable.FancyTextView_strikeThrough, false)
            .takeIf { it }
            ?.also { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

    }
}

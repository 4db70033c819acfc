/*
 * A label widget made of an optional icon and a text, built from its layout at construction.
 * setLabel replaces the text, optionally recolors it, and shows the icon only when a drawable
 * resource is given.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.R

class LabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val imageView: ImageView
    val textView: TextView
    val container: LinearLayout
    fun setLabel(label: String, imgRes: Int? = null, @ColorRes color: Int? = null) {
        textView.text = label
        // A null color keeps whatever text color was set before, so a color from an earlier call
        // persists.
        if (color != null) {
            textView.setTextColor(ContextCompat.getColor(context, color))
        }
        textView.invalidate()
        if (imgRes != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(imgRes)
        } else {
            // GONE rather than INVISIBLE, so the text also takes the icon's space.
            imageView.visibility = View.GONE
        }
        invalidate()
    }

    /**
     * Assigns the three view fields at construction; each lookup is asserted non-null, so a layout
     * missing one of these ids fails here.
     */
    init {

        View.inflate(context, R.layout.label_view, this)
        imageView = findViewById<ImageView>(R.id.widget_label_img)!!
        textView = findViewById<TextView>(R.id.widget_label_tv)!!
        container = findViewById<LinearLayout>(R.id.container)!!
    }
}

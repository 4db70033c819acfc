/*
 * A tutorial overlay that inflates its layout and calls setRadius on the content block with the
 * black_50 color and getImperativeUiDp(24). Taps on the tutorial layout are reported through the
 * clickedTutorial callback, and setCoordinates moves that layout within the frame.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.R
import app.android.ext.getImperativeUiDp
import app.view.util.setRadius

class HomeTutorialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Invoked on each tap of tutorialLayout; while null, taps are ignored.
     */
    var clickedTutorial: (() -> Unit)? = null
    val tutorialLayout: LinearLayout
    val textView: TextView
    val tutorialContent: LinearLayout


    init {

        View.inflate(context, R.layout.home_tutorial_view, this)
        tutorialLayout = findViewById<LinearLayout>(R.id.tutorial_layout)!!
        textView = findViewById<TextView>(R.id.textView)!!
        tutorialContent = findViewById<LinearLayout>(R.id.tutorial_content)!!
        tutorialContent.setRadius(ContextCompat.getColor(context, R.color.black_50),
                getImperativeUiDp(24).toFloat())
        tutorialLayout.setOnClickListener {
            clickedTutorial?.invoke()
        }

    }

    /**
     * A null coordinate leaves that axis unchanged, so x and y can be set independently.
     */
    fun setCoordinates(x: Float?, y: Float?) {
        x?.let {
            tutorialLayout.x = it
        }
        y?.let {
            tutorialLayout.y = it
        }
    }
}

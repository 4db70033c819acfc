/*
 * Tutorial hint made of a description text and up to three arrows, configured once from XML
 * attributes when the view is built. The init block inflates the layout, reads the arrow flags and
 * description, and sets each arrow's visibility. It also forwards taps on the inner root layout to
 * clickUnit.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.ext.localePref
import taxi.tap30.R

@StabilityInferred(parameters = 0)
class TutorialView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val rootLayout: RelativeLayout
    private val startBottomArrow: ImageView
    private val bottomArrow: ImageView
    private val topArrow: ImageView
    private val descriptionView: TextView
    private var showBottomArrow = false
    private var showStartArrow = false
    private var showTopArrow = false

    var clickUnit : (()->Unit)? = null

    init {
        inflate(context, R.layout.view_tutorial, this)
        rootLayout = findViewById<RelativeLayout>(R.id.layout_tutorialview_root)!!
        startBottomArrow = findViewById<ImageView>(R.id.imageview_tutorialview_startbottom)!!
        bottomArrow = findViewById<ImageView>(R.id.imageview_tutorialview_bottom)!!
        topArrow = findViewById<ImageView>(R.id.imageview_tutorialview_top)!!
        descriptionView = findViewById<TextView>(R.id.textview_tutorialview_description)!!

        // Attributes are read without a default style, so each arrow flag is false unless it is
        // set in XML.
        val styler = context.theme.obtainStyledAttributes(attrs, R.styleable.TutorialView, 0, 0)
        showBottomArrow = styler.getBoolean(R.styleable.TutorialView_arrow_bottom, false)
        showStartArrow = styler.getBoolean(R.styleable.TutorialView_arrow_start, false)
        showTopArrow = styler.getBoolean(R.styleable.TutorialView_arrow_top, false)
        val description = styler.getString(R.styleable.TutorialView_description)

        // A missing description attribute keeps whatever text the layout already has.
        description?.let { descriptionView.text = it }

        if (showBottomArrow) {
            bottomArrow.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the arrow's space in the layout, unlike the start arrow below, which
            // uses GONE and frees its space.
            bottomArrow.visibility = View.INVISIBLE
        }

        if (showStartArrow) {
            startBottomArrow.visibility = View.VISIBLE
            // The start arrow is turned by -90 degrees only when the value from localePref() is
            // "en". Any other value keeps the layout's rotation.
            val locale by localePref()
            if (locale == "en") {
                startBottomArrow.rotation = -90f
            }
        } else {
            startBottomArrow.visibility = View.GONE
        }

        if (showTopArrow) {
            topArrow.visibility = View.VISIBLE
        } else {
            topArrow.visibility = View.INVISIBLE
        }

        // Recycled only after all four attributes have been read, since a TypedArray must not be
        // read after recycling.
        styler.recycle()



        // Only taps on the inner root layout reach clickUnit, and a null clickUnit makes the tap
        // do nothing.
        rootLayout.setOnClickListener{
            clickUnit?.invoke()
        }

    }
}

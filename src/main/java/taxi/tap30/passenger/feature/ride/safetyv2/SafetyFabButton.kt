/*
 * A floating safety button made of an inflated card layout plus a small red dot that marks work in
 * progress. The label is shown when the button becomes visible and is animated away 2.5 seconds
 * later. After that first hide, becoming visible no longer shows the label, though calling
 * showText directly still does.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import core.ui.extension.gone
import core.ui.extension.visible
import safetybinding.SafetyFabLayoutBinding
import uiextensions.imperativeUiDp
import app.android.ext.goneAnimation
import app.android.ext.makeCompatible
import app.android.ext.visibleAnimation
import safety.R

public class SafetyFabButton @JvmOverloads public constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    private var textShown = false
    private var textHidden = false
    /**
     * Binds to child 0, which is the layout inflated in init; the dot view is added after it, so
     * it never takes that index.
     */
    private val safetyFabLayoutBinding by lazy { SafetyFabLayoutBinding.bind(getChildAt(0)) }

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.safety_fab_layout, this, true)
        // The dot is created in code and stays hidden until isInProgress(true) is called.
        addView(getImageDot())
        isClickable = true
        findViewById<View>(R.id.safetyFabDotImage).gone()
        safetyFabLayoutBinding.safetyFabCard.makeCompatible()
        // Clipping is turned off so child views can draw beyond their own bounds and into the
        // padding.
        clipChildren = false
        clipToPadding = false
        setPadding(
            16.imperativeUiDp,
            2.imperativeUiDp,
            16.imperativeUiDp,
            8.imperativeUiDp
        )

        // Assigning z stores its difference from the current elevation as translation Z. The 2dp
        // elevation set next adds to that value, which raises the dot in drawing order.
        findViewById<ImageView>(R.id.safetyFabDotImage).z = 0.9f
        ViewCompat.setElevation(
            findViewById<View>(R.id.safetyFabDotImage),
            2.imperativeUiDp.toFloat()
        )
    }

    private fun getImageDot(): ImageView {
        return ImageView(context).apply {
            layoutParams = LayoutParams(12.imperativeUiDp, 12.imperativeUiDp)
            setBackgroundResource(R.drawable.safety_red_dot_gray_border)
            id = R.id.safetyFabDotImage
        }
    }

    public fun squared() {
        safetyFabLayoutBinding.safetyFabCard.radius = 8.imperativeUiDp.toFloat()
    }

    public fun setText(text: String?) {
        safetyFabLayoutBinding.safetyFabText.text = text
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Shows the label only if it has not already been auto-hidden once.
        if (visibility == VISIBLE && textHidden.not()) {
            showText()
        }
    }

    public fun isInProgress(value: Boolean) {
        inProgress = value
        findViewById<ImageView>(R.id.safetyFabDotImage).visibility =
            if (inProgress) View.VISIBLE else View.GONE
    }

    private var inProgress = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (visibility == View.VISIBLE) {
            showText()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Wraps the listener so its callback always gets this button as the clicked view.
        super.setOnClickListener { l?.onClick(this@SafetyFabButton) }
    }

    public fun showText() {
        // Stops a second show and hide cycle from starting while the label is still up.
        if (textShown) {
            return
        }
        safetyFabLayoutBinding.safetyFabText.visibleAnimation(
            withScaleAnimation = false,
            onEnd = {
                safetyFabLayoutBinding.safetyFabText.visible()
            }
        )
        textShown = true
        // After 2500 ms the label animates out. textHidden then stops setVisibility from showing
        // it again, and resetting textShown lets showText run anew.
        this.postDelayed({
            safetyFabLayoutBinding.safetyFabText.goneAnimation(
                withScaleAnimation = false,
                onEnd = {
                    safetyFabLayoutBinding.safetyFabText.gone()
                }
            )
            textHidden = true
            textShown = false
        }, 2500)
    }
}

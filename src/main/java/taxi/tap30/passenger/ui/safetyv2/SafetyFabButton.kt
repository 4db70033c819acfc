/*
 * A clickable floating safety button that inflates its card layout, overlays a small red dot shown
 * only while in progress, and briefly reveals a text label. The label shows for 2.5 seconds when
 * the view starts visible (onFinishInflate) or becomes visible (setVisibility), then animates out.
 * Three flags coordinate this: isTextShown blocks overlapping reveals, wasHidden stops visibility
 * changes from re-showing the label after its first auto-hide, and inProgress drives the dot.
 */
package taxi.tap30.passenger.ui.safetyv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.android.ext.AndroidUiUtils
import app.android.ext.goneAnimation
import app.android.ext.makeCompatible
import app.android.ext.visibleAnimation
import app.ride.safety.SafetyFabBinding
import core.ui.extension.gone
import core.ui.extension.visible
import taxi.tap30.passenger.feature.ride.R

class SafetyFabButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var isTextShown = false
    private var inProgress = false
    private var wasHidden = false

    /**
     * Child 0 is the inflated layout's root because init adds it before the dot image; binding
     * lazily defers the lookup until first use.
     */
    private val viewBinding by lazy {
        SafetyFabBinding.bind(getChildAt(0))
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.safety_fab_layout, this, true)
        addView(getImageDot())

        isClickable = true
        // The dot starts hidden, and only isInProgress(true) shows it.
        findViewById<View>(R.id.safetyFabDotImage).gone()
        viewBinding.safetyFabCard.makeCompatible()
        // Turning clipping off lets the dot and the card shadow draw past the child and padding
        // bounds.
        clipChildren = false
        clipToPadding = false
        setPadding(
            AndroidUiUtils.getImperativeUiDp(16),
            AndroidUiUtils.getImperativeUiDp(2),
            AndroidUiUtils.getImperativeUiDp(16),
            AndroidUiUtils.getImperativeUiDp(8)
        )
        // Because z is set before elevation, translationZ becomes 0.9 px, and after the 2 dp
        // elevation the final z is 2 dp plus 0.9 px.
        findViewById<ImageView>(R.id.safetyFabDotImage).z = 0.9f
        ViewCompat.setElevation(
            findViewById(R.id.safetyFabDotImage),
            AndroidUiUtils.getImperativeUiDp(2).toFloat()
        )
    }

    private fun getImageDot(): ImageView {
        return ImageView(context).apply {
            layoutParams = LayoutParams(
                AndroidUiUtils.getImperativeUiDp(12),
                AndroidUiUtils.getImperativeUiDp(12),
            )
            setBackgroundResource(R.drawable.safety_red_dot_gray_border)
            id = R.id.safetyFabDotImage
        }
    }

    /**
     * Shows the label briefly, then hides it after a delay.
     */
    fun showTemporarily() {
        // Returning early while the label is up keeps a second call from posting another delayed
        // hide.
        if (isTextShown) return

        viewBinding.safetyFabText.visibleAnimation(false) {
            showText()
        }
        isTextShown = true

        // Auto-hide the text after 2.5 seconds
        postDelayed({
            hideTextAfterDelay()
        }, 2500)
    }

    /**
     * Stores the flag and toggles the dot: true makes it visible, and false sets it to GONE.
     */
    fun isInProgress(abc: Boolean) {
        inProgress = abc

        findViewById<ImageView>(R.id.safetyFabDotImage).visibility =
            if (inProgress) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Covers views inflated from XML that are already visible.
        if (visibility == VISIBLE) showTemporarily()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener {
            listener?.onClick(this)
        }
    }

    fun setText(text: String?) {
        viewBinding.safetyFabText.text = text
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Reveals the label only before the first auto-hide. Once wasHidden is true, showing the
        // view again leaves the label hidden.
        if (visibility == VISIBLE && !wasHidden) showTemporarily()
    }

    fun squared() {
        // Replaces the card's corner radius with 8 dp.
        viewBinding.safetyFabCard.radius = AndroidUiUtils.getImperativeUiDp(8).toFloat()
    }

    private fun showText() {
        viewBinding.safetyFabText.visible()
    }

    private fun hideTextAfterDelay() {
        viewBinding.safetyFabText.goneAnimation(false) {
            hideText()
        }
        // Set once and never cleared, so the setVisibility path stays off. Clearing isTextShown
        // still lets a direct showTemporarily call run again.
        wasHidden = true
        isTextShown = false
    }

    private fun hideText() {
        viewBinding.safetyFabText.gone()
    }
}

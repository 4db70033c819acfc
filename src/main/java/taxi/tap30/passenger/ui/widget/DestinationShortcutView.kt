/*
 * A map shortcut widget that pairs a floating action button with a text label and a close control,
 * configured from styled attributes. Taps on the container or the fab go through fabClickListener
 * to the listener given via setOnClickListener. While transformToCancel has cancel mode on, those
 * taps are dropped and only the close control's listener is reached, until revertFromCancel turns
 * the mode off. The label and close control fade in and out over 300 ms.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import app.bindings.OnMapShortcutBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ui.safeclick.setSafeOnClickListener
import widget.SimpleWidget
import taxi.tap30.passenger.R
import app.view.util.isNotNull
import app.view.util.ShowOnStartAnimationListener
import app.view.util.VisibilityAnimationListener

@SimpleWidget(layout = R.layout.widget_on_map_shortcut, attrName = "DestinationShortcutView")
class DestinationShortcutView : SimpleLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var iconResId: Int = 0

    private val fabButton: FloatingActionButton by lazy {
        viewBinding.widgetOnMapShortcutBtn
    }
    private val labelText: TextView by lazy {
        viewBinding.widgetOnMapShortcutLabel
    }
    private val closeView: View by lazy {
        viewBinding.widgetOnMapShortcutClose
    }
    private val viewBinding by lazy { OnMapShortcutBinding.bind(getChildAt(0)) }
    /**
     * While true, the default fabClickListener drops fab taps; transformToCancel sets it and
     * revertFromCancel clears it.
     */
    private var cancelMode: Boolean = false
    private var closeClickListener: View.OnClickListener? = null
    private var externalClickListener: View.OnClickListener? = null
    /**
     * Default handler; assigning a new one also removes the cancel-mode check and the forwarding
     * to externalClickListener.
     */
    var fabClickListener: View.OnClickListener = View.OnClickListener {
        if (!cancelMode && externalClickListener.isNotNull()) {
            externalClickListener!!.onClick(fabButton)
        }
    }

    fun animateFab(): ViewPropertyAnimator = fabButton.animate()

    fun hideLabel() {
        YoYo.with(Techniques.FadeOut)
            .duration(300)
            .withListener(VisibilityAnimationListener(labelText, true))
            .playOn(labelText)
    }

    /**
     * Index 0 is the icon, falling back to ic_marker; index 1 is the label, used both as the text
     * and as the fab's content description.
     */
    override fun applyAttributes(ta: TypedArray) {
        iconResId = ta.getResourceId(0, R.drawable.ic_marker)
        val labelString = ta.getString(1)
        labelText.text = labelString
        fabButton.setImageResource(iconResId)
        fabButton.contentDescription = labelString
    }

    override fun initializeView() {
        super.initializeView()
        findViewById<View>(R.id.mapOnMapShortcutClose)!!.setSafeOnClickListener {
            onCloseClicked()
        }

        // Container taps are routed through the fab, so they follow the same listener chain as
        // direct fab taps.
        findViewById<View>(R.id.mapShortcutContainer)!!.setSafeOnClickListener {
            onClick()
        }

        // Reads the current fabClickListener on each click so later replacements take effect
        fabButton.setOnClickListener {
            if (fabClickListener.isNotNull()) {
                fabClickListener.onClick(it)
            }
        }
        labelText.isSelected = true
    }

    fun onClick() {
        fabButton.performClick()
    }

    /**
     * Passes the fab, not the close view, as the clicked view; with no close listener stored,
     * nothing happens.
     */
    fun onCloseClicked() {
        if (closeClickListener.isNotNull()) {
            closeClickListener!!.onClick(fabButton)
        }
    }

    fun revertFromCancel() {
        if (cancelMode) {
            cancelMode = false
            YoYo.with(Techniques.FadeOut)
                .onEnd {
                    closeView.visibility = View.INVISIBLE
                }.duration(300)
                .playOn(closeView)
        }
        // Runs even outside cancel mode, so any stored close listener is always dropped.
        closeClickListener = null
    }

    /**
     * Stores the listener instead of attaching it to this layout, so it is reached only through
     * fabClickListener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        externalClickListener = listener
    }

    fun showLabel() {
        YoYo.with(Techniques.FadeIn)
            .duration(300)
            .withListener(ShowOnStartAnimationListener(labelText))
            .playOn(labelText)
    }

    /**
     * Rotates the close view 45 degrees and fades it in, making it visible as the fade starts; a
     * null listener leaves close taps doing nothing.
     */
    fun transformToCancel(closeListener: View.OnClickListener?) {
        cancelMode = true
        closeView.animate()
            .rotation(45f)
            .setDuration(300).start()
        closeView.contentDescription = getString(R.string.cancel)
        YoYo.with(Techniques.FadeIn)
            .onStart {
                closeView.visibility = View.VISIBLE
            }
            .duration(300)
            .playOn(closeView)
        closeClickListener = closeListener
    }
}

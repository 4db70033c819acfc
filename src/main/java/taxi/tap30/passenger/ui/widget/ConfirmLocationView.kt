/*
 * Drives a map overlay that moves between three modes: a row of destination shortcuts, a
 * full-width origin confirm button with a my-location button, and a destination confirm mode where
 * the shortcuts slide aside and the confirm button slides in beside them. The current mode lives
 * in state, and only the switchTo methods change it; dispatchState maps an integer from the
 * initState attribute or from callers onto those methods. Each switch reads the stored origin or
 * destination text, toggles the location button through locationEnabled and locationVisibility,
 * and picks its animation from the mode it leaves. Taps go to nullable listener properties, and a
 * pre-book reminder is kept as a time string that is shown only in origin mode.
 */
package taxi.tap30.passenger.ui.widget

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.android.ext.default
import app.android.ext.getParentHeight
import app.android.ext.getParentWidth
import app.android.ext.scale
import app.android.ext.setListener
import app.android.ext.setVisible
import app.android.ext.startDefault
import app.animation2.Easings
import app.util.ValueUtils
import app.view.util.AnimationEndListener
import app.view.util.AnimationStartListener
import app.view.util.ShowOnStartAnimationListener
import app.view.util.VisibilityAnimationListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import widget.SimpleWidget
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.R
import ui.safeclick.setSafeOnClickListener

@SimpleWidget(attrName = "ConfirmLocationView",
    layout = R.layout.view_confirm_location)
class ConfirmLocationView : SimpleLayout {


    companion object {
        /**
         * Tag for the debug logs written by switchToShortcuts and switchToConfirmOrigin.
         */
        private const val LOG_TAG = "OnMapConfirm"
    }

    /**
     * switchToConfirmOrigin shows the reminder whenever this is non-null, so it stays in effect
     * until clearPrebookInformation clears it.
     */
    var preBookedReservedTime: String? = null

    /**
     * Set only through setPreBookReminderClickedListener; the reminder's click handler invokes it,
     * so a tap before that setter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var onPreBookReminderClicked: () -> Unit


    /**
     * Each lookup runs once, on first access through the matching getter below, and the result is
     * cached; the !! throws if the id is not in the view tree at that moment.
     */
    private val confirmButtonLazy = lazy { findViewById<TextView>(R.id.confirmLocationTextView)!! }
    private val locationButtonLazy = lazy { findViewById<FloatingActionButton>(R.id.myLocationButton)!! }
    private val preBookReminderAreaLazy =
        lazy { findViewById<ConstraintLayout>(R.id.preBookReminderSection)!! }
    private val preBookTimeTextViewLazy =
        lazy { findViewById<TextView>(R.id.reminderTimeTextView)!! }
    private val shortcutsLayoutLazy =
        lazy { findViewById<ViewGroup>(R.id.shortcutsLayout)!! }


    /**
     * Values reported by state; dispatchState uses 1, 2 and 3 for origin, destination and
     * shortcuts instead of these ordinals.
     */
    enum class ConfirmMode {
        SHORTCUTS,
        CONFIRM_DEST,
        CONFIRM_ORIGIN
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private val confirmButton: TextView
        get() = confirmButtonLazy.value

    private val locationButton: FloatingActionButton
        get() = locationButtonLazy.value

    private val preBookReminderArea: ConstraintLayout
        get() = preBookReminderAreaLazy.value

    private val preBookTimeTextView: TextView
        get() = preBookTimeTextViewLazy.value

    private val shortcutsLayout: ViewGroup
        get() = shortcutsLayoutLazy.value


    /**
     * Starts as SHORTCUTS and changes only inside the switch methods; the text setters check it to
     * decide whether to update the button now or only store the text.
     */
    var state = ConfirmMode.SHORTCUTS
        private set

    // properties

    /**
     * Locations in shortcuts
     */
    var shortcutLocations: MutableSet<SmartLocation> = mutableSetOf()

    /**
     * The location button is shown only when this is true and locationVisibility is VISIBLE;
     * setting false hides it at once, and setting true shows it only if locationVisibility is
     * already VISIBLE.
     */
    internal var locationEnabled = true
        set(value) {
            field = value

            if (value == false) locationButton.hide()
            else if (locationVisibility == View.VISIBLE) locationButton.show()
        }

    /**
     * While locationEnabled is false the value is only recorded, and it takes effect when
     * locationEnabled becomes true; the switch methods set GONE for shortcut and destination modes
     * and VISIBLE for origin mode.
     */
    var locationVisibility = View.VISIBLE
        set(value) {
            field = value

            if (locationEnabled) {
                if (value == View.VISIBLE) locationButton.show()
                else locationButton.hide()
            }
        }

    /**
     * Read by switchToConfirmDest(Boolean), which requires it to be non-null.
     */
    private var confirmDestinationText: String? = null

    private var confirmOriginText: String? = null

    /**
     * Stores the text for the next switch into destination mode, and also rewrites the button at
     * once if that mode is already showing.
     */
    fun setConfirmDestinationText(confirmDestinationString: String) {
        confirmDestinationText = confirmDestinationString
        if (state == ConfirmMode.CONFIRM_DEST) {
            confirmButton.text = confirmDestinationString
            confirmButton.contentDescription = confirmDestinationString
        }
    }

    /**
     * Works like setConfirmDestinationText but for origin mode, whose switch reads this field
     * every time.
     */
    fun setConfirmOriginText(confirmOriginString: String) {
        confirmOriginText = confirmOriginString
        if (state == ConfirmMode.CONFIRM_ORIGIN) {
            confirmButton.text = confirmOriginString
            confirmButton.contentDescription = confirmOriginString
        }
    }

    /**
     * Animated by every switch method; when it is empty the loops do nothing and
     * switchToConfirmDest skips all of its layout-dependent work.
     */
    private var shortcuts: List<DestinationShortcutView> = mutableListOf()

    // callbacks

    var myLocationClickListener: (() -> Unit)? = null
    var confirmLocationClickListener: (() -> Unit)? = null
    var cancelClickListener: (() -> Unit)? = null
    /**
     * Invoked only when the origin-to-shortcuts slide ends, and cleared on detach.
     */
    var animEndListener: (() -> Unit)? = null


    /**
     * 1 selects origin, 2 destination with the destination text, and 3 shortcuts; any other number
     * leaves the mode unchanged.
     */
    fun dispatchState(state: Int) {
        when (state) {
            1 -> switchToConfirmOrigin()
            2 -> switchToConfirmDest()
            3 -> switchToShortcuts()
        }
    }

    /**
     * A missing initState reads as 3, so the view starts in shortcut mode unless the XML says
     * otherwise; missing texts fall back to the default string resources.
     */
    override fun applyAttributes(attributes: TypedArray) {
        confirmDestinationText =
            attributes.getString(R.styleable.ConfirmLocationView_confirmDestinationText) ?: getString(R.string.confirm_destination)
        confirmOriginText =
            attributes.getString(R.styleable.ConfirmLocationView_confirmOriginText) ?: getString(R.string.confirm_origin)
        dispatchState(attributes.getInteger(R.styleable.ConfirmLocationView_initState, 3))
    }

    override fun preInitialize() {
        clearSmartLocations()
    }

    override fun initializeView() {
        super.initializeView()
        findViewById<View>(R.id.confirmLocationTextView)!!.setSafeOnClickListener { onConfirmLocationClicked(it) }
        // The my-location button's handler goes to onConfirmClicked, which calls
        // myLocationClickListener, not confirmLocationClickListener.
        findViewById<View>(R.id.myLocationButton)!!.setSafeOnClickListener { onConfirmClicked() }

        // Sets both texts to the default resources, replacing any text stored in them before this
        // point.
        confirmDestinationText = getString(R.string.confirm_destination)
        confirmOriginText = getString(R.string.confirm_origin)
    }

    /**
     * Dropping the callback means an animation that finishes after detach only updates this view
     * and calls nothing outside it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animEndListener = null
    }


    fun clearSmartLocations() {
        setSmartLocations(emptyList())
    }


    fun setSmartLocations(smartLocations: List<SmartLocation>) {
    }

    /**
     * Changes only the visible label and not the stored origin or destination texts, so the next
     * mode switch replaces it.
     */
    fun setConfirmBtnText(confirmBtnText: String) {
        confirmButton.text = confirmBtnText
        confirmButton.contentDescription = confirmBtnText
    }

    /**
     * Chooses how to return to shortcuts from the mode being left; state becomes SHORTCUTS as soon
     * as the animations start, not when they end, and the pre-book reminder is hidden in every
     * case.
     */
    fun switchToShortcuts() {
        Log.d(LOG_TAG, "switchToShortcuts() called in state ${state}")

        when (state) {

            // From destination mode, each shortcut is restored, its fab rotates from 45 back to 0
            // degrees and it slides back to translationX 0, while the confirm button slides left
            // by its own width.
            ConfirmMode.CONFIRM_DEST -> {
                shortcuts.forEach {
                    it.revertFromCancel()
                    it.animateFab()
                        .rotation(0f)
                        .start()
                    it.showLabel()
                    it.animate()
                        .translationX(0f)
                        .setListener(null)
                        .start()
                }
                confirmButton.animate()
                    .translationX(-confirmButton.width.toFloat())
                    .setListener(VisibilityAnimationListener(confirmButton, true))
                    .start()
                shortcutsLayout.visibility = View.VISIBLE
                locationVisibility = View.GONE
            }


            // From origin mode the confirm button first drops by the parent's height over 300 ms;
            // only after that are the shortcuts shown, reset without animation and grown from
            // scale 0 to 1, and then animEndListener is called.
            ConfirmMode.CONFIRM_ORIGIN -> {

                locationVisibility = View.GONE
                confirmButton.animate()
                    .translationY(
                        getParentHeight(confirmButton)
                            .toFloat()
                    )
                    .setInterpolator(Easings.defaultEasing() as TimeInterpolator)
                    .setDuration(300)
                    .setListener(
                        AnimationEndListener {

                            shortcutsLayout.visibility = View.VISIBLE
                            shortcuts.forEach {
                                it.revertFromCancel()
                                it.animateFab()
                                    .rotation(0f)
                                    .setDuration(0)
                                    .start()
                                it.showLabel()
                                it.translationX = 0f
                                it.scaleX = 0f
                                it.scaleY = 0f
                                it.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(300)
                                    .start()
                            }
                            animEndListener?.invoke()
                        }
                    )
                    .start()

            }

            else -> {
                // Already in shortcut mode: the same resets happen with no animation, and the
                // confirm button becomes INVISIBLE.
                shortcuts.forEach {
                    it.revertFromCancel()
                    it.animateFab()
                        .rotation(0f)
                        .setDuration(0)
                        .start()
                    it.showLabel()
                    it.translationX = 0f
                }
                shortcutsLayout.visibility = View.VISIBLE
                locationVisibility = View.GONE
                confirmButton.visibility = View.INVISIBLE
            }

        }
        state = ConfirmMode.SHORTCUTS

        hidePreBookReminder()
    }

    /**
     * true picks the destination text and false the origin text; the chosen field must be non-null
     * or the !! below throws.
     */
    fun switchToConfirmDest(confirmText: Boolean = true) {
        var text = if (confirmText) confirmDestinationText
        else confirmOriginText

        switchToConfirmDest(text!!)

    }

    fun hidePreBookReminder() {
        preBookReminderArea.setVisible(false)
    }

    /**
     * The mode is set at once, but the shortcut motion and the confirm button's text, width and
     * slide wait until the first shortcut has a width; with no shortcuts those steps never run and
     * only the visibility changes below happen.
     */
    fun switchToConfirmDest(text: String) {
        if (shortcuts.isEmpty()) clearSmartLocations()
        state = ConfirmMode.CONFIRM_DEST

        val startMargin = getDim(R.dimen.startMargin)
        val gap = getDim(R.dimen.confirm_moving_button_circle_gap)

        // Each shortcut's fab turns to 45 degrees, its label hides, and it moves to its collapsed
        // X plus one fab size; as each of these animations starts, the last shortcut is turned
        // into the cancel control wired to onCancelClicked.
        if (shortcuts.isNotEmpty()) whenLaidOut(shortcuts[0]) {
            shortcuts.forEachIndexed { index, shortcut ->
                shortcut.animateFab()
                    .rotation(45f)
                    .start()
                shortcut.hideLabel()

                shortcut.animate()
                    .translationX(
                        getCollapsedBtnTargetX(shortcut, index) + shortcut.getDim(R.dimen.fab_default_size)
                    )
                    .setListener(AnimationStartListener {
                        ValueUtils.last(shortcuts).transformToCancel { onCancelClicked() }
                    })
                    .start()
                shortcut.bringToFront()
            }
            animateConfirmButtonWidth(startMargin, gap)
            confirmButton.text = text
            confirmButton.translationY = 0f
            confirmButton.contentDescription = text
        }
        shortcutsLayout.visibility = View.VISIBLE
        locationVisibility = View.GONE
        hidePreBookReminder()
    }

    /**
     * Sizes the confirm button to the width left beside the collapsed shortcuts and slides it in
     * from the left. For example, a view width of 1080 with startMargin 48 and gap 24 gives 1008,
     * so the button becomes 1008 wide and starts at translationX -1008 before animating to 0.
     */
    fun animateConfirmButtonWidth(startMargin: Int, gap: Int) {

        val width = this.width
        val calculatedWidth = width - startMargin - gap

        setConfirmButtonWidth(calculatedWidth)

        // moves the button out of view before sliding it back in
        confirmButton.translationX = -calculatedWidth.toFloat()

        // animate translation to initial spot
        confirmButton.animate()
            .setListener(ShowOnStartAnimationListener(confirmButton))
            .translationX(0f)
            .start()
    }

    /**
     * Returns the translationX that moves a shortcut from its centred spot toward the end side.
     * For example, with parent width 400, shortcut width 100, end margin 16 and a default X of 150
     * for index 1 of 3 shortcuts, the result is 400 - 100 - 16 - 150 + 2 = 136.
     */
    fun getCollapsedBtnTargetX(view: View, index: Int): Float {
        return (getParentWidth(view) - view.width - getDim(R.dimen.confirm_collapsed_button_end_margin) -
                calculateDefaultX(index) + (shortcuts.size - index)).toFloat()
    }

    /**
     * Gives the X of a shortcut when the row is centred in shortcutsLayout. For example, 3
     * shortcuts 100 wide with margin 10 span 320 in a 400-wide layout, leaving a bound of 40, so
     * index 1 sits at 40 + 100 + 10 = 150. It reads the first shortcut's width, so at least one
     * shortcut must exist.
     */
    fun calculateDefaultX(index: Int): Int {
        val size = ValueUtils.len(shortcuts)
        val margin = getDim(R.dimen.destinationButtonMargin)
        val shortcutsLayoutWidth = shortcutsLayout.width

        val btnWidth = ValueUtils.first(shortcuts).width
        val btnsWidth = size * btnWidth + (size - 1) * margin

        val bound = (shortcutsLayoutWidth - btnsWidth) / 2

        return bound + btnWidth * index + index * margin
    }

    /**
     * A zero width counts as not yet laid out. A non-zero width runs the function at once;
     * otherwise it waits through global layout passes until the width is non-zero, runs once and
     * removes the listener. If the observer is not alive, the function does not run.
     */
    fun whenLaidOut(view: View, function: () -> Unit) {
        if (view.width != 0) {
            function()
            return
        }

        if (view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.width == 0) return

                    function()

                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }



    /**
     * Reached from the my-location button's click handler.
     */
    internal fun onConfirmClicked() {
        myLocationClickListener?.invoke()
    }


    fun onCancelClicked() {
        cancelClickListener?.invoke()

    }

    /**
     * Must be called before the reminder can be tapped; see onPreBookReminderClicked.
     */
    fun setPreBookReminderClickedListener(onClicked: () -> Unit) {
        onPreBookReminderClicked = onClicked
    }

    /**
     * Clearing the time as well as hiding the reminder stops the next switchToConfirmOrigin from
     * showing it again.
     */
    fun clearPrebookInformation() {
        hidePreBookReminder()
        preBookedReservedTime = null
    }

    internal fun onConfirmLocationClicked(v: View) {
        confirmLocationClickListener?.invoke()
    }

    /**
     * Restores the full-width confirm button with the origin text and shows the location button;
     * the reminder reappears if a pre-book time is stored.
     */
    fun switchToConfirmOrigin() {
        Log.d(LOG_TAG, "switchToConfirmOrigin() called from ${state}")

        resetConfirmButtonLayout()

        confirmButton.translationX = 0f
        confirmButton.visibility = View.VISIBLE
        locationVisibility = View.VISIBLE
        confirmButton.text = confirmOriginText
        confirmButton.contentDescription = confirmOriginText
        // Leaving shortcut mode is animated: each shortcut shrinks to 0 before the shortcuts
        // layout goes GONE, and the button slides to translationY 0 and fades in over 500 ms. From
        // the other modes the change is immediate.
        if (state == ConfirmMode.SHORTCUTS) {
            shortcuts.forEach {

                it.animate().scale(0f).setListener(AnimationEndListener {
                    shortcutsLayout.visibility = View.GONE
                }).startDefault()
            }
            confirmButton.animate()
                .translationY(0f)
                .setListener(null)
                .startDefault()
            YoYo.with(Techniques.FadeIn)
                .default(500)
                .playOn(confirmButton)
        } else {
            shortcutsLayout.visibility = View.GONE
            confirmButton.translationY = 0f
        }
        state = ConfirmMode.CONFIRM_ORIGIN

        preBookedReservedTime?.let {
            showPreBookReminderButton(it)
        }
    }

    /**
     * Undoes the width set by setConfirmButtonWidth by restoring MATCH_PARENT and the origin
     * margins; the cast requires the button's parent to be a CoordinatorLayout, or it throws
     * ClassCastException.
     */
    fun resetConfirmButtonLayout() {

        (confirmButton
            .layoutParams
                as CoordinatorLayout.LayoutParams).apply {
            rightMargin = getDim(R.dimen.confirm_origin_horizontal_margin)
            leftMargin = getDim(R.dimen.confirm_origin_horizontal_margin)
            bottomMargin = getDim(R.dimen.destinationPassengerView_confirmOrigin_bottomMargin)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the params back is what makes the button request a layout with the new
            // values.
            confirmButton.layoutParams = this
        }
    }

    /**
     * Assigning the params back makes the new width take effect on the next layout pass.
     */
    private fun setConfirmButtonWidth(width: Int) {

        confirmButton.layoutParams =
            confirmButton.layoutParams.apply {
                this.width = width
            }
    }

    /**
     * The time and click handler are always stored, but the reminder is shown only in origin mode;
     * in any other mode switchToConfirmOrigin shows it later. The time is inserted into the
     * prebooked_trip_reminder_time string.
     */
    fun showPreBookReminderButton(time: String) {
        preBookReminderArea.setOnClickListener { onPreBookReminderClicked.invoke() }
        this.preBookedReservedTime = time
        if (state == ConfirmMode.CONFIRM_ORIGIN) {
            preBookReminderArea.setVisible(true)
            preBookTimeTextView
                .text = preBookTimeTextView.context.getString(R.string.prebooked_trip_reminder_time, preBookedReservedTime)
        }
    }
}

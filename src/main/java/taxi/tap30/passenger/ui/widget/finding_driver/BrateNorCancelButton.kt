/*
 * Wraps a layout holding a button and a circular spinner. It drives them from the State passed to
 * handleState, which sets the label, the enabled flag and the spinner's visibility, and connects
 * taps to the lambda stored by onClickListener. Child views are found by id lazily, on first use.
 * Set the lambda before any non-Loading state can be tapped.
 */
package taxi.tap30.passenger.ui.widget.finding_driver

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import ui.safeclick.setSafeOnClickListener
import widget.SimpleWidget
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.widget.SimpleLayout

@SimpleWidget(layout = 2131558874)
open class BrateNorCancelButton : SimpleLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * Each lookup runs once, on first access; the !! makes a missing id throw NullPointerException
     * at that moment rather than at construction.
     */
    val circularProgressBar: ProgressBar by lazy { findCircularProgressBar() }
    val button: Button by lazy { findButton() }
    val rootLayout: View by lazy { findRootLayout() }

    var changed = false

    var currentState: State = State.Start

    /**
     * Assigning the same value is ignored, and only a real change sets changed; startTime below
     * follows the same rule.
     */
    var duration = 0L
        set(value) {
            if (value == field) return
            changed = true
            field = value
        }

    /**
     * Read only when the button is tapped, so a tap before onClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onclickListener: () -> Unit

    var startTime = 0L
        set(value) {
            if (value == field) return
            changed = true
            field = value
        }

    override fun initializeView() {
        super.initializeView()
    }

    override fun applyAttributes(array: TypedArray) {}

    private fun findButton(): Button = findViewById<Button>(R.id.cancel_button)!!

    private fun findCircularProgressBar(): ProgressBar = findViewById<ProgressBar>(R.id.circular_progress_bar)!!

    /**
     * The enabled state lives on the inner button, so isEnabled and setEnabled report and change
     * the button, not this layout.
     */
    override fun isEnabled(): Boolean = button.isEnabled

    override fun setEnabled(value: Boolean) {
        button.isEnabled = value
    }

    private fun findRootLayout(): View = findViewById<View>(R.id.button_finding_driver_hide_layout)!!

    enum class State {
        Loading,

        Finding,

        /**
         * ride is requestable
         */
        NotFound,

        /**
         * ride is not requestable
         */
        NotFound_Cannot_Request,

        Stop,

        Start
    }

    /**
     * Loading keeps whatever listener was installed before. Every other state installs a new
     * safe-click listener that reads onclickListener at tap time, so a later onClickListener call
     * takes effect without another handleState.
     */
    private fun updateClickListener(state: State) {
        when (state) {
            State.Loading -> {}
            else -> button.setSafeOnClickListener {
                onclickListener.invoke()
            }
        }
    }

    /**
     * currentState is assigned last, so it still holds the previous state while the views are
     * being updated.
     */
    fun handleState(state: State) {
        updateClickListener(state)
        updateViewsForState(state)
        currentState = state
    }

    private fun updateViewsForState(state: State) {
        when (state) {
            State.Finding -> {
                circularProgressBar.visibility = View.INVISIBLE
                button.text = getString(2132017685)
                button.isEnabled = true
            }
            State.NotFound,
            State.NotFound_Cannot_Request -> {
                circularProgressBar.visibility = View.INVISIBLE
                button.text = getString(2132018028)
                button.isEnabled = true
                clearStatus()
            }

            State.Loading -> {
                circularProgressBar.visibility = View.VISIBLE
                button.text = ""
                button.isEnabled = false
                clearStatus()
            }

            // Stop only hides the spinner, leaving the label and enabled flag as the previous
            // state set them; Start changes nothing at all.
            State.Stop -> {
                circularProgressBar.visibility = View.INVISIBLE
                clearStatus()
            }

            State.Start -> {
                // no op
            }
        }
    }

    fun showLoading() {
        handleState(State.Loading)
    }

    fun clearStatus() {
        return
    }

    fun onClickListener(listener: () -> Unit) {
        onclickListener = listener
    }
}

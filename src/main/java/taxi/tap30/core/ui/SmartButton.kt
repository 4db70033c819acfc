/*
 * Extends MaterialButton with a Status (Disable, Loading, Enable) and an optional rule that
 * enables the button only when every watched EditText holds text. The button is its own
 * TextWatcher and its own platform click listener. Outside click listeners are collected in a list
 * and called from onClick, and in one-time mode the button disables itself after a click.
 * Construction sets a default corner radius, applies attributes (which enable the Primary style),
 * then calls disableMode, so every new button starts disabled. Each status assignment is reported
 * to a single optional listener.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import app.ui.view.dp
import app.ui.view.getColorFromTheme
import taxi.tap30.passenger.core.R

class SmartButton : MaterialButton, TextWatcher, View.OnClickListener {
    /**
     * Filled by enableDetectorListener. While it is empty, updateEnabledState changes nothing.
     */
    private var editTexts: Array<out EditText> = emptyArray()
    private var oneTimeClickable = false
    /**
     * Created in init. setOnClickListener and onClick dereference it with !!, so they rely on init
     * having run.
     */
    private var clickListeners: ArrayList<OnClickListener>? = null
    private var statusListener: StatusChangeListener? = null
    /**
     * The listener is told on every assignment, even when the value repeats, so calling
     * disableMode twice reports Disable twice.
     */
    var status = Status.Disable
        set(value) {
            field = value
            if (statusListener != null) statusListener!!.onStatusChanged(value)
        }
    /**
     * The last style given to setBackground. updateEnabledState reuses it when it re-enables the
     * button.
     */
    var background = BackgroundStyle.Primary
        private set

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


    enum class BackgroundStyle {
        Primary, Secondary, Inverse
    }

    enum class Status {
        Disable, Loading, Enable
    }

    interface StatusChangeListener {
        fun onStatusChanged(status: Status?)
    }

    private fun setStyle(backgroundStyle: BackgroundStyle) {
        when (backgroundStyle) {
            // Primary and Inverse both get colorOnPrimary text on secondary_button_background.
            // Secondary gets colorPrimary text on primary_button_background.
            BackgroundStyle.Primary, BackgroundStyle.Inverse -> {
                setTextColor(context.getColorFromTheme(R.attr.colorOnPrimary))
                setBackgroundResource(R.drawable.secondary_button_background)
            }
            BackgroundStyle.Secondary -> {
                setTextColor(context.getColorFromTheme(R.attr.colorPrimary))
                setBackgroundResource(R.drawable.primary_button_background)
            }
        }
    }

    /**
     * Example: with fields "a" and "", the second one disables the button and returns. With "a"
     * and "b", the button is enabled using the stored background.
     */
    fun updateEnabledState() {
        if (editTexts.isNotEmpty()) {
            for (et in editTexts) {
                val text = et.text.toString()
                if (text.isEmpty()) {
                    disableMode()
                    return
                }
            }
            enableMode(background)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    /**
     * Runs after each edit to any watched field.
     */
    override fun afterTextChanged(editable: Editable) {
        updateEnabledState()
    }

    private fun obtainStyledAttributes(
        context: Context,
        attrs: AttributeSet?,
        styleable: IntArray
    ): TypedArray? {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val array = obtainStyledAttributes(
            context,
            attrs,
            R.styleable.SmartButton
        ) ?: return
        // The finally block recycles the array even if reading an attribute throws.
        try {
            setOneTimeClickable(
                array.getBoolean(
                    R.styleable.SmartButton_justOneClickable,
                    false
                )
            )

            // Always index 0, so the button is enabled with the Primary style. No attribute
            // selects another style.
            val bgStyle = indexOfMode(BackgroundStyle.Primary)
            enableMode(modeFromIndex(bgStyle))
        } finally {
            array.recycle()
        }
    }

    /**
     * The index order is Primary, Inverse, Secondary, which differs from the enum's declaration
     * order. Any other index throws IllegalArgumentException.
     */
    private fun modeFromIndex(backgroundStyle: Int): BackgroundStyle {
        return when (backgroundStyle) {
            0 -> BackgroundStyle.Primary
            1 -> BackgroundStyle.Inverse
            2 -> BackgroundStyle.Secondary
            else -> throw IllegalArgumentException()
        }
    }

    fun disableMode() {
        isClickable = false
        isEnabled = false
        status = Status.Disable
    }

    /**
     * After this, updateEnabledState does nothing until enableDetectorListener is called again.
     */
    fun dispose() {
        for (et in editTexts) {
            et.removeTextChangedListener(this)
        }
        editTexts = emptyArray()
    }

    private fun indexOfMode(backgroundStyle: BackgroundStyle): Int {
        return when (backgroundStyle) {
            BackgroundStyle.Primary -> 0
            BackgroundStyle.Inverse -> 1
            BackgroundStyle.Secondary -> 2
        }
    }

    /**
     * The state is computed once, before any watcher is attached, so it reflects the fields'
     * current text straight away.
     */
    fun enableDetectorListener(vararg editTexts: EditText) {
        this.editTexts = editTexts
        if (editTexts.isNotEmpty()) {
            updateEnabledState()
            for (et in editTexts) {
                et.addTextChangedListener(this)
            }
        }
    }

    /**
     * Called without an argument, this applies Inverse rather than the stored style.
     */
    fun enableMode(background: BackgroundStyle = BackgroundStyle.Inverse) {
        setBackground(background)
        isClickable = true
        isEnabled = true
        status = Status.Enable
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The 5dp radius applies only when nothing set a radius, that is, when it is still 0.
        if (cornerRadius == 0) cornerRadius = 5.dp
        applyAttributes(
            context,
            attrs
        )
        // Overrides the Enable status that applyAttributes just set.
        disableMode()
        // The list must exist before the next call, because setOnClickListener adds any
        // non-SmartButton listener to it.
        clickListeners = ArrayList()
        setOnClickListener(this)
    }

    fun loadingMode() {
        isClickable = false
        isEnabled = false
        status = Status.Loading
    }

    /**
     * Listeners run in the order they were added. A disabled view receives no clicks, so a
     * one-time button stays silent until something enables it again.
     */
    override fun onClick(view: View) {
        for (clickListener in clickListeners!!) {
            clickListener.onClick(view)
        }
        if (oneTimeClickable) disableMode()
    }

    /**
     * Restyles the button without touching status, clickability or the enabled flag.
     */
    fun setBackground(value: BackgroundStyle) {
        background = value
        setStyle(value)
    }

    // The button itself is the real listener; other listeners are collected and called from onClick
    override fun setOnClickListener(l: OnClickListener?) {
        // Passing null does nothing, so a listener cannot be cleared this way.
        if (l == null) {
            return
        }
        // Only a SmartButton takes the platform listener slot. In init that is this button, which
        // keeps onClick as the dispatcher.
        if (l is SmartButton) {
            super.setOnClickListener(l)
            return
        }
        // Duplicates are kept, so a listener added twice runs twice per click.
        clickListeners!!.add(l)
    }

    fun setOneTimeClickable(oneTimeClickable: Boolean) {
        this.oneTimeClickable = oneTimeClickable
    }

    /**
     * Holds one listener, and setting another replaces it.
     */
    fun setStatusChangeListener(listener: StatusChangeListener) {
        statusListener = listener
    }

    companion object
}

/*
 * Wraps a MaterialButton and a ProgressBar in a frame so the button's label can be swapped for a
 * spinner while work runs. Each constructor inflates the fixed layout into this frame, reads the
 * text attribute, then calls onInit; the button and progress bar are found lazily after that.
 * showLoading saves the current label in buttonText, clears it, tints and shows the spinner and
 * disables the button, while hideLoading and enable put a non-blank saved label back and re-enable
 * it.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import com.google.android.material.button.MaterialButton
import taxi.tap30.passenger.R
import app.ui.view.getColorFromAttr

class LoadableButton : FrameLayout {
    /**
     * Holds the last label given to setText or saved by showLoading; hideLoading writes it back
     * only when it is not blank.
     */
    private var buttonText = ""

    private val button by lazy { findButton() }
    private val progressBar by lazy { findProgressBar() }

    private val layoutId get() = 2131558872

    private fun findProgressBar(): ProgressBar {
        return findViewById<ProgressBar>(R.id.progressbar_loadable)!!
    }

    private fun findButton(): MaterialButton {
        return findViewById<MaterialButton>(R.id.button_loadable)!!
    }

    /**
     * Runs during init after inflation, so setText can reach the lazily found button; a missing or
     * null string leaves the label as inflated.
     */
    private fun loadTextAttribute(typedArray: TypedArray?) {
        typedArray?.apply {
            getString(0)?.let { text ->
                setText(text)
            }
        }
    }

    private fun setButtonClickListener(loadableButton: LoadableButton, listener: OnClickListener?) {
        loadableButton.button.setOnClickListener(listener)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init(context, attrs)
    }

    fun onInit() {}

    fun enable() {
        hideLoading()
        setButtonEnabled(true)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LoadableButton,
            0,
            0,
        )
        // Recycling in finally returns the TypedArray even if applying the text throws.
        try {
            loadTextAttribute(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    fun setButtonEnabled(enabled: Boolean) {
        // Changes both the frame's clickability and the inner button's enabled flag, so the pair
        // always matches.
        this.isClickable = enabled
        button.isEnabled = enabled
    }

    fun hideLoading() {
        if (!buttonText.isBlank()) {
            button.text = buttonText
        }
        progressBar.visibility = View.GONE
        setButtonEnabled(true)
    }

    fun setCornerRadius(radius: Int) {
        button.cornerRadius = radius
    }

    fun inflateLayout(context: Context, @LayoutRes res: Int) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(res, this, true)
    }

    fun init(context: Context, attributeSet: AttributeSet?) {
        // Inflation has to come first because readAttributes may call setText, whose lazy button
        // lookup needs the inflated child.
        inflateLayout(context, layoutId)
        readAttributes(context, attributeSet)
        onInit()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes to the inner button, not the frame, and it is attached only when the
        // posted runnable runs, so clicks before then reach no listener.
        post { setButtonClickListener(this@LoadableButton, listener) }
    }

    fun setText(value: String) {
        this.buttonText = value
        button.text = buttonText;
    }

    fun showLoading() {
        // Only a non-blank label is saved, so a second showLoading call finds the text already
        // cleared and keeps the label saved by the first call.
        if (button.getText().isNotBlank()) {
            buttonText = button.getText().toString();
            button.text = "";
        }
        progressBar.visibility = View.VISIBLE;
        val drawable = progressBar.indeterminateDrawable;
        // SRC_IN replaces the spinner's colors with the theme's colorOnPrimary and keeps the
        // drawable's alpha.
        drawable.setColorFilter(
            context.theme.getColorFromAttr(com.google.android.material.R.attr.colorOnPrimary),
            PorterDuff.Mode.SRC_IN,
        );
        setButtonEnabled(false);
    }
}

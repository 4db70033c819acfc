/*
 * A clickable view that swaps its label for a progress bar while work is running. The label comes
 * from the buttonText attribute, or the cancel-ride string if that attribute is absent. Each click
 * goes through a companion helper to the single listener stored by setOnSubmitClick. showLoading
 * and hideLoading switch clickability and which child is visible.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import databinding.CancelRideLoadableButtonBinding
import taxi.tap30.passenger.R

class CancelRideLoadableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Lazy because its child exists only after inflate runs in init; the first access is the label
     * assignment below.
     */
    private val viewBinding: CancelRideLoadableButtonBinding by lazy { bindViewBinding(this) }

    /**
     * Holds one listener; a later setOnSubmitClick replaces it, and while it is null, clicks do
     * nothing.
     */
    private var submitClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.cancel_ride_loadable_button, this)

        val styleAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CancelRideLoadableButton,
            defStyle,
            0
        )

        viewBinding.buttonTextView.text =
            styleAttributes.getString(R.styleable.CancelRideLoadableButton_buttonText)
                ?: context.resources.getString(R.string.cancel_ride)

        // Recycled right after the text is read; the typed array must not be used after this.
        styleAttributes.recycle()

        // The whole layout is the touch target; showLoading blocks it by clearing clickable and
        // enabled.
        setOnClickListener { view -> handleClick(this, view) }
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        this.submitClickListener = clicked
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        viewBinding.buttonTextView.isVisible = true
        viewBinding.buttonProgressbar.isVisible = false
    }

    fun showLoading() {
        isClickable = false
        isEnabled = false
        viewBinding.buttonTextView.isGone = true
        viewBinding.buttonProgressbar.isVisible = true
    }

    companion object {
        /** Click handlers */

        private fun handleClick(button: CancelRideLoadableButton, view: View) {
            button.submitClickListener?.invoke()
        }

        /** Bindings */

        private fun bindViewBinding(button: CancelRideLoadableButton): CancelRideLoadableButtonBinding {
            // Assumes the inflated layout's root is this view's first child.
            return CancelRideLoadableButtonBinding.bind(button.getChildAt(0))
        }
    }
}

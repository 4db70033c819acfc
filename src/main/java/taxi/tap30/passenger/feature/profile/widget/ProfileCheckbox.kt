package taxi.tap30.passenger.feature.profile.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.view.DimensionUtils.getColorFromTheme
import app.android.ext.setVisible
import vh0.R
import y80.R.styleable
import androidx.core.content.ContextCompat

/**
 * Row like view for managing single checkboxes in the profile screen,
 * it also manages its own loading state only for the checkbox part.
 */
class ProfileCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val imageView: ImageView
    private val checkBox: CheckBox
    private val loadingView: ProgressBar

    /**
     * Title text of the row.
     */
    var title: String = ""
        set(value) {
            field = value
            titleView.text = value
        }

    /**
     * Property initializers run before this block, and the initial "" for title skips the setter.
     * titleView must therefore be found before any title assignment, since the setter writes to
     * it.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_profile_checkbox, this, true)

        titleView = findViewById<TextView>(R.id.profile_checkbox_title_view)!!
        imageView = findViewById<ImageView>(R.id.profile_checkbox_image)!!
        checkBox = findViewById<CheckBox>(R.id.profile_checkbox)!!
        // The row always starts unchecked, whatever the inflated layout declares.
        checkBox.isChecked = false

        loadingView = findViewById<ProgressBar>(R.id.profile_checkbox_loading)!!

        // Setting attributes defined in [attrs]
        context.obtainAttributes(
            attrs,
            styleable.ProfileCheckbox
        )?.apply {
            try {
                // Without an android:text attribute the title stays "". Assigning through the
                // setter also updates titleView.
                title = getString(styleable.ProfileCheckbox_android_text) ?: title
                // Without an image attribute the resource id is 0, which leaves the image view
                // without a drawable.
                imageView.setImageResource(
                    getResourceId(
                        styleable.ProfileCheckbox_image,
                        0
                    )
                )
            } finally {
                // The typed array must be recycled even if reading an attribute throws.
                recycle()
            }
        }

        // Toggle the state by clicking on the row,
        // beware that the click listener will always be
        // executed regardless of the receiver being enabled.
        titleView.setOnClickListener(onRowClick(this))
    }

    /**
     * Whether the checkbox is toggled on.
     */
    var isChecked: Boolean
        get() {
            return checkBox.isChecked
        }
        set(value) {
            pendingChecked = value
            checkBox.isChecked = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner checkbox from being toggled directly while the row is disabled.
        checkBox.isEnabled = enabled
    }

    /**
     * Sets a listener to invoke when checked state changes.
     *
     * @param onCheckedChangeListener Invoked when checkbox's checked state changes
     * while the receiver is enabled, except for changes
     * made silently through [setToggle].
     *
     */
    fun setOnCheckChangedListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        // Replaces any earlier listener. The wrapper drops changes made during a silent setToggle
        // and changes made while the row is disabled.
        checkBox.setOnCheckedChangeListener { view, isChecked ->
            dispatchCheckChanged(
                this,
                onCheckedChangeListener,
                view,
                isChecked
            )
        }
    }

    /**
     * Toggles the appearance state of the checkbox.
     *
     * @param checked Checkbox toggle mode.
     * @param changesTint Changes the color of checkbox icon
     * to indicate the state as tinted (checked)
     * or normal (unchecked).
     * @param silently Whether to change the state without
     * notifying the check changed listener.
     */
    fun setToggle(checked: Boolean, changesTint: Boolean = false, silently: Boolean = true) {
        // The tag must be set before the state change, because the change listener runs
        // synchronously inside isChecked's setter. A non-silent call clears the tag so the
        // listener fires.
        if (silently) checkBox.tag = "isLoading" else checkBox.tag = null
        checkBox.isChecked = checked
        // Cleared right away, so later user clicks on the checkbox reach the listener again.
        if (silently) checkBox.tag = null

        if (changesTint) {
            val color = if (checked) {
                // The tint is applied only when changesTint is true, as it is for a title click.
                getColorFromTheme(context, R.attr.colorPrimary)
            } else {
                ContextCompat.getColor(context, R.color.colorButtonDisabled)
            }
            imageView.setColorFilter(color)
        }
    }

    private var loading: Boolean = false

    /**
     * Toggles the loading state,
     * hides [checkBox] & shows [loadingView] simultaneously.
     *
     * @param showLoading Whether to show loading view.
     */
    fun toggleLoading(showLoading: Boolean) {
        // Skips repeated calls with the same state, so running fades are not restarted.
        if (loading == showLoading) return
        loading = showLoading

        // Each view starts from the opposite alpha. The 200 ms fades then always cover the full
        // 0–1 range, even when a previous fade was cut short.
        loadingView.alpha = if (showLoading) 0f else 1f
        checkBox.alpha = if (showLoading) 1f else 0f

        // Animate view Alpha
        loadingView.setVisible(showLoading)
        checkBox.setVisible(showLoading.not())
        loadingView.animate()
            .alpha(if (showLoading) 1f else 0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
        checkBox.animate()
            .alpha(if (showLoading) 0f else 1f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    // Last value given to [isChecked]'s setter.
    private var pendingChecked: Boolean = false

    /**
     * Callers must recycle the returned array, as the init block does in finally.
     */
    private fun Context.obtainAttributes(attributeSet: AttributeSet?, attr: IntArray): TypedArray? =
        obtainStyledAttributes(attributeSet, attr, 0, 0)

    companion object {

        // Method used to intercept the click.
        private fun onRowClick(checkbox: ProfileCheckbox) =
            { _: View ->
                if (checkbox.isEnabled) {
                    // silently keeps its default of true here, so a toggle from a title click
                    // never reaches the listener set through setOnCheckChangedListener.
                    checkbox.setToggle(
                        !checkbox.checkBox.isChecked,
                        changesTint = true
                    )
                }
            }

        // Method used to intercept the change handled by [checkbox].
        private fun dispatchCheckChanged(
            self: ProfileCheckbox,
            listener: CompoundButton.OnCheckedChangeListener,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // If [setToggle] IS NOT executed, then the tag is null,
            // If [setToggle] IS executed, we don't need the listener to be called.
            if (buttonView?.tag == null && self.isEnabled) {
                // The tag is null only outside a silent setToggle.
                listener.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}

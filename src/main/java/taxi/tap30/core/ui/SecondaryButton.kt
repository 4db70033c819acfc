/*
 * Wraps a MaterialButton and a ProgressBar, inflated from view_secondary_button, in a
 * ConstraintLayout built like PrimaryButton. Tap30Button attributes are applied at construction,
 * enabled state is mirrored to the inner button, and clicks are wrapped so they are ignored while
 * disabled or loading. Color attributes here are read as resource ids and resolved through
 * ContextCompat. showLoading clears only the label, so the icon stays visible beside the spinner.
 * isEnable toggles state without recoloring anything.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.ui.view.dp
import app.ui.view.getDrawableCompat
import taxi.tap30.passenger.core.R

class SecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val progressBar: ProgressBar by lazy {
        findLoadingProgressBar()
    }
    val secondaryButtonLoadingProgressBar
        get() = progressBar
    /**
     * Resolved lazily, so it is only valid after the inflate call in init.
     */
    private val materialButton: MaterialButton by lazy {
        findMaterialButton()
    }
    val secondaryButtonMaterialButton
        get() = materialButton
    /**
     * Non-null with an empty default. A button built without a text attribute therefore gets an
     * empty label back when loading ends.
     */
    var text: String = ""
        set(value) {
            field = value
            secondaryButtonMaterialButton?.text = value
        }
    var icon: Drawable? = null
        set(value) {
            field = value
            secondaryButtonMaterialButton?.icon = value
        }
    /**
     * Set only in showLoading and read by the click wrapper.
     */
    private var loading: Boolean = false

    /**
     * Enabled state held when loading starts or isEnable is called, restored when loading ends.
     */
    private var enabledBeforeLoading: Boolean = true

    init {
        // Must run before any attribute step, because those all reach the children through the
        // lazy lookups.
        inflate(context, R.layout.view_secondary_button, this)

        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Tap30Button, 0, 0)

        array?.let {
            //text
            it.getString(R.styleable.Tap30Button_android_text)?.let {
                text = it
                secondaryButtonMaterialButton.text = it
                // When an icon is also present, the icon step below runs later and replaces this
                // padding with 4dp.
                secondaryButtonMaterialButton.iconPadding = 8.dp
            }
            //mainGravity
            val gravity = it.getInt(
                R.styleable.Tap30Button_android_gravity,
                -1
            )
            // -1 is the absent default, and in that case the inflated gravity is kept.
            if (gravity != -1) secondaryButtonMaterialButton.gravity = gravity

            //iconGravity
            val iconGravity = it.getInt(
                R.styleable.Tap30Button_iconGravity,
                -1
            )
            if (iconGravity != -1) secondaryButtonMaterialButton.iconGravity = iconGravity

            //text color
            val textColor = it.getResourceId(
                R.styleable.Tap30Button_android_textColor,
                -1
            )
            // getResourceId returns the -1 default for a literal color value that is not a
            // resource reference, so only color resources take effect here.
            if (textColor != -1)
                secondaryButtonMaterialButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        textColor
                    )
                )


            //icon color
            val iconColor = it.getResourceId(R.styleable.Tap30Button_iconColor, -1)
            // The resolved color is wrapped so the icon keeps the same tint in every state.
            if (iconColor != -1) secondaryButtonMaterialButton.iconTint =
                ColorStateList.valueOf(ContextCompat.getColor(context, iconColor))

            //icon
            val icon = it.getResourceId(
                R.styleable.Tap30Button_android_icon,
                -1
            )

            if (icon != -1) {
                context.getDrawableCompat(
                    icon
                )?.let { iconRes ->
                    this.icon = iconRes
                    secondaryButtonMaterialButton.icon = iconRes
                    // Overrides the 8dp text padding, so a button with both text and icon ends up
                    // with 4dp.
                    secondaryButtonMaterialButton.iconPadding = 4.dp
                }
            }
        }
        // Recycled only after every attribute has been read.
        array?.recycle()

        // Leaves taps and focus to the inner MaterialButton.
        isClickable = false
        isFocusable = false
    }

    /**
     * Forward enable and clickable state to internal button
     */
    fun isEnable(isEnable: Boolean) {
        // Changes only enabled and clickable state on both views. No colors are set here.
        isEnabled = isEnable
        enabledBeforeLoading = isEnable
        secondaryButtonMaterialButton.apply {
            setEnabled(isEnable)
            setClickable(isEnable)
        }
    }


    /**
     * Forward enable state to internal button
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner button matched with this view's isEnabled, which the click wrapper
        // checks.
        secondaryButtonMaterialButton.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The callback receives the inner button as its view. With null, the wrapper never calls
        // anything.
        secondaryButtonMaterialButton.setOnClickListener {
            // Clicks are ignored while this view is disabled or loading
            if (isEnabled && l != null && !loading) l.onClick(
                secondaryButtonMaterialButton
            )
        }
    }

    fun showLoading(isLoading: Boolean) {
        // The icon is left in place. Turning off isEnabled also disables the inner button through
        // the override.
        secondaryButtonLoadingProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        secondaryButtonMaterialButton.text = if (isLoading) "" else this.text
        if (isLoading && !this.loading) enabledBeforeLoading = isEnabled
        isEnabled = if (isLoading) false else enabledBeforeLoading
        isClickable = !isLoading
        this.loading = isLoading
    }

    /**
     * Both ids must exist in view_secondary_button, because the results are used as non-null.
     */
    private fun findLoadingProgressBar(): ProgressBar {
        return findViewById<ProgressBar>(R.id.secondaryButtonLoadingProgressBar)!!
    }

    private fun findMaterialButton(): MaterialButton {
        return findViewById<MaterialButton>(R.id.secondaryButtonMaterialButton)!!
    }
}

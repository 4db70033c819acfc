/*
 * Wraps a MaterialButton and a ProgressBar, inflated from view_primary_button, in a
 * ConstraintLayout that reads Tap30Button attributes once at construction and copies them onto the
 * inner button. The outer view never takes clicks or focus itself. It keeps its enabled state in
 * step with the inner button, and it wraps the caller's click listener so that the listener runs
 * only when the view is enabled and not loading. showLoading swaps the label and icon for the
 * spinner and later restores them from the text and icon properties, so callers must set those
 * through this class for the restore to work. isEnable also recolors the inner button from theme
 * attributes.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.ui.view.dp
import app.ui.view.getColorFromTheme
import app.ui.view.getDrawableCompat
import taxi.tap30.passenger.core.R

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up on first access with findViewById, so it resolves only after the inflate call at
     * the start of init.
     */
    private val materialButton: MaterialButton by lazy {
        findMaterialButton()
    }
    val primaryButtonMaterialButton
        get() = materialButton
    private val progressBar: ProgressBar by lazy {
        findLoadingProgressBar()
    }
    val primaryButtonLoadingProgressBar
        get() = progressBar

    /**
     * Holds the label that showLoading puts back after clearing the inner button's text. Setting
     * it also updates the inner button.
     */
    var text: String? = null
        set(value) {
            field = value
            primaryButtonMaterialButton?.text = value
        }
    /**
     * Holds the icon that showLoading puts back after removing it from the inner button.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            primaryButtonMaterialButton?.icon = value
        }
    /**
     * Changed only by showLoading. The click wrapper checks it, so clicks are dropped during
     * loading even if the view is enabled again in the meantime.
     */
    private var loading: Boolean = false
    private var enabledBeforeLoading: Boolean = true

    init {
        // Must come first, because every attribute step below goes through the lazy lookups of the
        // inflated children.
        inflate(context, R.layout.view_primary_button, this)
        // Input goes to the inner MaterialButton rather than to this container.
        isClickable = false
        isFocusable = false

        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Tap30Button, 0, 0)

        //text
        array.getString(R.styleable.Tap30Button_android_text)?.let {
            text = it
            primaryButtonMaterialButton.text = it
            // The 8dp icon padding is applied only when a text attribute is present.
            primaryButtonMaterialButton.iconPadding = 8.dp
        }

        //mainGravity
        val gravity = array.getInt(
            R.styleable.Tap30Button_android_gravity,
            -1
        )
        // -1 is the default returned when the attribute is absent, and in that case the inflated
        // gravity stays.
        if (gravity != -1) primaryButtonMaterialButton.gravity = gravity

        //buttonHeight
        val height = array.getDimension(
            R.styleable.Tap30Button_buttonHeight,
            0f
        )

        // When the height is 0 (absent), the inflated layout params stay. Otherwise they are
        // replaced with a match-parent width and the pixel height truncated by toInt, so 48.7f
        // becomes 48.
        if (height != 0f) {
            primaryButtonMaterialButton.layoutParams =
                ConstraintLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    height.toInt()
                )
        }

        //iconGravity
        val iconGravity = array.getInt(
            R.styleable.Tap30Button_iconGravity,
            -1
        )
        if (iconGravity != -1) primaryButtonMaterialButton.iconGravity = iconGravity

        //icon
        val icon = array.getResourceId(
            R.styleable.Tap30Button_android_icon,
            -1
        )
        // -1 means no icon attribute. A drawable that resolves to null is skipped too.
        if (icon != -1) {
            context.getDrawableCompat(
                icon
            )?.let {
                this.icon = it
                primaryButtonMaterialButton.icon = it
            }
        }

        //minWidth
        primaryButtonMaterialButton.minWidth = array.getLayoutDimension(
            R.styleable.Tap30Button_android_minWidth,
            0
        )

        //button color
        val buttonColor = array.getColor(
            R.styleable.Tap30Button_buttonColor,
            -1
        )
        if (array.hasValue(R.styleable.Tap30Button_buttonColor))
            setButtonColor(buttonColor)

        //button icon color
        val buttonIconColor = array.getColor(
            R.styleable.Tap30Button_iconColor,
            -1
        )
        if (array.hasValue(R.styleable.Tap30Button_iconColor))
            setButtonIconColor(buttonIconColor)

        //content description
        array.getString(R.styleable.Tap30Button_android_contentDescription)?.let {
            primaryButtonMaterialButton.contentDescription = it
        }

        array.recycle()
    }

    /**
     * The value is a color int already resolved by getColor, not a resource id. It is applied as a
     * plain background color.
     */
    private fun setButtonColor(colorRes: Int) {
        primaryButtonMaterialButton.setBackgroundColor(colorRes)
    }

    /**
     * A single-color ColorStateList gives the same tint in every state.
     */
    private fun setButtonIconColor(colorRes: Int) {
        primaryButtonMaterialButton.iconTint = ColorStateList.valueOf(colorRes)
    }

    /**
     * Forward enable state and also change button style
     */
    fun isEnable(isEnable: Boolean) {
        // Goes through the setEnabled override, so both views change. The inner button then takes
        // colorPrimary and colorButtonTextPrimary when enabled, or colorDisabledBackground and
        // colorTextDisabled when disabled.
        isEnabled = isEnable
        enabledBeforeLoading = isEnable
        primaryButtonMaterialButton.apply {
            backgroundTintList = ColorStateList.valueOf(
                context.getColorFromTheme(
                    if (isEnable) R.attr.colorPrimary
                    else R.attr.colorDisabledBackground
                )
            )
            setTextColor(
                context.getColorFromTheme(
                    if (isEnable) R.attr.colorButtonTextPrimary
                    else R.attr.colorTextDisabled
                )
            )
            setEnabled(isEnabled)
            setClickable(isEnable)
        }
    }


    /**
     * Forward enable state to internal button
     */
    override fun setEnabled(enabled: Boolean) {
        // Keeps this view's isEnabled, which the click wrapper reads, matched with the inner
        // button.
        super.setEnabled(enabled)
        primaryButtonMaterialButton.isEnabled = enabled
    }

    /**
     * The listener is attached to the inner button, and it receives that button as its view.
     * Passing null installs a wrapper that does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        primaryButtonMaterialButton.setOnClickListener {
            // Clicks are ignored while this view is disabled or loading
            if (isEnabled && l != null && !loading)
                l.onClick(primaryButtonMaterialButton)
        }
    }

    fun showLoading(isLoading: Boolean) {
        // Example: text "Pay" shows "" with no icon while loading, then "Pay" and its icon again
        // once loading ends.
        primaryButtonLoadingProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        primaryButtonMaterialButton.text = if (isLoading) "" else this.text
        primaryButtonMaterialButton.icon = if (isLoading) null else icon
        // Disabling here also disables the inner button through the override.
        if (isLoading && !loading) enabledBeforeLoading = isEnabled
        isEnabled = !isLoading && enabledBeforeLoading
        isClickable = !isLoading
        this.loading = isLoading
    }

    /**
     * Both ids must exist in view_primary_button, because the result is used as non-null.
     */
    private fun findLoadingProgressBar(): ProgressBar {
        return findViewById<ProgressBar>(R.id.primaryButtonLoadingProgressBar)!!
    }

    private fun findMaterialButton(): MaterialButton {
        return findViewById<MaterialButton>(R.id.primaryButtonMaterialButton)!!
    }
}

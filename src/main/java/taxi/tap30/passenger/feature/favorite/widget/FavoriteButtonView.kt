/*
 * A compound button that inflates its own layout, then applies optional XML attributes for the
 * icon, its background, the title and a tools icon. Later calls such as setTitle, setDrawable or
 * activeButton change the same child views through a binding created lazily on the inflated root.
 * The binding is first used after inflate, so the root child exists when bind runs. The title
 * getter and titleTextView let callers read the current title or reach its view directly.
 */
package taxi.tap30.passenger.feature.favorite.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import ui.safeclick.setSafeOnClickListener
import databinding.ViewFavoriteButtonBinding
import favorite.R
import resources.dp
import resources.getColorFromAttr
import views.load
import views.setVisible
import core.ui.extension.visible

class FavoriteButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Binds to the first child, so any access must come after inflate has added the layout.
     */
    private val viewBinding by lazy { ViewFavoriteButtonBinding.bind(getChildAt(0)) }

    init {
        inflate(context, R.layout.view_favorite_button, this)
        // Attributes absent from XML leave the layout's own defaults untouched; the typed array is
        // recycled once reading ends.
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.FavoriteButtonView,
            0, 0
        )?.also {
            // A resource id of 0 means the attribute was not set, so takeIf turns it into null and
            // the icon is left as the layout defines it.
            val drawable =
                it.getResourceId(R.styleable.FavoriteButtonView_drawable, 0).takeIf { id ->
                    id != 0
                }
            if (drawable != null) viewBinding.favoriteButtonIconImageView.setImageResource(drawable)
            val background = it.getDrawable(R.styleable.FavoriteButtonView_drawableBackground)
            if (background != null) viewBinding.favoriteButtonIconImageView.background = background
            val buttonTitle = it.getString(R.styleable.FavoriteButtonView_titleText)
            if (buttonTitle != null) viewBinding.favoriteButtonTitleTextView.text = buttonTitle
            val showTools = it.getBoolean(R.styleable.FavoriteButtonView_showTools, false)
            viewBinding.favoriteButtonToolsImageView.setVisible(showTools)
            // When a tools drawable is given, the tools icon is shown even if showTools is false.
            val toolsDrawable =
                it.getResourceId(R.styleable.FavoriteButtonView_toolsDrawable, 0).takeIf { id ->
                    id != 0
                }
            if (toolsDrawable != null) {
                viewBinding.favoriteButtonToolsImageView.setImageResource(toolsDrawable)
                viewBinding.favoriteButtonToolsImageView.visible()
            }
        }?.recycle()
    }

    val title: String?
        get() = viewBinding.favoriteButtonTitleTextView.text?.toString()

    val titleTextView: TextView
        get() = viewBinding.favoriteButtonTitleTextView

    /**
     * Marks the container activated for state-based drawables and switches the title between the
     * theme's active accent color and its normal title color.
     */
    fun activeButton(value: Boolean) {
        viewBinding.favoriteButtonContainerConstraintLayout.isActivated = value
        viewBinding.favoriteButtonTitleTextView.setTextColor(
            if (value) context.theme.getColorFromAttr(R.attr.colorAccentActive)
            else context.theme.getColorFromAttr(R.attr.colorTitle)
        )
    }

    fun loadIcon(url: String) {
        viewBinding.favoriteButtonIconImageView.load(url, 32.dp)
    }

    fun setContainerHeight(height: Int) {
        val params = viewBinding.favoriteButtonContainerConstraintLayout.layoutParams
        params.height = height
        viewBinding.favoriteButtonContainerConstraintLayout.layoutParams = params
    }

    /**
     * Null hides the icon; a non-null id shows it and sets the image.
     */
    fun setDrawable(@DrawableRes drawable: Int?) {
        viewBinding.favoriteButtonIconImageView.setVisible(drawable != null)
        if (drawable != null) viewBinding.favoriteButtonIconImageView.setImageResource(drawable)
    }

    fun setOnToolsClickListener(onClick: () -> Unit) {
        viewBinding.favoriteButtonToolsImageView.setSafeOnClickListener { onClick.invoke() }
    }

    fun setTitle(title: String) {
        viewBinding.favoriteButtonTitleTextView.text = title
    }

    fun setToolsDrawable(@DrawableRes drawable: Int?) {
        viewBinding.favoriteButtonToolsImageView.setVisible(drawable != null)
        if (drawable != null) viewBinding.favoriteButtonToolsImageView.setImageResource(drawable)
    }

    /**
     * The size is for the image alone and padding is added on top, so a size of 24 with 4 padding
     * on each side gives a 32 by 32 view.
     */
    fun setToolsIconSize(size: Int) {
        val params = viewBinding.favoriteButtonToolsImageView.layoutParams
        params.height = size + viewBinding.favoriteButtonToolsImageView.run {
            paddingTop + paddingBottom
        }
        params.width = size + viewBinding.favoriteButtonToolsImageView.run {
            paddingLeft + paddingRight
        }
        viewBinding.favoriteButtonToolsImageView.layoutParams = params
    }

    fun setTitleColor(color: Int) {
        viewBinding.favoriteButtonTitleTextView.setTextColor(color)
    }
}

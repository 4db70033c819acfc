/*
 * Compound button view that inflates its layout into itself and sets the icon, icon background,
 * title and an optional tools icon from XML attributes when it is built. After that, callers
 * change the same child views through the setters. The lazily created binding reads child 0, so it
 * only works once init has inflated the layout. activeButton switches both the container's
 * activated state and the title colour. The size setters change layout params in place and assign
 * them back so the new size takes effect.
 */
package taxi.tap30.passenger.feature.favorite.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import taxi.tap30.passenger.feature.favorite.R
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.feature.favorite.databinding.ViewFavoriteButtonBinding
import app.android.ext.load
import app.android.ext.setVisible
import app.ui.view.getColorFromAttr
import app.ui.view.dp
import core.ui.extension.visible

class FavoriteButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The inflated layout is this view's first child.
    private val viewBinding: ViewFavoriteButtonBinding by lazy { ViewFavoriteButtonBinding.bind(getChildAt(0)) }

    init {
        // Inflation must come first, because every viewBinding access below binds to the child
        // this call adds.
        inflate(context, R.layout.view_favorite_button, this)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FavoriteButtonView,
            0,
            0
        )

        a?.let {
            val drawable = it.getResourceId(R.styleable.FavoriteButtonView_drawable, 0)
            // A resource id of 0 means the attribute was not set, so the layout's own image is
            // kept.
            if (drawable != 0) {
                viewBinding.favoriteButtonIconImageView.setImageResource(drawable)
            }

            it.getDrawable(R.styleable.FavoriteButtonView_drawableBackground)?.let { drawableBackground ->
                viewBinding.favoriteButtonIconImageView.background = drawableBackground
            }

            val titleText = it.getString(R.styleable.FavoriteButtonView_titleText)
            if (titleText != null) {
                viewBinding.favoriteButtonTitleTextView.text = titleText
            }

            // The tools icon is hidden unless showTools is true.
            val showTools = it.getBoolean(R.styleable.FavoriteButtonView_showTools, false)

            viewBinding.favoriteButtonToolsImageView.setVisible(showTools)

            val toolsDrawable = it.getResourceId(R.styleable.FavoriteButtonView_toolsDrawable, 0)

            // Setting a tools drawable makes the icon visible even when showTools is false or
            // missing.
            if (toolsDrawable != 0) {
                viewBinding.favoriteButtonToolsImageView.setImageResource(toolsDrawable)
                viewBinding.favoriteButtonToolsImageView.visible()
            }
        }
        // The typed array is recycled only after every attribute has been read.
        a?.recycle()
    }

    /**
     * Active state uses the colorAccentActive theme colour for the title, and inactive uses
     * colorTitle, so calling this replaces any colour set with setTitleColor.
     */
    fun activeButton(isActive: Boolean) {
        viewBinding.favoriteButtonContainerConstraintLayout.isActivated = isActive

        viewBinding.favoriteButtonTitleTextView.setTextColor(
            if (isActive) context.theme.getColorFromAttr(R.attr.colorAccentActive)
            else context.theme.getColorFromAttr(R.attr.colorTitle)
        )
    }

    fun getTitle(): String? {
        return viewBinding.favoriteButtonTitleTextView.text?.toString()
    }

    fun getTitleTextView(): TextView {
        return viewBinding.favoriteButtonTitleTextView
    }

    fun loadIcon(url: String) {
        // The URL is loaded together with a value of 32 dp converted to pixels.
        viewBinding.favoriteButtonIconImageView.load(
            url,
            32.dp
        )
    }

    fun setContainerHeight(size: Int) {
        viewBinding.favoriteButtonContainerConstraintLayout.layoutParams
            .also {
                it.height = size
                viewBinding.favoriteButtonContainerConstraintLayout.layoutParams = it
            }
    }

    /**
     * Passing null hides the icon but keeps its previous image, so a later non-null id shows the
     * new one.
     */
    fun setDrawable(@DrawableRes resId: Int?) {
        viewBinding.favoriteButtonIconImageView.setVisible(resId != null)
        resId?.let { viewBinding.favoriteButtonIconImageView.setImageResource(it) }
    }

    fun setOnToolsClickListener(onClick: () -> Unit) {
        viewBinding.favoriteButtonToolsImageView.setSafeOnClickListener { onClick() }
    }

    fun setTitle(title: String) {
        viewBinding.favoriteButtonTitleTextView.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        viewBinding.favoriteButtonTitleTextView.setTextColor(color)
    }

    /**
     * Null hides the tools icon; a non-null id shows it with that image.
     */
    fun setToolsDrawable(@DrawableRes resId: Int?) {
        viewBinding.favoriteButtonToolsImageView.setVisible(resId != null)
        resId?.let { viewBinding.favoriteButtonToolsImageView.setImageResource(it) }
    }

    /**
     * size is the icon content in pixels, and padding is added on each side; for example, size 24
     * with 4 px padding on every side gives 32 by 32.
     */
    fun setToolsIconSize(size: Int) {
        viewBinding.favoriteButtonToolsImageView.let {
            it.layoutParams.let { params ->
                params.width =
                    (size + it.paddingLeft + it.paddingRight)
                params.height = (size + it.paddingTop + it.paddingBottom)
                viewBinding.favoriteButtonToolsImageView.layoutParams = params
            }
        }
    }
}

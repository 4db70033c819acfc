/*
 * Provides a map label made of an image and a text bubble. The text sits on the image's right or
 * left side, chosen by where the label lands on screen. On creation, the view inflates its layout,
 * forces left-to-right layout, and fades in over 100 ms. setLabel fills in the text, image, tint,
 * corners and elevation. updatePosition then moves the whole view so the image's horizontal center
 * sits on the given screen point, and swaps the text side near the screen edges. Both text views
 * always hold the same text and description, so switching sides needs no further update.
 */
package map3

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.google.android.material.card.MaterialCardView
import app.ui.view.getDp
import app.ui.view.getColorFromTheme
import core.ui.extension.gone
import core.ui.extension.visible
import taxi.tap30.passenger.shared.R

class MapLocationLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val labelRight: TextView
    private val labelLeft: TextView
    private val labelImage: ImageView
    private val cardView: MaterialCardView
    private val innerLayout: View

    init {
        inflate(context, R.layout.view_map_location_label, this)
        labelRight = findViewById<TextView>(R.id.labelRight)!!
        labelLeft = findViewById<TextView>(R.id.labelLeft)!!
        labelImage = findViewById<ImageView>(R.id.labelImageView)!!
        cardView = findViewById<MaterialCardView>(R.id.cardView)!!
        innerLayout = findViewById<View>(R.id.cardViewInnerLayout)!!
        // Forcing LTR keeps labelRight and labelLeft on their named sides in right-to-left
        // locales.
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
        alpha = 0f
        // The animator writes alpha on each frame, and the setAlpha override passes that value to
        // the children.
        ValueAnimator.ofFloat(0f, 1f).setDuration(100).apply {
            addUpdateListener { alpha = it.animatedValue as Float }
        }.start()
        labelRight.visibility = VISIBLE
        labelLeft.visibility = GONE
    }

    /**
     * Alpha is copied onto each child as well as the container.
     */
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        labelImage.alpha = alpha
        cardView.alpha = alpha
        labelLeft.alpha = alpha
        labelRight.alpha = alpha
    }

    fun setLabel(
        text: String,
        labelContent: String?,
        @DrawableRes imageRes: Int,
        isCircular: Boolean,
        @ColorInt colorInt: Int?,
        icon: Drawable? = null,
        type: ImageView.ScaleType? = null,
        radius: Int? = null,
        elevationVisible: Boolean = true,
        labelMargin: Boolean = true
    ) {
        labelRight.text = text
        labelLeft.text = text
        // When labelContent is null, the previous content description is kept.
        if (labelContent != null) {
            val description = context.getString(R.string.selected_location_content_description, text, labelContent)
            labelRight.contentDescription = description
            labelLeft.contentDescription = description
        }

        // A given icon drawable takes precedence over imageRes.
        if (icon != null) {

            labelImage.setImageDrawable(icon)

        } else {
            labelImage.setImageResource(imageRes)
        }

        if (type != null) {
            labelImage.scaleType = type
        }

        colorInt?.let {
            labelImage.setColorFilter(it)
        }

        labelImage.visibility = VISIBLE

        val labelPadding: Int = if (labelMargin) getDp(4) else 0
        labelImage.setPadding(labelPadding, labelPadding, labelPadding, labelPadding)

        cardView.setCardBackgroundColor(
            context.getColorFromTheme(
                R.attr.colorBackground
            )
        )

        // Passing true does not restore elevation that an earlier call set to 0.
        if (!elevationVisible) {
            this.cardView.cardElevation = 0f
        }

        // An explicit radius wins. Otherwise the corners are 16dp when circular and 2dp when not.
        this.cardView.radius = (radius ?: if (!isCircular) getDp(2) else getDp(16)).toFloat()

        invalidate()
    }

    /**
     * The listener goes to the inner card layout, not this frame, and that layout is clickable
     * only while a listener is set.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        innerLayout.setOnClickListener(l)
        innerLayout.isClickable = l != null
    }

    /**
     * @param locationOnScreen
     * @param newImageColor : need to change the color of label image by updating position of label
     */
    fun updatePosition(locationOnScreen: Point, newImageColor: Int? = null) {
        val rightValueVisible = labelRight.visibility == VISIBLE
        // An 8dp margin is kept from the right edge.
        val screenWidth = this.context.resources.displayMetrics.widthPixels - getDp(8)
        val newPosition =
            Point(locationOnScreen.x - (labelImage.left + labelImage.width / 2), locationOnScreen.y - getDp(16))
        translationX = newPosition.x.toFloat()
        translationY = newPosition.y.toFloat()
        // The text flips to the left when it would cross that margin. For example, with x 900,
        // text 200 and image 40, the total is 1140, which goes past a 1080-pixel limit. The text
        // flips back to the right once the label comes within 8dp of the left edge. Widths are 0
        // before layout, so the first call may not flip.
        if (rightValueVisible && newPosition.x + labelRight.width + labelImage.width > screenWidth) {
            labelRight.gone()
            labelLeft.visible()
        } else if (!rightValueVisible && newPosition.x - labelImage.width < getDp(8)) {
            labelRight.visible()
            labelLeft.gone()
        }

        newImageColor?.let {
            labelImage.setColorFilter(it)
        }

    }


    companion object {
        fun create(
            context: Context,
            text: String,
            @DrawableRes imageRes: Int,
            isCircular: Boolean,
            radius: Int? = null,
            labelContent: String? = null
        ): MapLocationLabelView {
            // colorInt is null here, so no tint is applied.
            val view = MapLocationLabelView(context)
            view.setLabel(text, labelContent, imageRes, isCircular, null, radius = radius)
            return view
        }

    }
}

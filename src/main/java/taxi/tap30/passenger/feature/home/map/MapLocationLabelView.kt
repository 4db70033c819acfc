/*
 * Builds a map marker view: an icon inside a card with one text label on its right or left,
 * inflated from a layout. The view fades in over 100 ms when it is created. setLabel sets the
 * text, the icon and the card style. updatePosition moves the view by translation so the icon's
 * horizontal center sits on a given screen point, and it switches the label to the other side near
 * the screen edges. Alpha and click listeners set on this view are passed on to its children.
 */
package taxi.tap30.passenger.feature.home.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat

import com.google.android.material.card.MaterialCardView

import app.ui.view.getColorFromTheme
import app.ui.view.getDp

import core.ui.extension.gone
import core.ui.extension.visible

import home.R

class MapLocationLabelView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rightLabel: TextView
    private val leftLabel: TextView
    private val iconView: ImageView
    private val cardView: MaterialCardView
    private val cardInnerLayout: View

    init {
        View.inflate(context, R.layout.view_map_location_label, this)

        // Each lookup uses !!, so a layout missing any of these ids throws during construction.
        rightLabel = findViewById<TextView>(R.id.labelRight)!!
        leftLabel = findViewById<TextView>(R.id.labelLeft)!!
        iconView = findViewById<ImageView>(R.id.labelImageView)!!
        cardView = findViewById<MaterialCardView>(R.id.cardView)!!
        cardInnerLayout = findViewById<View>(R.id.cardViewInnerLayout)!!

        // Layout direction is fixed to LTR so the left and right labels are not mirrored under a
        // right-to-left locale; updatePosition reasons about them in plain screen pixels.
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)

        // The view starts fully transparent, and the animator raises alpha from 0 to 1 over 100
        // ms. Each step goes through the overridden setAlpha.
        alpha = 0F
        ValueAnimator.ofFloat(0F, 1F).setDuration(100).run {
            addUpdateListener {
                alpha = it.animatedValue as Float
            }
            start()
        }

        // The right label is the one shown at first; updatePosition moves between the two.
        rightLabel.visibility = View.VISIBLE
        leftLabel.visibility = View.GONE
    }

    // The same alpha value is also set directly on the icon, the card and both labels.
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)

        iconView.setAlpha(alpha)
        cardView.setAlpha(alpha)
        leftLabel.setAlpha(alpha)
        rightLabel.setAlpha(alpha)
    }

    // Both labels get the text, so either one can be shown after a side switch. A drawable, if
    // given, is used instead of the resource id. scaleType and colorFilter change only when they
    // are non-null, so earlier values otherwise stay.
    fun setLabel(
        text: String,
        @DrawableRes drawableResourceId: Int,
        isRidePreviewMarker: Boolean,
        isRound: Boolean,
        @ColorInt colorFilter: Int?,
        drawable: Drawable? = null,
        scaleType: ImageView.ScaleType? = null,
        radius: Int? = null,
        hasShadow: Boolean = true,
        hasIconPadding: Boolean = true,
    ) {
        rightLabel.text = text
        leftLabel.text = text

        if (drawable != null) {
            iconView.setImageDrawable(drawable)
        } else {
            iconView.setImageResource(drawableResourceId)
        }

        if (scaleType != null) {
            iconView.scaleType = scaleType
        }

        if (colorFilter != null) {
            iconView.setColorFilter(colorFilter)
        }
        iconView.visibility = View.VISIBLE

        // Either 4 dp of padding on every side of the icon, or none at all.
        val padding = if (hasIconPadding) getDp(4) else 0
        iconView.setPadding(
            padding,
            padding,
            padding,
            padding,
        )

        @ColorInt val backgroundColor = context.getColorFromTheme(R.attr.colorBackground)
        cardView.setCardBackgroundColor(backgroundColor)
        // A false hasShadow sets elevation to zero; a true value leaves the current elevation as
        // it is.
        if (!hasShadow) cardView.cardElevation = 0F
        // An explicit radius in pixels takes priority. Without one, a round card gets 16 dp and
        // any other card gets 2 dp.
        cardView.radius = (radius ?: getDp(if (isRound) 16 else 2)).toFloat()

        invalidate()
    }

    // The listener goes to the inner card layout, which is clickable only while a listener is set.
    override fun setOnClickListener(l: View.OnClickListener?) {
        cardInnerLayout.setOnClickListener(l)
        cardInnerLayout.isClickable = l != null
    }

    fun updatePosition(
        locationOnScreen: Point,
        @ColorInt colorFilter: Int? = null,
    ) {
        val isRightLabelVisible = rightLabel.visibility == View.VISIBLE

        // The right-hand limit lies 8 dp inside the screen width; for example, 1080 px at 3x
        // density gives 1056.
        val maxMarkerRight = context.resources.displayMetrics.widthPixels - getDp(8)
        // The icon center's offset inside this view is subtracted, and the view is raised by 16
        // dp. For example, a point at x=500 with the icon at left 0 and width 40 gives
        // translationX 480.
        val targetPosition =
            Point(
                locationOnScreen.x - (iconView.left + iconView.width / 2),
                locationOnScreen.y - getDp(16),
            )

        translationX = targetPosition.x.toFloat()
        translationY = targetPosition.y.toFloat()

        // Switch the label to the other side when it would leave the screen
        val isRightLabelOnLeft =
            isRightLabelVisible &&
                targetPosition.x + rightLabel.width + iconView.width > maxMarkerRight
        val isLeftLabelOnLeft =
            !isRightLabelVisible && targetPosition.x - iconView.width < getDp(8)

        // The check uses the label visible when the call starts and widths from the last layout.
        // For example, x 900 plus label 150 plus icon 60 gives 1110, which is over 1056, so the
        // label moves left. It moves back right once x minus the icon width falls under 8 dp.
        if (isRightLabelOnLeft) {
            rightLabel.gone()
            leftLabel.visible()
        } else if (isLeftLabelOnLeft) {
            rightLabel.visible()
            leftLabel.gone()
        }

        // The tint is changed only when a color is passed.
        if (colorFilter != null) {
            iconView.setColorFilter(colorFilter)
        }
    }

    companion object {
        /**
         * The optional setLabel parameters keep their defaults: no drawable, scale type or radius,
         * with shadow and icon padding on.
         */
        fun create(
            context: Context,
            text: String,
            @DrawableRes drawableResourceId: Int,
            isRidePreviewMarker: Boolean,
            isRound: Boolean,
            @ColorInt colorFilter: Int? = null,
        ): MapLocationLabelView {
            val locationLabel = MapLocationLabelView(context)

            locationLabel.setLabel(
                text,
                drawableResourceId,
                isRidePreviewMarker,
                isRound,
                colorFilter,
            )

            return locationLabel
        }
    }
}

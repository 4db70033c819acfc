/*
 * Draws a speech bubble holding a text and an icon, with an arrow pointing at a ringed dot below,
 * sized from the measured text. The constructor's updateText measures the text and calls
 * updateBounds, whose setBounds fires onBoundsChange to rebuild the path and paints that draw
 * uses, so draw relies on that chain having run. In center-anchored mode the height grows so the
 * dot's center lands on the drawable's vertical middle.
 */
package feature.home.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.ui.view.getDp
import kotlin.math.max
import taxi.tap30.passenger.feature.home.R

class SpeechBubbleDrawable(
    private val context: Context,
    text: String,
    @DrawableRes private val iconRes: Int
) : Drawable() {

    private val cornerRadius = getDp(12)
    private val circleSize = getDp(18)
    private val gap = getDp(4)
    private val arrowHeight = getDp(8)
    private val iconSize = getDp(24)
    private val paddingX = getDp(4)
    private val paddingY = getDp(4)

    private lateinit var bubblePath: Path
    private lateinit var textPaint: Paint
    private lateinit var shadowPaint: Paint
    private lateinit var textBounds: Rect
    private lateinit var innerCirclePaint: Paint
    private lateinit var bigCirclePaint: Paint

    private var text: String = text
    private var bubbleHeight: Int = 0

    private var centerAnchored = false

    private var icon: VectorDrawableCompat? = null

    fun setCenterAnchored(anchored: Boolean) {
        centerAnchored = anchored
        updateBounds()
    }

    fun isCenterAnchored(): Boolean = centerAnchored


    /**
     * Must stay below the dimension fields, since initializers run in order and would otherwise
     * measure with zero sizes.
     */
    init {
        updateText(text)
    }

    /**
     * For example, with getDp(n) = n and text 60 wide by 20 tall: height = max(24, 20) + 18 + 4 +
     * 16 + 8 = 70 and width = 24 + 60 + 8 + 8 = 100; the center-anchored height = (70 - 9) * 2 =
     * 122, whose midpoint 61 is the dot's center.
     */
    private fun updateBounds() {
        bubbleHeight =
            max(iconSize, textBounds.height()) + circleSize + gap + arrowHeight * 2 + arrowHeight

        val bubbleWidth = iconSize + textBounds.width() + getDp(8) + paddingX * 2 // برای padding آیکون
        val finalHeight = if (centerAnchored) {
            (bubbleHeight - circleSize / 2) * 2
        } else {
            bubbleHeight
        }
        setBounds(Rect(bounds.left, bounds.top, bounds.left + bubbleWidth, bounds.top + finalHeight))
    }

    /**
     * The outline runs from the arrow tip, gap + circleSize above the bottom, to the arrow base,
     * around the four rounded corners and back to the tip. The body ends arrowHeight above the
     * tip, at 40 of 70 in the example above, leaving arrowHeight above and below the 24-high
     * content.
     */
    private fun buildPath(width: Int, height: Int) {
        // Bounds are doubled in center-anchored mode, so the stored bubble height keeps the path
        // in the upper part.
        val bubbleHeight = (if (centerAnchored) this.bubbleHeight else height).toFloat()
        bubblePath = Path().apply {
            // مرکز پایین زیر حباب
            moveTo(width / 2f, bubbleHeight - gap - circleSize)

            // مثلث به چپ
            lineTo(width / 2f - getDp(8), bubbleHeight - gap - circleSize - arrowHeight)
            lineTo(cornerRadius.toFloat(), bubbleHeight - gap - circleSize - arrowHeight)
            arcTo(
                RectF(
                    0f,
                    bubbleHeight - gap - circleSize - arrowHeight - 2 * cornerRadius,
                    2 * cornerRadius.toFloat(),
                    bubbleHeight - gap - circleSize - arrowHeight
                ),
                90f,
                90f,
                false
            )

            // ضلع چپ
            lineTo(0f, cornerRadius.toFloat())
            arcTo(RectF(0f, 0f, 2 * cornerRadius.toFloat(), 2 * cornerRadius.toFloat()), 180f, 90f, false)

            // بالا
            lineTo(width - cornerRadius.toFloat(), 0f)
            arcTo(
                RectF(
                    width - 2 * cornerRadius.toFloat(),
                    0f,
                    width.toFloat(),
                    2 * cornerRadius.toFloat()
                ), 270f, 90f, false
            )

            // ضلع راست تا قبل مثلث
            lineTo(
                width.toFloat(),
                bubbleHeight - gap - circleSize - arrowHeight - cornerRadius.toFloat()
            )
            arcTo(
                RectF(
                    width - 2 * cornerRadius.toFloat(),
                    bubbleHeight - gap - circleSize - arrowHeight - 2 * cornerRadius.toFloat(),
                    width.toFloat(),
                    bubbleHeight - gap - circleSize - arrowHeight
                ),
                0f,
                90f,
                false
            )

            // مثلث به راست (راست‌چین)
            lineTo(
                width / 2f + getDp(8),
                bubbleHeight - gap - circleSize - arrowHeight
            )
            lineTo(
                width / 2f,
                bubbleHeight - gap - circleSize
            )
        }

        // The path is filled white, and the shadow layer adds a soft shadow shifted down by
        // getDp(3).
        shadowPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            isAntiAlias = true
            setShadowLayer(
                16f,
                0f,
                getDp(3).toFloat(),
                0x0C000000
            )
        }
        bigCirclePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.black)
                .withAlpha(0.1f) // ← alpha را اینجا به رنگ اعمال می‌کنیم
            isAntiAlias = true
        }

// دایره‌ی درونی
        innerCirclePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.black)
            isAntiAlias = true
        }
        invalidateSelf()
    }

    /**
     * Measures the tight text box with the same 14sp paint later used to draw it, so layout and
     * drawing agree; if create returns a null icon, draw skips it.
     */
    private fun updateText(text: String) {
        this.text = text
        val paint = Paint()
        val rect = Rect()
        paint.apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14f,
                context.resources.displayMetrics
            )
            color = ContextCompat.getColor(context, R.color.black)
            typeface = ResourcesCompat.getFont(context, R.font.vazirmatn_regular)
            isAntiAlias = true
        }


        paint.getTextBounds(this.text, 0, this.text.length, rect)
        textPaint = paint
        textBounds = rect


        icon = VectorDrawableCompat.create(context.resources, iconRes, null)
        updateBounds()

    }

    /**
     * Keeps the RGB and replaces the alpha; 0.1f gives (0.1 * 255).toInt() = 25. Because it is a
     * member extension, it can be used only inside this class.
     */
    fun Int.withAlpha(alpha: Float): Int {
        val a = (alpha * 255).toInt()
        return Color.argb(a, Color.red(this), Color.green(this), Color.blue(this))
    }

    /**
     * The local bubbleHeight is the content row height, not the field. The dot is two concentric
     * circles centered on the canvas width, with its bottom on top: the stored bubble height when
     * center-anchored, else the bounds height.
     */
    override fun draw(canvas: Canvas) {
        val top = if (centerAnchored) bubbleHeight else bounds.height()
        val bubbleHeight = max(iconSize, textBounds.height())
        canvas.drawPath(bubblePath, shadowPaint)
        val textLeft = paddingX
        val iconLeft = textLeft + textBounds.width() + getDp(8)
        val iconTop = arrowHeight + (bubbleHeight - iconSize) / 2
        icon?.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
        icon?.draw(canvas)
        // Subtracting textBounds.left and textBounds.top converts the tight glyph box to a
        // baseline origin; top is negative, so the baseline moves down until the glyph top meets
        // the centered position.
        canvas.drawText(
            text,
            (textLeft - textBounds.left).toFloat(),
            (arrowHeight + (bubbleHeight - textBounds.height()) / 2 - textBounds.top).toFloat(),
            textPaint
        )
        // دایره‌ی بزرگتر
        canvas.drawCircle(
            canvas.width / 2f,
            (top - circleSize / 2).toFloat(),
            circleSize / 2f,
            bigCirclePaint
        )
        // دایره‌ی کوچکتر درون آن
        canvas.drawCircle(
            canvas.width / 2f,
            (top - circleSize / 2).toFloat(),
            getDp(3).toFloat(),
            innerCirclePaint
        )
    }

    /**
     * Alpha and color filter requests are ignored; opacity is always reported as translucent.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Rebuilding here keeps the path matched to each new size before the next draw.
     */
    override fun onBoundsChange(bounds: Rect) {
        buildPath(bounds.width(), bounds.height())
        super.onBoundsChange(bounds)

    }
}

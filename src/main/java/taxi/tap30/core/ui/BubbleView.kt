package taxi.tap30.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.view.getDp
import taxi.tap30.passenger.core.R
import kotlin.math.abs

/**
 * A [View] with capability of drawing another view in it with a bubble
 * and drawing an arrow to determine which view it does points.
 */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Stores the view that bubble is pointing to
    private lateinit var anchorView: View

    // Paint that draws body and arrow of the bubble view
    val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.bubble_view_color)
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }

    // Rounded corners rect
    private val rect = RectF(0F, 0F, 0F, 0F)

    // Arrow padding
    private val arrowPadding = getDp(0).toFloat()

    // Location of this view in window
    private val ownLocation = intArrayOf(0, 0)

    // Location of anchor view in window
    private var anchorLocation = intArrayOf(0, 0)

    // Path of the bubble that draws body and arrow
    private val bubblePath = Path()

    // Arrow size
    private val arrowSize = getDp(10).toFloat()

    // Corner rounds radius
    private val cornerRadius = getDp(5).toFloat()

    // Minimum margin for arrow position
    private val arrowMargin = cornerRadius + (arrowSize / 2 + arrowPadding)

    // Right side point to draw the arrow
    private val rightAnchorPoint = floatArrayOf(0F, 0F)

    // Bottom side point to draw the arrow
    private val bottomAnchorPoint = floatArrayOf(0F, 0F)


    /**
     * Four sides of the anchored view that bubble can point
     */
    private enum class Side {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    init {
        // ViewGroups skip onDraw by default; without this the bubble is never painted.
        setWillNotDraw(false)
    }

    fun setAnchorView(view: View) {
        anchorView = view
        // Redraws so the arrow recomputes its side and position for the new anchor.
        invalidate()
    }

    /**
     * Draws path to the bottom right of bubble view
     */
    private fun drawBottomRightCorner() {
        // Draw bottom right corner
        rect.set(
            this.width - cornerRadius,
            this.height - cornerRadius,
            this.width.toFloat(),
            this.height.toFloat()
        )
        // arcTo first joins the current point to the arc start with a straight line, so each
        // helper continues the outline from the previous one.
        bubblePath.arcTo(rect, 0F, 90F)

        // Draw bottom side line (right to left)
        bubblePath.lineTo(cornerRadius, this.height.toFloat())
    }

    /**
     * Draws path to the bottom left of bubble view
     */
    private fun drawBottomLeftCorner() {
        // Draw bottom left corner
        rect.setEmpty()
        rect.set(0F, this.height - cornerRadius, cornerRadius, this.height.toFloat())
        // Angles run clockwise on screen: 0 points right and 90 points down, so 90 to 180 is the
        // bottom-left quarter.
        bubblePath.arcTo(rect, 90F, 90F)

        // Draw left side line (bottom to top)
        rect.setEmpty()
        bubblePath.lineTo(0F, cornerRadius)
    }

    /**
     * Draws path to the top right of bubble view
     */
    private fun drawTopRightCorner() {
        // Draw top right corner
        rect.set(this.width - cornerRadius, 0F, this.width.toFloat(), cornerRadius)
        bubblePath.arcTo(rect, 270F, 90F)

        // Draw right side line (top to bottom)
        rect.setEmpty()
        bubblePath.lineTo(this.width.toFloat(), this.height - cornerRadius)
    }

    /**
     * Draws path to the top left of bubble view
     */
    private fun drawTopLeftCorner() {
        // Draw top left corner
        rect.setEmpty()
        rect.set(0F, 0F, cornerRadius, cornerRadius)
        bubblePath.arcTo(rect, 180F, 90F)

        // Draw top side line (left to right)
        rect.setEmpty()
        bubblePath.lineTo(this.width - cornerRadius, 0F)
    }

    /**
     * Returns a pair of X and Y coordinate of center of view relative to window
     * @param view Target view
     * @return Pair of X and Y coordinate of center of view relative to window
     */
    private fun getCenterInWindow(view: View): IntArray {
        val coordinate = intArrayOf(0, 0)
        // The measured size is used, so results are meaningful only after the anchor has been
        // measured.
        view.getLocationInWindow(coordinate)
        return intArrayOf(
            (coordinate[0] + view.measuredWidth / 2),
            (coordinate[1] + view.measuredHeight / 2)
        )
    }

    /**
     * Returns X and Y coordinate of right side arrow anchor in window
     * @param arrowOffset Offset X and Y coordinate of arrow point in window
     * @return X and Y coordinate of right side anchor
     */
    private fun getRightAnchorPoint(arrowOffset: FloatArray): FloatArray {
        // Clamps the arrow's y into [arrowMargin, height - arrowMargin] so its base stays clear of
        // the rounded corners. Example: height 100, margin 30, offset 10 gives 30, offset 90 gives
        // 70. If height < 2 * arrowMargin the range is empty and one of the else branches applies.
        if ((arrowMargin..(this.height) - arrowMargin)
                .contains(arrowOffset[1])
        ) {
            rightAnchorPoint[0] = this.width + arrowSize
            rightAnchorPoint[1] = arrowOffset[1]
        } else if (arrowOffset[1] <= arrowMargin) {
            rightAnchorPoint[0] = this.width + arrowSize
            rightAnchorPoint[1] = arrowMargin
        } else {
            rightAnchorPoint[0] = this.width + arrowSize
            rightAnchorPoint[1] = this.height - arrowMargin
        }

        // Returns the shared field array, so the next call overwrites the result.
        return rightAnchorPoint
    }

    /**
     * Returns X and Y coordinate of bottom side arrow anchor in window
     * @param arrowOffset Offset X and Y coordinate of arrow point in window
     * @return X and Y coordinate of bottom side anchor
     */
    private fun getBottomAnchorPoint(arrowOffset: FloatArray): FloatArray {
        // Same clamping as on the right side, applied to x against the width.
        if ((arrowMargin..(this.width) - arrowMargin)
                .contains(arrowOffset[0])
        ) {
            bottomAnchorPoint[0] = arrowOffset[0]
            bottomAnchorPoint[1] = this.height + arrowSize
        } else if (arrowOffset[0] <= arrowMargin) {
            bottomAnchorPoint[0] = arrowMargin
            bottomAnchorPoint[1] = this.height + arrowSize
        } else {
            bottomAnchorPoint[0] = this.width - arrowMargin
            bottomAnchorPoint[1] = this.height + arrowSize
        }

        return bottomAnchorPoint
    }

    /**
     * Returns offsets X and Y coordinates of anchor view needed to draw arrow
     * @param anchorSide Anchor view side
     * @param ownLocation X and Y coordinates of this view in window
     * @param anchorLocation X and Y coordinate of anchor view in window
     * @return X and Y coordinates of anchor view
     */
    private fun getAnchorOffset(
        anchorSide: Side,
        ownLocation: IntArray,
        anchorLocation: IntArray
    ): FloatArray {
        // Turns the anchor centre into this view's local coordinates along one axis and pins the
        // other axis to the chosen edge. Example: anchor y 400, own top 300 gives offset y 100.
        val offset = floatArrayOf(0F, 0F)
        when (anchorSide) {
            Side.LEFT -> {
                offset[1] = (anchorLocation[1] - ownLocation[1]).toFloat()
                offset[0] = 0F
            }
            Side.RIGHT -> {
                offset[1] = (anchorLocation[1] - ownLocation[1]).toFloat()
                offset[0] = measuredWidth.toFloat()
            }
            Side.TOP -> {
                offset[0] = (anchorLocation[0] - ownLocation[0]).toFloat()
                offset[1] = 0F
            }
            Side.BOTTOM -> {
                offset[0] = (anchorLocation[0] - ownLocation[0]).toFloat()
                offset[1] = measuredHeight.toFloat()
            }
        }

        return offset
    }

    /**
     * Returns a [Side] that anchor view is pointing.
     *
     * @param ownLocation Pair of X and Y coordinates of this view in window
     * @param anchorLocation Pair of X and Y coordinate of anchor view in window
     * @return Side that anchor view pointing.
     */
    private fun getAnchorSide(
        ownLocation: IntArray,
        anchorLocation: IntArray
    ): Side {
        val ownLeft = ownLocation[0]
        val ownTop = ownLocation[1].toFloat()
        val ownRight = ownLeft + measuredWidth.toFloat()
        val ownBottom = ownLocation[1] + measuredHeight.toFloat()

        val xToLeft = anchorLocation[0].toFloat() - ownLeft
        val xToRight = anchorLocation[0] - ownRight

        val yToTop = anchorLocation[1] - ownTop
        val yToBottom = anchorLocation[1] - ownBottom

        // A non-negative product means the anchor x is left of, right of or on an edge of this
        // view. Example: left 100, right 300, anchor x 350 gives 250 and 50, and 250 > 50 picks
        // RIGHT.
        return if (xToLeft * xToRight >= 0) {
            if ((abs(xToLeft) - abs(xToRight) > 0)) Side.RIGHT else Side.LEFT
        } else {
            // The edge farther from the anchor loses: a larger distance to the top means the
            // anchor sits lower, so BOTTOM.
            if ((abs(yToTop) - abs(yToBottom) > 0)) Side.BOTTOM else Side.TOP
        }
    }

    /*
     *  Override methods
     */
    override fun onDraw(canvas: Canvas) {
        // Children are drawn after onDraw, so they appear on top of the bubble.
        super.onDraw(canvas)

        // Draw arrow
        if (::anchorView.isInitialized) {
            canvas.save()
            // Read during each draw, so the arrow follows the anchor only when this view is
            // redrawn.
            anchorLocation = getCenterInWindow(anchorView)
            getLocationInWindow(ownLocation)

            // Picks a horizontal side when the anchor centre lies outside this view's horizontal
            // span and a vertical side otherwise, so both locations must share window coordinates.
            val anchorSide = getAnchorSide(ownLocation, anchorLocation)
            val arrowOffset = getAnchorOffset(anchorSide, ownLocation, anchorLocation)
            rect.set(0F, 0F, width.toFloat(), height.toFloat())
            // The path is rebuilt on every draw because the anchor and this view may have moved
            // since the last frame.
            bubblePath.reset()

            when (anchorSide) {
                Side.LEFT -> {
                    // Only the y of the returned point is used here; the tip is placed at
                    // -arrowSize instead.
                    val arrowAnchorPoint = getRightAnchorPoint(arrowOffset)
                    // The tip lies outside the view's bounds, so it shows only where ancestors do
                    // not clip children.
                    bubblePath.moveTo(-arrowSize, arrowAnchorPoint[1])
                    bubblePath.lineTo(0F, arrowAnchorPoint[1] - arrowSize / 2 - arrowPadding)
                    bubblePath.lineTo(0F, cornerRadius)

                    // Draw top left corner
                    drawTopLeftCorner()

                    // Draw top right corner
                    drawTopRightCorner()

                    // Draw bottom right corner
                    drawBottomRightCorner()

                    // Draw bottom left corner
                    rect.setEmpty()
                    rect.set(0F, this.height - cornerRadius, cornerRadius, this.height.toFloat())
                    bubblePath.arcTo(rect, 90F, 90F)

                    // The contour is left open; filling closes it back to the tip.
                    bubblePath.lineTo(0F, arrowAnchorPoint[1] + arrowSize / 2 + arrowPadding)
                }
                Side.RIGHT -> {
                    val arrowAnchorPoint = getRightAnchorPoint(arrowOffset)
                    bubblePath.moveTo(arrowAnchorPoint[0], arrowAnchorPoint[1])
                    bubblePath.lineTo(width.toFloat(), arrowAnchorPoint[1] + arrowSize / 2 + arrowPadding)
                    bubblePath.lineTo(width.toFloat(), height - cornerRadius)

                    // Draw bottom right corner
                    drawBottomRightCorner()

                    // Draw bottom left corner
                    drawBottomLeftCorner()

                    // Draw top left corner
                    drawTopLeftCorner()

                    // Draw top right corner
                    rect.set(this.width - cornerRadius, 0F, this.width.toFloat(), cornerRadius)
                    bubblePath.arcTo(rect, 270F, 90F)

                    rect.setEmpty()
                    bubblePath.lineTo(width.toFloat(), arrowAnchorPoint[1] - arrowSize / 2 - arrowPadding)
                }
                Side.TOP -> {
                    val arrowAnchorPoint = getBottomAnchorPoint(arrowOffset)
                    bubblePath.moveTo(arrowAnchorPoint[0], -arrowSize)
                    bubblePath.lineTo(arrowAnchorPoint[0] + arrowSize / 2 + arrowPadding, 0F)
                    bubblePath.lineTo(width - cornerRadius, 0F)

                    // Draw top right corner
                    drawTopRightCorner()

                    // Draw bottom right corner
                    drawBottomRightCorner()

                    // Draw bottom left corner
                    drawBottomLeftCorner()

                    // Draw top left corner
                    rect.set(0F, 0F, cornerRadius, cornerRadius)
                    bubblePath.arcTo(rect, 180F, 90F)

                    rect.setEmpty()
                    bubblePath.lineTo(arrowAnchorPoint[0] - arrowSize / 2 - arrowPadding, 0F)
                    bubblePath.lineTo(arrowAnchorPoint[0], -arrowSize)
                    bubblePath.close()
                }
                Side.BOTTOM -> {
                    val arrowAnchorPoint = getBottomAnchorPoint(arrowOffset)
                    bubblePath.moveTo(arrowAnchorPoint[0], height + arrowSize)
                    bubblePath.lineTo(arrowAnchorPoint[0] - arrowSize / 2 - arrowPadding, height.toFloat())

                    // Draw bottom left corner
                    drawBottomLeftCorner()

                    // Draw top left corner
                    drawTopLeftCorner()

                    // Draw top right corner
                    drawTopRightCorner()

                    // Draw bottom right corner
                    rect.set(
                        this.width - cornerRadius,
                        this.height - cornerRadius,
                        this.width.toFloat(),
                        this.height.toFloat()
                    )
                    bubblePath.arcTo(rect, 0F, 90F)

                    rect.setEmpty()
                    bubblePath.lineTo(arrowAnchorPoint[0] + arrowSize / 2 + arrowPadding, height.toFloat())
                    bubblePath.close()
                }
            }

            // Draw arrow path
            canvas.drawPath(bubblePath, paint)
            canvas.restore()
        }
    }

    /**
     * After the ConstraintLayout pass, the first child is measured again with its margins against
     * this view's own specs; later children keep the first pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (childCount > 0) {
            measureChildWithMargins(children.iterator().next(), widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
    }

}

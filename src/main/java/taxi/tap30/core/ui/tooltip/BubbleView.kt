/*
 * Draws a filled rounded-rectangle bubble behind its children, with a triangular arrow pointing
 * toward an anchor view given through setAnchorView. On each draw, onDraw reads the anchor's
 * center and this view's own location in window coordinates. resolveSide then picks the edge for
 * the arrow, and computeOffset turns the anchor center into a position along that edge.
 * computeRightPoint or computeBottomPoint keeps that position clear of the corners, and the
 * outline is built clockwise in the shared path with helpers that each append one corner arc plus
 * the edge after it. Nothing is drawn until an anchor has been set.
 */
package taxi.tap30.core.ui.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.view.getDp
import taxi.tap30.passenger.core.R
import kotlin.math.abs

class BubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Edge of the bubble that carries the arrow; resolveSide chooses it and onDraw switches on it
     * to build the outline.
     */
    enum class Side {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * Set only through setAnchorView; onDraw checks isInitialized and draws nothing, not even the
     * bubble body, until it is set.
     */
    private lateinit var anchorView: View

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Fill color of the bubble; the setter copies it into paint so the next draw uses it, and init
     * loads it from the tooltip_background resource.
     */
    var color: Int = 0
        set(value) {
            field = value
            paint.color = value
        }

    /**
     * Scratch oval shared by every corner arc; its contents only matter between a set call and the
     * arcTo that follows it.
     */
    private val rect: RectF = RectF(0f, 0f, 0f, 0f)

    /**
     * Extra gap added on each side of the arrow's base and to edgeLimit.
     */
    private val anchorOffset = getDp(0)

    /**
     * Filled in place by getLocationInWindow in onDraw with this bubble's own window position;
     * anchorCenter, by contrast, is replaced by a fresh array on each draw.
     */
    private val anchorLocation = intArrayOf(0, 0)
    private var anchorCenter = intArrayOf(0, 0)

    private val path = Path()
    private val arrowSize: Float = getDp(10).toFloat()
    private val cornerRadius: Float = getDp(10).toFloat()
    /**
     * The closest the arrow's center may come to either end of its edge: one corner radius plus
     * half the arrow base plus anchorOffset, so the base never overlaps a corner arc. If getDp(10)
     * gives 10 and anchorOffset is 0, this is 10 + 5 = 15.
     */
    private val edgeLimit: Float = cornerRadius + (arrowSize / 2 + anchorOffset)
    /**
     * Buffers reused by computeRightPoint and computeBottomPoint; each call overwrites and returns
     * the same array, so the result must be read before the next call.
     */
    private val rightResult = FloatArray(2)
    private val bottomResult = FloatArray(2)

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, and the bubble is painted there.
        setWillNotDraw(false)
        color = ContextCompat.getColor(context, R.color.tooltip_background)
    }

    /**
     * Each corner helper adds a quarter arc inside a square cornerRadius on a side, so the arc's
     * radius is cornerRadius / 2, and then a line along the next edge clockwise. arcTo first joins
     * the current point to the arc's start with a straight line, so the helpers must be called in
     * clockwise order from where the previous segment ended.
     */
    private fun addBottomRightCorner() {
        rect.set(
            width - cornerRadius,
            height - cornerRadius,
            width.toFloat(), height.toFloat()
        )
        // Angles run clockwise on screen because y grows downward: 0 to 90 degrees sweeps from the
        // right edge to the bottom edge.
        path.arcTo(rect, 0f, 90f)
        path.lineTo(0f + cornerRadius, height.toFloat())

    }

    private fun addBottomLeftCorner() {
        rect.setEmpty()

        rect.set(
            0f,
            height - cornerRadius,
            cornerRadius, height.toFloat()
        )
        path.arcTo(rect, 90f, 90f)
        rect.setEmpty()
        // Ends partway up the left edge, at y = cornerRadius, where the top-left arc begins.
        path.lineTo(0f, cornerRadius)
    }

    private fun addTopRightCorner() {
        rect.set(width - cornerRadius, 0f, width.toFloat(), cornerRadius)
        path.arcTo(rect, 270f, 90f)
        rect.setEmpty()
        // Ends at the start of the bottom-right arc, so addBottomRightCorner can follow directly.
        path.lineTo(width.toFloat(), height - cornerRadius)
    }

    private fun addTopLeftCorner() {
        rect.setEmpty()
        rect.set(0f, 0f, cornerRadius, cornerRadius)
        path.arcTo(rect, 180f, 90f)
        rect.setEmpty()
        // Ends at the start of the top-right arc, so addTopRightCorner can follow directly.
        path.lineTo(width - cornerRadius, 0f)
    }

    /**
     * Center of view in window coordinates, from its window location plus half its measured size;
     * a new array is returned on each call.
     */
    private fun measureCenterInWindow(view: View): IntArray {
        val point = intArrayOf(0, 0)
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        point[0] = location[0] + view.measuredWidth / 2
        point[1] = location[1] + view.measuredHeight / 2
        return point
    }

    // Keeps the arrow's y position clear of the rounded corners.
    private fun computeRightPoint(center: FloatArray): FloatArray {
        // Example with height 100 and edgeLimit 15: y = 50 is kept, y = 5 becomes 15 and y = 97
        // becomes 85. The x is the tip one arrow length past the right edge, which the RIGHT
        // branch uses; the LEFT branch uses only the y.
        if (edgeLimit <= center[1] && center[1] <= height - edgeLimit) {
            rightResult[0] = width + arrowSize
            rightResult[1] = center[1]
        } else if (center[1] <= edgeLimit) {
            rightResult[0] = width + arrowSize
            rightResult[1] = edgeLimit
        } else {
            rightResult[0] = width + arrowSize
            rightResult[1] = height - edgeLimit
        }
        return rightResult
    }

    // Keeps the arrow's x position clear of the rounded corners.
    private fun computeBottomPoint(center: FloatArray): FloatArray {
        // The same clamp along x: with width 200 and edgeLimit 15, x = 120 is kept, x = 3 becomes
        // 15 and x = 199 becomes 185. The y is the tip one arrow length below the bottom; the TOP
        // branch uses only the x.
        if (edgeLimit <= center[0] && center[0] <= width - edgeLimit) {
            bottomResult[0] = center[0]
            bottomResult[1] = height + arrowSize
        } else if (center[0] <= edgeLimit) {
            bottomResult[0] = edgeLimit
            bottomResult[1] = height + arrowSize
        } else {
            bottomResult[0] = width - edgeLimit
            bottomResult[1] = height + arrowSize
        }
        return bottomResult
    }

    /**
     * Converts the anchor center into bubble-local coordinates on the chosen edge. For LEFT or
     * RIGHT, y is the difference along y and x is 0 or measuredWidth; for TOP or BOTTOM, x is the
     * difference along x and y is 0 or measuredHeight. onDraw passes this bubble's own location as
     * anchorLoc, so a bubble at y 400 with the anchor center at y 460 gives y 60.
     */
    fun computeOffset(
        side: Side,
        anchorLoc: IntArray,
        anchorCtr: IntArray
    ): FloatArray {
        val result = FloatArray(2)
        when (side) {
            Side.LEFT -> {
                result[1] = (anchorCtr[1] - anchorLoc[1]).toFloat()
                result[0] = 0f
            }
            Side.RIGHT -> {
                result[1] = (anchorCtr[1] - anchorLoc[1]).toFloat()
                result[0] = measuredWidth.toFloat()
            }
            Side.TOP -> {
                result[0] = (anchorCtr[0] - anchorLoc[0]).toFloat()
                result[1] = 0f
            }
            Side.BOTTOM -> {
                result[0] = (anchorCtr[0] - anchorLoc[0]).toFloat()
                result[1] = measuredHeight.toFloat()
            }
        }
        return result
    }

    // Picks the side of the bubble that faces the anchor's center.
    fun resolveSide(
        anchorLoc: IntArray,
        anchorCtr: IntArray
    ): Side {
        // Index 0 is the horizontal position, so anchorTop and anchorRight hold x values and
        // anchorLeft and anchorBottom hold y values. The rectangle spans this view's measured size
        // from anchorLoc.
        val anchorTop = anchorLoc[0].toFloat()
        val anchorLeft = anchorLoc[1].toFloat()
        val anchorRight = anchorTop + measuredWidth.toFloat()
        val anchorBottom = anchorLeft + measuredHeight.toFloat()

        val horizontalDistance = anchorCtr[0] - anchorTop
        val distanceFromRight = anchorCtr[0] - anchorRight
        val verticalDistance = anchorCtr[1] - anchorLeft
        val distanceFromBottom = anchorCtr[1] - anchorBottom
        // The product is non-negative only when the center's x lies at or beyond one of the
        // rectangle's vertical edges; the farther edge then decides. With left 100 and right 300,
        // center x 350 gives 250 and 50, so RIGHT, while center x 50 gives LEFT. Otherwise y
        // decides between BOTTOM and TOP the same way, and a center inside the rectangle picks
        // whichever of top and bottom it is nearer.
        return if (horizontalDistance * distanceFromRight >= 0) {
            if (abs(horizontalDistance) - abs(distanceFromRight) > 0) Side.RIGHT else Side.LEFT
        } else {
            if (abs(verticalDistance) - abs(distanceFromBottom) > 0) Side.BOTTOM else Side.TOP
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this::anchorView.isInitialized) {
            canvas.save()
            // Both positions are re-read on every draw, so anchor movement shows up only when this
            // view is redrawn.
            anchorCenter = measureCenterInWindow(anchorView)
            getLocationInWindow(anchorLocation)
            val side = resolveSide(anchorLocation, anchorCenter)
            val offset = computeOffset(side, anchorLocation, anchorCenter)
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.reset()
            when (side) {
                Side.LEFT -> {
                    // The tip sits arrowSize left of x = 0. The outline runs to the upper base
                    // corner, up the left edge, clockwise round the other corners and ends at the
                    // lower base. The path stays open, and the fill closes it back to the tip.
                    val rightPoint = computeRightPoint(offset)
                    path.moveTo(-arrowSize, rightPoint[1])
                    path.lineTo(0f, rightPoint[1] - arrowSize / 2 - anchorOffset)
                    path.lineTo(0f, cornerRadius)
                    addTopLeftCorner()
                    addTopRightCorner()
                    addBottomRightCorner()
                    rect.setEmpty()
                    // The bottom-left arc is added inline because addBottomLeftCorner would also
                    // draw the left edge up to the top, straight across the arrow's base.
                    rect.set(
                        0f,
                        height.toFloat() - cornerRadius,
                        cornerRadius, height.toFloat()
                    )
                    path.arcTo(rect, 90f, 90f)

                    path.lineTo(0f, rightPoint[1] + arrowSize / 2 + anchorOffset)
                }
                Side.RIGHT -> {
                    val rightPoint = computeRightPoint(offset)
                    // The tip sits one arrow length right of the bubble; the outline runs down the
                    // right edge from the lower base, and the fill closes the open end at the
                    // upper base.
                    path.moveTo(rightPoint[0], rightPoint[1])
                    path.lineTo(width.toFloat(), rightPoint[1] + arrowSize / 2 + anchorOffset)

                    path.lineTo(width.toFloat(), height - cornerRadius)

                    addBottomRightCorner()
                    addBottomLeftCorner()
                    addTopLeftCorner()

                    // Inline top-right arc, since addTopRightCorner would go on down the whole
                    // right edge through the arrow.
                    rect.set(width - cornerRadius, 0f, width.toFloat(), cornerRadius)
                    path.arcTo(rect, 270f, 90f)
                    rect.setEmpty()

                    path.lineTo(width.toFloat(), rightPoint[1] - arrowSize / 2 - anchorOffset)
                }
                Side.TOP -> {
                    val bottomPoint = computeBottomPoint(offset)
                    // The tip sits one arrow length above the top edge; the outline runs right
                    // along the top, clockwise back round to the left base, and then returns to
                    // the tip.
                    path.moveTo(bottomPoint[0], -arrowSize)
                    path.lineTo(bottomPoint[0] + arrowSize / 2 + anchorOffset, 0f)
                    path.lineTo(width - cornerRadius, 0f)

                    addTopRightCorner()
                    addBottomRightCorner()
                    addBottomLeftCorner()

                    // Inline top-left arc, since addTopLeftCorner would draw the whole top edge
                    // through the arrow base.
                    rect.set(0f, 0f, cornerRadius, cornerRadius)
                    path.arcTo(rect, 180f, 90f)
                    rect.setEmpty()

                    path.lineTo(bottomPoint[0] - arrowSize / 2 - anchorOffset, 0f)
                    path.lineTo(bottomPoint[0], -arrowSize)
                    path.close()
                }
                Side.BOTTOM -> {
                    val bottomPoint = computeBottomPoint(offset)
                    // The tip sits below the bottom edge; the outline goes to the left base, along
                    // the bottom into addBottomLeftCorner, and clockwise round to the right base.
                    path.moveTo(bottomPoint[0], height + arrowSize)
                    path.lineTo(bottomPoint[0] - arrowSize / 2 - anchorOffset, height.toFloat())

                    addBottomLeftCorner()
                    addTopLeftCorner()
                    addTopRightCorner()

                    // Inline bottom-right arc, since addBottomRightCorner would draw the whole
                    // bottom edge through the arrow base.
                    rect.set(
                        width - cornerRadius,
                        height - cornerRadius,
                        width.toFloat(), height.toFloat()
                    )
                    path.arcTo(rect, 0f, 90f)
                    rect.setEmpty()

                    path.lineTo(bottomPoint[0] + arrowSize / 2 + anchorOffset, height.toFloat())
                    path.close()
                }
            }

            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }

    /**
     * Runs the ConstraintLayout measure, then measures the first child again with
     * measureChildWithMargins using this view's own specs and no used space. Other children keep
     * the superclass measurement, and this view's own measured size is not changed here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount <= 0) return

        val child: View = getChildAt(0)
        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
    }

    /**
     * Stores the anchor and requests a redraw so onDraw can place the arrow.
     */
    fun setAnchorView(view: View) {
        anchorView = view
        invalidate()
    }
}

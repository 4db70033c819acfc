/*
 * Draws a tooltip overlay: a dimming mask with a hole over a target view, plus a bubble placed
 * beside that target. show() waits for the target to be laid out, records its position and size,
 * then either places the bubble and builds the mask directly or, when the overlay is already
 * visible, animates bubble and hole from the previous anchor to the new one. The mask is one Path
 * made of a full-view rectangle and the target shape, filled even-odd and painted in onDraw; a
 * separate animator can fade it out after a delay. Touch handling uses the recorded anchor bounds
 * and the blurred flag to decide which touches are reported and consumed, and hide() fades alpha
 * to zero before setting GONE.
 */
package taxi.tap30.core.ui.tooltip

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import app.ui.view.getDp
import app.tooltip.Point2
import app.tooltip.TooltipDirection
import app.tooltip.TooltipTutorial
import app.tooltip.syncWithScreen
import taxi.tap30.passenger.core.R

class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Colour and alpha are overwritten per show by buildBlurPath or the fade animator; this
     * initial colour is only the default.
     */
    private val blurPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.tooltip_blur)
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * Holds the mask outline; an empty (reset) path draws nothing in onDraw.
     */
    private val blurPath = Path()
    /**
     * Anchor bounds from the latest show, in this view's coordinates; isTouchOutside tests touches
     * against them.
     */
    private var anchorPosition = Point2(0f, 0f)
    private var anchorWidth = 0
    private var anchorHeight = 0
    private val bubbleView: BubbleView
    private var tooltipParams: TooltipParams? = null
    private val screenWidth: Int
    /**
     * Shared by the moving animation and the hide fade, so starting one replaces the other; show()
     * cancels it before any new placement.
     */
    var animator: ValueAnimator? = null
    private var blurAnimator: ValueAnimator? = null
    /**
     * Kept in step with visibility by the setVisibility override; show() reads it to choose
     * between a fresh placement and a moving one.
     */
    private var visible = false
    /**
     * True while a mask is meant to be shown; it decides whether touches outside the anchor are
     * consumed and is cleared when the animated blur finishes.
     */
    private var blurred = false

    init {
        inflate(context, R.layout.view_tooltip, this)
        bubbleView = findViewById<BubbleView>(R.id.bubleViewTooltip)!!
        // A ViewGroup skips onDraw by default; without this the mask path would never be painted.
        setWillNotDraw(false)
        screenWidth = resources.displayMetrics.widthPixels
        // A tap on the bubble reports a touch on the tooltip itself, then runs the tutorial's own
        // click callback.
        bubbleView.setOnClickListener {
            invokeOnClicked(true)
            tooltipParams?.getTooltipTutorial2()?.onTooltipClicked?.invoke()
        }

        // The overlay starts hidden, and clipping is turned off so the bubble is not cut off at
        // this view's bounds or padding.
        visibility = GONE
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Overridden so every visibility change, including the GONE set at the end of a hide fade,
     * updates the visible flag.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        this.visible = visibility == VISIBLE
    }

    /**
     * The blur animator and any move or fade are cancelled and alpha is reset to 1, so a show that
     * interrupts a hide starts fully opaque.
     */
    fun show(targetView: View, tooltipParams: TooltipParams) {
        blurAnimator?.cancel()
        blurred = when (tooltipParams) {
            is TooltipParams.BlurredTooltipParams -> true
            is TooltipParams.NotBlurredTooltipParams -> false
            is TooltipParams.AnimatedBlurredTooltipParams -> true
        }
        animator?.cancel()
        alpha = 1f
        this.tooltipParams = tooltipParams
        if (!visible) {
            visibility = View.VISIBLE
            // The work is posted to the target so its size and position are read after it has been
            // laid out.
            targetView.post {
                anchorPosition = targetView.syncWithScreen(parent = this)
                anchorWidth = targetView.width
                anchorHeight = targetView.height
                showTooltip(tooltipParams, targetView)
            }
        } else {
            visibility = View.VISIBLE
            // Captured before the post so the hole animates from where the previous anchor was,
            // not from the newly measured one.
            val oldPosition = anchorPosition
            targetView.post {
                anchorPosition = targetView.syncWithScreen(parent = this)
                anchorWidth = targetView.width
                anchorHeight = targetView.height
                showMovingTooltip(tooltipParams, oldPosition, targetView)
            }
        }
    }


    fun hide(withAnimation: Boolean = true) {
        blurAnimator?.cancel()
        if (withAnimation) {
            // A fade or move already running is cancelled and replaced by a new fade that starts
            // at the current alpha.
            animator?.isRunning?.takeIf { it }?.let {
                animator?.cancel()
                startHideAnimation()
                return
            }
            startHideAnimation()
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Places the bubble without a move animation; for AnimatedBlurredTooltipParams it also
     * schedules the mask fade-out.
     */
    private fun showTooltip(params: TooltipParams, targetView: View) {
        bubbleView.color =
            ContextCompat.getColor(
                context,
                params.getTooltipTutorial2().backgroundColorResourceId
            )
        setDataToTooltipBox(params)

        if (blurred) {
            buildBlurPath(params, targetView.syncWithScreen(parent = this), targetView)
        } else {
            blurPath.reset()
        }
        invalidate()
        // Deferred with post so the bubble's width and height used for positioning reflect the
        // text just set.
        bubbleView.post {
            bubbleView.apply {
                x = computeBubblePosition(params, targetView).x
                y = computeBubblePosition(params, targetView).y
                setAnchorView(targetView)
            }
        }
        if (params is TooltipParams.AnimatedBlurredTooltipParams) {
            // Only animatedFraction is read, so the single float value does not matter; the
            // fraction runs 0 to 1 over 400 ms after startDelay.
            blurAnimator = ValueAnimator.ofFloat(0f).apply {
                duration = 400L
                addUpdateListener {
                    blurPath.reset()
                    // At fraction 1 the path stays reset, so the final frame draws no mask.
                    if (it.animatedFraction != 1f) {
                        blurPaint.color =
                            ContextCompat.getColor(
                                context,
                                (params as TooltipParams.AnimatedBlurredTooltipParams).blurColorResourceId
                            )
                        blurPath.addRect(
                            0f,
                            0f,
                            width.toFloat(),
                            height.toFloat(),
                            Path.Direction.CW
                        )
                        blurPath.close()
                        addTargetShape(
                            params,
                            targetView.syncWithScreen(parent = this@TooltipView),
                            targetView
                        )
                        blurPath.fillType = Path.FillType.EVEN_ODD
                        val alpha = Color.alpha(
                            ContextCompat.getColor(
                                context,
                                (params as TooltipParams.AnimatedBlurredTooltipParams).blurColorResourceId
                            )
                        )
                        // Alpha is set after the colour because setting the colour also replaces
                        // alpha; for a colour alpha of 200 at fraction 0.25 this gives 150.
                        blurPaint.alpha = ((1f - it.animatedFraction) * alpha).toInt()
                    }
                    invalidate()
                }
                // animateTimer is used as the delay before the fade begins, in milliseconds as
                // ValueAnimator expects.
                startDelay = params.animateTimer
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Once the fade ends the overlay counts as unblurred, so later moves do
                        // not rebuild the mask and touches outside the anchor are no longer
                        // consumed.
                        blurred = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                interpolator = DecelerateInterpolator()
                start()
            }
        }
    }


    /**
     * Animates the bubble from its current spot to its new computed spot and the mask hole from
     * the old anchor to the new one, both over 200 ms.
     */
    private fun showMovingTooltip(
        params: TooltipParams,
        oldPosition: Point2,
        targetView: View
    ) {
        bubbleView.color =
            ContextCompat.getColor(
                context,
                params.getTooltipTutorial2().backgroundColorResourceId
            )
        setDataToTooltipBox(params)
        val start = bubbleView.syncWithScreen(parent = this)
        val end = computeBubblePosition(params, targetView)
        val startPosition = oldPosition
        val endPosition = targetView.syncWithScreen(parent = this)
        animator = ValueAnimator.ofFloat(0f).apply {
            duration = 200L
            addUpdateListener { animator ->
                bubbleView.x =
                    start.x + (end.x - start.x) * animator.animatedFraction
                bubbleView.y = start.y + (end.y - start.y) * animator.animatedFraction
                if (blurred) {
                    buildBlurPath(
                        params,
                        Point2(
                            (startPosition.x + (endPosition.x - startPosition.x) * animator.animatedFraction),
                            (startPosition.y + (endPosition.y - startPosition.y) * animator.animatedFraction)
                        ),
                        targetView
                    )
                } else {
                    blurPath.reset()
                }
                invalidate()
                // The bubble is told about its new anchor only on the last frame, once it has
                // arrived.
                if (animator.animatedFraction == 1f) {
                    bubbleView.setAnchorView(targetView)
                }
            }
            interpolator = FastOutLinearInInterpolator()
            start()
        }
    }

    private fun startHideAnimation() {
        // Starting from the current alpha lets a fade that replaces a running one continue
        // smoothly, e.g. 0.5 falling to 0.
        val startAlpha = alpha
        animator = ValueAnimator.ofFloat(0f).apply {
            duration = 200L
            addUpdateListener {
                alpha = startAlpha * (1 - it.animatedFraction)
                if (it.animatedFraction == 1f) {
                    // Going GONE also clears the visible flag, so the next show does a fresh
                    // placement instead of a moving one.
                    visibility = View.GONE
                }
                invalidate()
            }
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /**
     * For AnimatedBlurredTooltipParams the callback also gets the current blurred flag, so it can
     * tell whether the mask was still showing; before any show the params are null and nothing is
     * called.
     */
    private fun invokeOnClicked(isTouchedTooltipItself: Boolean) {
        when (tooltipParams) {
            is TooltipParams.BlurredTooltipParams -> {
                (tooltipParams as TooltipParams.BlurredTooltipParams).onClicked?.invoke(
                    isTouchedTooltipItself
                )
            }
            is TooltipParams.NotBlurredTooltipParams -> {
                (tooltipParams as TooltipParams.NotBlurredTooltipParams).onClicked?.invoke(
                    isTouchedTooltipItself
                )
            }
            is TooltipParams.AnimatedBlurredTooltipParams -> {
                (tooltipParams as TooltipParams.AnimatedBlurredTooltipParams).onClicked?.invoke(
                    blurred,
                    isTouchedTooltipItself
                )
            }
            null -> Unit
        }
    }

    /**
     * Rebuilds the mask for an anchor at position: full-view rectangle, then target outline, then
     * even-odd fill so the overlap becomes a see-through hole. NotBlurredTooltipParams keeps the
     * paint colour already set.
     */
    private fun buildBlurPath(
        params: TooltipParams,
        position: Point2,
        targetView: View
    ) {
        blurPath.reset()
        when (params) {
            is TooltipParams.BlurredTooltipParams -> {
                blurPaint.color =
                    ContextCompat.getColor(context, params.blurColorResourceId)
            }
            is TooltipParams.NotBlurredTooltipParams -> {
            }
            is TooltipParams.AnimatedBlurredTooltipParams -> {
                blurPaint.color =
                    ContextCompat.getColor(context, params.blurColorResourceId)
            }
        }
        blurPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        blurPath.close()
        addTargetShape(params, position, targetView)
        blurPath.fillType = Path.FillType.EVEN_ODD
    }

    private fun addTargetShape(
        params: TooltipParams,
        position: Point2,
        targetView: View
    ) {
        // getViewShape picks the outline; a Rectangle gets rounded corners traced clockwise, a
        // Circle gets a circle around the target centre.
        when (val shape = getViewShape(params)) {
            is TargetViewShape.Rectangle -> {
                addTopLeftCorner(shape.radius, position, targetView)
                addTopRightCorner(shape.radius, position, targetView)
                addBottomRightCorner(shape.radius, position, targetView)
                addBottomLeftCorner(shape.radius, position, targetView)
            }
            is TargetViewShape.Circle -> {
                // The larger half-side is the radius, so a 120x60 target gets a circle of radius
                // 60 that covers its full width.
                val radius =
                    if (targetView.width > targetView.height) targetView.width / 2f else targetView.height / 2f
                blurPath.addCircle(
                    position.x + targetView.width / 2,
                    position.y + targetView.height / 2,
                    radius,
                    Path.Direction.CW
                )
            }
        }
        blurPath.close()
    }

    /**
     * Fills the bubble's text views from the tutorial; sequence and total rows are hidden when
     * their strings are empty.
     */
    private fun setDataToTooltipBox(params: TooltipParams) {
        with(bubbleView) {
            findViewById<TextView>(R.id.textViewTooltipText)!!.apply {
                text = params.getTooltipTutorial2().text
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        params.getTooltipTutorial2().textColorResourceId
                    )
                )
                textSize = params.getTooltipTutorial2().textSize
                gravity = params.getTooltipTutorial2().textGravity
            }
            findViewById<TextView>(R.id.textViewTooltipGuide)!!.apply {
                // A blank title clears the text the view held from the layout or an earlier show.
                takeIf {
                    params.getTooltipTutorial2().title.isNotBlank()
                }?.let {
                    text = params.getTooltipTutorial2().title
                } ?: run { text = "" }
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        params.getTooltipTutorial2().textColorResourceId
                    )
                )
                textSize = params.getTooltipTutorial2().titleSize
                gravity = params.getTooltipTutorial2().titleGravity
            }

            findViewById<TextView>(R.id.textViewSequence)!!.apply {
                if (params.getTooltipTutorial2().sequence.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = params.getTooltipTutorial2().sequence
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            params.getTooltipTutorial2().textColorResourceId
                        )
                    )
                } else {
                    visibility = View.GONE
                }
            }

            findViewById<TextView>(R.id.textViewTotal)!!.apply {
                if (params.getTooltipTutorial2().totalTutorial.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text =
                        context.getString(
                            R.string.tooltip_total,
                            params.getTooltipTutorial2().totalTutorial
                        )
                    alpha = 0.8f
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            params.getTooltipTutorial2().textColorResourceId
                        )
                    )
                } else {
                    visibility = View.GONE
                }
            }

            // The close icon is looked up on the overlay and shown only when closeIcon is set and
            // at least one of sequence or total is empty; sequence "2" with an empty total and
            // closeIcon true shows it.
            this@TooltipView.findViewById<View>(R.id.closeIcon).apply {
                visibility =
                    if (params.getTooltipTutorial2().closeIcon && (params.getTooltipTutorial2().sequence.isEmpty() || params.getTooltipTutorial2().totalTutorial.isEmpty())) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * Returns the bubble's top-left in this view's coordinates: placed margin pixels away from the
     * target on the requested side and centred along the other axis; only x is kept within screen
     * width.
     */
    private fun computeBubblePosition(params: TooltipParams, targetView: View): Point2 {
        val tooltipTutorial = params.getTooltipTutorial2()
        val position = targetView.syncWithScreen(parent = this)
        val bubbleLeft: Float
        val bubbleTop: Float
        when (tooltipTutorial.direction) {
            TooltipDirection.LEFT -> {
                // For LEFT the bubble's right edge lands margin pixels left of the target: target
                // x 500, bubble width 300, margin 20 gives left 180.
                bubbleLeft =
                    (position.x - bubbleView.width - tooltipTutorial.margin)
                bubbleTop =
                    position.y + targetView.height / 2 - bubbleView.height / 2
            }
            TooltipDirection.RIGHT -> {
                bubbleLeft = (position.x + targetView.width) + tooltipTutorial.margin
                bubbleTop =
                    position.y + targetView.height / 2 - bubbleView.height / 2
            }
            TooltipDirection.TOP -> {
                bubbleLeft =
                    position.x + targetView.width / 2 - bubbleView.width / 2
                bubbleTop =
                    position.y - bubbleView.height - tooltipTutorial.margin
            }
            TooltipDirection.BOTTOM -> {
                bubbleLeft =
                    position.x + targetView.width / 2 - bubbleView.width / 2
                bubbleTop = position.y + targetView.height + tooltipTutorial.margin
            }
        }

        // Keep the bubble inside the screen width.
        return Point2(
            when {
                bubbleLeft < 0 -> 4.getDp().toFloat()
                bubbleLeft >= screenWidth -> {
                    (screenWidth - bubbleView.width - 4.getDp()).toFloat()
                }
                else -> {
                    if (bubbleLeft + bubbleView.width + 4.getDp() > screenWidth) {
                        // Shifts left by the overflow: screen 1080, bubble 400, left 800 and a
                        // 4.getDp() of 12 overflow by 132, giving left 668 and a 12 pixel gap on
                        // the right.
                        bubbleLeft - (bubbleView.width + bubbleLeft + 4.getDp() - screenWidth)
                    } else {
                        bubbleLeft
                    }
                }
            }, bubbleTop
        )
    }

    /**
     * The four corner helpers must run in this order; each arcTo joins from the point the previous
     * helper ended on, so together they trace one clockwise rounded rectangle. With radius 8 at
     * (10,20), this one moves to (10,28), arcs to (18,20), then runs along the top edge.
     */
    private fun addTopLeftCorner(
        radius: Int,
        position: Point2,
        targetView: View
    ) {
        blurPath.moveTo(position.x, position.y + radius)
        val bounds =
            RectF(
                position.x,
                position.y,
                position.x + (radius * 2),
                position.y + (radius * 2)
            )
        // Android arcs start at 3 o'clock and sweep clockwise on screen, so 180 to 270 goes from
        // the left side up to the top.
        blurPath.arcTo(bounds, 180f, 90f)
        blurPath.lineTo(position.x + targetView.width - radius, position.y)
    }

    private fun addTopRightCorner(
        radius: Int,
        position: Point2,
        targetView: View
    ) {
        val bounds =
            RectF(
                position.x + targetView.width - (radius * 2),
                position.y,
                position.x + targetView.width,
                position.y + (radius * 2)
            )
        blurPath.arcTo(bounds, 270f, 90f)
        blurPath.lineTo(position.x + targetView.width, position.y + targetView.height - radius)
    }

    private fun addBottomRightCorner(
        radius: Int,
        position: Point2,
        targetView: View
    ) {
        val bounds =
            RectF(
                position.x + targetView.width - (radius * 2),
                position.y + targetView.height - (radius * 2),
                position.x + targetView.width,
                position.y + targetView.height
            )
        // 360 plus 90 ends at 90 degrees, so the arc goes from the right side down to the bottom.
        blurPath.arcTo(bounds, 360f, 90f)
        blurPath.lineTo(position.x + radius, position.y + targetView.height)
    }

    private fun addBottomLeftCorner(
        radius: Int,
        position: Point2,
        targetView: View
    ) {
        val bounds =
            RectF(
                position.x,
                position.y + targetView.height - (radius * 2),
                position.x + (radius * 2),
                position.y + targetView.height
            )
        blurPath.arcTo(bounds, 90f, 90f)
        blurPath.lineTo(position.x, position.y + radius)
    }

    /**
     * Calls the base for click listeners and accessibility, and always reports the click as
     * handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Runs for each touch event that reaches this view, not only ACTION_UP, and reports each one
     * through invokeOnClicked.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }

        val isTouchedOutsideElement = isTouchOutside(event)
        // While a move or fade runs no callback is fired; the event is only consumed if the mask
        // is up and the touch is off the anchor.
        animator?.takeIf { it.isRunning }?.let { return isBlurred() && isTouchedOutsideElement }

        invokeOnClicked(isTouchedOutsideElement)

        // Returning true consumes touches outside the anchor while blurred; false leaves the
        // gesture to the views underneath, so the anchor stays usable through the hole.
        return if (isBlurred()) {
            isTouchedOutsideElement
        } else {
            false
        }
    }

    private fun isTouchOutside(event: MotionEvent): Boolean {
        val startX = anchorPosition.x
        val startY = anchorPosition.y
        // Edges use strict comparisons: with an anchor at (100,200) sized 50x40, (120,220) is
        // inside but (100,220) is outside.
        return !(event.x > startX && event.x < startX + anchorWidth && event.y > startY && event.y < startY + anchorHeight)
    }


    fun isBlurred(): Boolean = blurred

    /**
     * onDraw runs before children are dispatched, so the mask is painted beneath the bubble.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(blurPath, blurPaint)
    }

    /**
     * blurAnimator is cancelled so a delayed fade cannot start after detach; the shared animator
     * only loses its listeners and reference.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator = null
        blurAnimator?.cancel()
        blurAnimator = null
        bubbleView.setOnClickListener(null)
    }

    /**
     * Exhaustive when over the TooltipParams subtypes, so a new subtype needs a branch here and in
     * getViewShape.
     */
    private fun TooltipParams.getTooltipTutorial2(): TooltipTutorial {
        return when (this) {
            is TooltipParams.BlurredTooltipParams -> tooltipTutorial
            is TooltipParams.NotBlurredTooltipParams -> tooltipTutorial
            is TooltipParams.AnimatedBlurredTooltipParams -> tooltipTutorial
        }
    }

    private fun getViewShape(params: TooltipParams): TargetViewShape {
        return when (params) {
            is TooltipParams.BlurredTooltipParams -> params.targetViewShape
            is TooltipParams.NotBlurredTooltipParams -> params.targetViewShape
            is TooltipParams.AnimatedBlurredTooltipParams -> params.targetViewShape
        }
    }

}

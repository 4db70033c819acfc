/*
 * Shows a full-size overlay that dims everything except a circular window around a target view,
 * with a text box placed beside the target. show waits until the target is laid out, records its
 * position and size, then starts an animation that shrinks the window from a large circle down to
 * the target while fading the box in. hide runs the reverse, growing the circle and fading the box
 * out. Both animations rebuild the even-odd path that onDraw fills, and both block touches until
 * they end plus 500 ms; after that, every touch is reported to the params' onClicked with whether
 * it fell outside the target.
 */
package taxi.tap30.core.ui.tooltip

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.view.getDp
import core.ui.extension.gone
import app.tooltip.Point2
import app.tooltip.TooltipDirection
import app.tooltip.syncWithScreen
import taxi.tap30.core.common.Clock
import taxi.tap30.core.ui.tooltip.TooltipParams.AnimatedBlurredTooltipParams
import taxi.tap30.passenger.core.R

class CircularTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * The target's top-left from syncWithScreen and its size, recorded by updateAnchor and used by
     * isOutsideAnchor for hit testing.
     */
    private var anchorPosition: Point2 = Point2(0f, 0f)
    private var anchorWidth: Int = 0
    private var anchorHeight: Int = 0
    /**
     * Center and resting radius of the focus circle. circleRadius is set by addShrinkingCircle
     * during show and reused by addExpandingCircle during hide.
     */
    private var circleCenter: Point2 = Point2(0f, 0f)
    private var circleRadius: Float = 0f
    private var params: AnimatedBlurredTooltipParams? = null

    /**
     * The current show or hide animation; the circle helpers read its animatedFraction, and use 0
     * when it is null.
     */
    var animator: ValueAnimator? = null
    private val contentView: ViewGroup
    private val blurPaint: Paint = Paint()
    private var path: Path = Path()
    /**
     * Read once at construction from display metrics; it keeps the text box on screen
     * horizontally.
     */
    private val screenWidth = resources.displayMetrics.widthPixels
    private var showing: Boolean = false
    /**
     * Touches before this epoch-millisecond time are swallowed. It starts at construction time, so
     * nothing is blocked until an animation moves it forward.
     */
    private var touchBlockUntil: Long = Clock.now().toEpochMilli()

    init {
        blurPaint.color = ContextCompat.getColor(context, R.color.circle_tooltip_blur)
        blurPaint.style = Paint.Style.FILL
        blurPaint.isAntiAlias = true
        // Inflates the content layout into this view; circleTooltipContent must exist in it or the
        // !! throws.
        inflate(context, R.layout.view_cicular_tooltip, this)
        contentView = this.findViewById<ViewGroup>(R.id.circleTooltipContent)!!

        // Needed for onDraw to run on a ViewGroup; the view then stays GONE until show.
        setWillNotDraw(false)
        visibility = View.GONE
        clipChildren = false
        clipToPadding = false
    }

    val isShowing: Boolean
        get() = showing

    /**
     * Copies text, color, size and gravity from the tutorial into the description and title views,
     * resolving the color resource on each call.
     */
    private fun setDataToTooltipBox(tooltips: AnimatedBlurredTooltipParams) {
        contentView.findViewById<TextView>(R.id.circleTooltipDescriptionText)!!.apply {
            text = tooltips.tooltipTutorial.text
            setTextColor(ContextCompat.getColor(context, tooltips.tooltipTutorial.textColorResourceId))
            textSize = tooltips.tooltipTutorial.textSize
            gravity = tooltips.tooltipTutorial.textGravity
        }
        contentView.findViewById<TextView>(R.id.circleTooltipTitleText)!!.apply {
            // A blank title clears the text the title view held from an earlier show.
            text = tooltips.tooltipTutorial.title.takeIf { it.isNotBlank() } ?: ""
            setTextColor(ContextCompat.getColor(context, tooltips.tooltipTutorial.textColorResourceId))
            textSize = tooltips.tooltipTutorial.titleSize
            gravity = tooltips.tooltipTutorial.titleGravity
        }
    }

    // The even-odd fill cuts the focus circle out of the blurred overlay.
    private fun prepareBlur(
        tooltips: AnimatedBlurredTooltipParams,
        viewToFocus: View
    ) {
        // Rebuilt from scratch on every frame: the whole-view rectangle plus the circle, with the
        // fill color taken from the params.
        path.reset()
        blurPaint.color = ContextCompat.getColor(context, tooltips.blurColorResourceId)
        path.addRect(
            0.toFloat(),
            0.toFloat(),
            width.toFloat(),
            height.toFloat(),
            Path.Direction.CW
        )
        path.close()
        addShrinkingCircle(tooltips, viewToFocus)
        path.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * Places the box against the chosen side of the target, separated by tutorial.margin plus
     * focusMargin and centered on the target along the other axis. Integer halves are used, so odd
     * sizes round down. Afterwards only x is kept on screen; y is not limited.
     */
    private fun computeTooltipPosition(
        tooltips: AnimatedBlurredTooltipParams,
        viewToFocus: View
    ): Point2 {
        val focusView = viewToFocus
        val tutorial = tooltips.tooltipTutorial
        val viewPosition = focusView.syncWithScreen(this)
        var xPosition = 0f
        var yPosition = 0f
        when (tutorial.direction) {
            TooltipDirection.LEFT -> {
                xPosition =
                    (viewPosition.x - contentView.width - tutorial.margin - tooltips.focusMargin)
                yPosition = (viewPosition.y + (focusView.height / 2)) - (contentView.height / 2)
            }
            TooltipDirection.RIGHT -> {
                xPosition = viewPosition.x + focusView.width + tutorial.margin + tooltips.focusMargin
                yPosition = (viewPosition.y + (focusView.height / 2)) - (contentView.height / 2)
            }
            TooltipDirection.TOP -> {
                xPosition = (viewPosition.x + (focusView.width / 2)) - (contentView.width / 2)
                yPosition =
                    (viewPosition.y - contentView.height - tutorial.margin - tooltips.focusMargin)
            }
            TooltipDirection.BOTTOM -> {
                xPosition = (viewPosition.x + (focusView.width / 2)) - (contentView.width / 2)
                yPosition = (viewPosition.y + focusView.height + tutorial.margin + tooltips.focusMargin)
            }
        }

        // A negative x becomes 4 dp; an x at or past screenWidth becomes screenWidth minus the box
        // width minus 4 dp. A box whose right side plus 4 dp passes the edge is shifted left by
        // the overflow: with screenWidth 1080, width 400, x 700 and 4 dp as 12, 1112 - 1080 = 32,
        // so x becomes 668.
        xPosition = when {
            xPosition < 0 -> getDp(4).toFloat()
            xPosition >= screenWidth -> (screenWidth - contentView.width).toFloat() - getDp(4)
            contentView.width + xPosition + getDp(4) > screenWidth -> {
                val offset = (contentView.width + xPosition + getDp(4)) - screenWidth
                xPosition - offset
            }
            else -> xPosition
        }

        return Point2(xPosition, yPosition)
    }

    /**
     * Positions the box, then runs a 0-to-1 animation over animateTimer. Each frame rebuilds the
     * shrinking overlay and sets the box's alpha to the fraction, so the box fades in as the
     * circle closes on the target.
     */
    private fun startShowAnimation(
        tooltips: AnimatedBlurredTooltipParams,
        viewToFocus: View
    ) {
        bindAndPosition(tooltips, viewToFocus)

        val animator = ValueAnimator.ofFloat(0.toFloat(), 1.toFloat())
        animator.setDuration(tooltips.animateTimer)
            ?.addUpdateListener {
                prepareBlur(tooltips, viewToFocus)
                contentView.alpha = animator.animatedFraction
                invalidate()
            }
        // Touch blocking is set before the animation starts, so taps during it are swallowed.
        this.blockTouchFor(tooltips.animateTimer)
        animator.start()
        this.animator = animator
    }

    private fun bindAndPosition(
        tooltips: AnimatedBlurredTooltipParams,
        viewToFocus: View
    ) {
        // The box's width and height feed computeTooltipPosition, so if it has not been laid out,
        // or a layout is pending, binding and positioning wait for its next layout change. The
        // listener removes itself first so it runs only once.
        if (!(contentView.let { it.isLaidOut && !it.isLayoutRequested })) {
            contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    contentView.removeOnLayoutChangeListener(this)
                    setDataToTooltipBox(tooltips)
                    val position =
                        computeTooltipPosition(tooltips, viewToFocus)
                    contentView.x = position.x
                    contentView.y = position.y
                    contentView.invalidate()
                }
            })
        } else {
            setDataToTooltipBox(tooltips)
            val position =
                computeTooltipPosition(tooltips, viewToFocus)
            contentView.apply {
                x = position.x
                y = position.y
            }
            contentView.invalidate()
        }
    }

    /**
     * Records the target's position and size, then sets the circle center to its middle.
     * anchorPosition + (viewPosition - anchorPosition) equals viewPosition, and the halves use
     * integer division, so a width of 101 adds 50.
     */
    private fun updateAnchor(viewToFocus: View) {
        anchorPosition = viewToFocus.syncWithScreen(this)
        anchorWidth = viewToFocus.width
        anchorHeight = viewToFocus.height
        val viewPosition = viewToFocus.syncWithScreen(this)
        val currentPosition = Point2(
            anchorPosition.x + ((viewPosition.x - anchorPosition.x)),
            anchorPosition.y + ((viewPosition.y - anchorPosition.y))
        )
        circleCenter =
            circleCenter.copy(
                x = (currentPosition.x + (viewToFocus.width / 2)),
                y = (currentPosition.y + (viewToFocus.height / 2))
            )
    }

    /**
     * Hide counterpart of prepareBlur: the same rectangle and even-odd fill, with a circle that
     * grows with the animation fraction.
     */
    private fun rebuildClipPath() {
        path.reset()
        path.addRect(
            0.toFloat(),
            0.toFloat(),
            width.toFloat(),
            height.toFloat(),
            Path.Direction.CW
        )
        path.close()
        addExpandingCircle()
        path.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * The first argument is always true; the second says whether the touch fell outside the
     * target.
     */
    private fun notifyClicked(isOutside: Boolean) {
        this.params?.onClicked?.invoke((true), isOutside)
    }

    /**
     * Tests the event against the target box stored by updateAnchor. The comparisons are strict,
     * so a touch exactly on an edge counts as outside.
     */
    private fun isOutsideAnchor(event: MotionEvent): Boolean {
        val anchorRightPoint = anchorPosition.x + anchorWidth
        val anchorBottomPoint = anchorPosition.y + anchorHeight

        val isInsideHorizontal =
            event.x > anchorPosition.x && event.x < anchorRightPoint
        val isInsideVertical =
            event.y > anchorPosition.y && event.y < anchorBottomPoint

        return !(isInsideHorizontal && isInsideVertical)
    }

    /**
     * Sets circleRadius to half the target's larger side plus focusMargin, then adds a circle that
     * runs from 700 dp at fraction 0 down to circleRadius at fraction 1. A 120 by 80 target with
     * margin 8 gives 68; at fraction 0.5 the radius is 68 plus half of (700 dp minus 68).
     */
    private fun addShrinkingCircle(
        tooltips: AnimatedBlurredTooltipParams,
        viewToFocus: View
    ) {
        val margin = tooltips.focusMargin
        val maximumRadius = getDp(700)
        circleRadius =
            (if (viewToFocus.width > viewToFocus.height) viewToFocus.width else viewToFocus.height) / 2.toFloat() + margin
        val fraction = animator?.animatedFraction ?: 0f
        path.addCircle(
            circleCenter.x, circleCenter.y, circleRadius +
                    (((maximumRadius) - (circleRadius)) * (1 - (fraction))), Path.Direction.CW
        )
        path.close()
    }

    /**
     * Reverse of the shrinking circle: circleRadius at fraction 0, growing to 700 dp at fraction
     * 1, so the hole widens as the hide animation runs.
     */
    private fun addExpandingCircle() {
        val maximumRadius = getDp(700)
        val fraction = animator?.animatedFraction ?: 0f
        path.addCircle(
            circleCenter.x, circleCenter.y, circleRadius +
                    (((maximumRadius) - (circleRadius)) * (fraction)), Path.Direction.CW
        )
        path.close()
    }

    /**
     * Cancels any show animation and marks the tooltip hidden at once. It then animates over
     * animateTimer, or AnimationDuration when no params were given, rebuilding the expanding
     * overlay and fading the box to 0, and calls gone() on the final frame.
     */
    fun hide() {
        this.animator?.cancel()
        showing = false
        val hideAnimator = ValueAnimator.ofFloat(0.toFloat(), 1.toFloat())
        val duration = params?.animateTimer ?: AnimationDuration
        hideAnimator.setDuration(duration)
            ?.addUpdateListener {
                rebuildClipPath()
                if (it.animatedFraction == 1.toFloat()) gone()
                contentView.alpha = 1 - hideAnimator.animatedFraction
                invalidate()
            }

        this.blockTouchFor(duration)
        hideAnimator.start()
        animator = hideAnimator
    }


    /**
     * Drops listeners and cancels the animation so no frame callback touches this view after it
     * leaves the window; clearing animator makes later fraction reads fall back to 0.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        this.animator?.removeAllListeners()
        this.animator?.removeAllUpdateListeners()
        this.animator?.cancel()
        this.animator = null
        this.path.close()
    }

    /**
     * Fills the overlay path over the background; children such as the text box are drawn after
     * onDraw, so they stay above it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, blurPaint)
    }

    /**
     * Consumes and ignores every touch while blocked. Otherwise every event, not only ACTION_UP,
     * triggers notifyClicked, and returning false for a touch inside the target means this view
     * does not claim it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (Clock.now().toEpochMilli() < touchBlockUntil) {
            return true
        }
        super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            this.performClick()
        }
        val isOutsideAnchor = isOutsideAnchor(event)

        notifyClicked(isOutsideAnchor)

        return isOutsideAnchor
    }

    // Ignores touches until the animation has finished, plus a short grace period.
    private fun blockTouchFor(duration: Long) {
        // The 500 ms grace period is added to the animation's duration, so a 500 ms animation
        // blocks touches for 1000 ms.
        touchBlockUntil = Clock.now().toEpochMilli() + duration + 500
    }

    /**
     * Returns true whatever super.performClick reports.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Stores params, marks the tooltip showing, cancels any running animation and makes the view
     * visible before the target is measured. If the target is not laid out yet, or a layout is
     * pending, the anchor update and animation wait for its next layout change, and the listener
     * removes itself first.
     */
    fun show(targetView: View, tooltipParams: AnimatedBlurredTooltipParams) {
        params = tooltipParams
        showing = true
        this.animator?.cancel()
        visibility = View.VISIBLE
        if (!targetView.let { it.isLaidOut && !it.isLayoutRequested }) {

            targetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    targetView.removeOnLayoutChangeListener(this)
                    updateAnchor(targetView)
                    startShowAnimation(tooltipParams, targetView)
                }
            })
        } else {
            updateAnchor(targetView)

            startShowAnimation(tooltipParams, targetView)
        }
    }

    /**
     * AnimationDuration sets how long hide runs when show has never supplied params.
     */
    companion object {
        @Deprecated("this will be removed in future refactor when removing animatedView")
        const val AnimationDuration = 500L
    }
}

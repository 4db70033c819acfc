/*
 * Draggable floating icon that shows whether mocking is on (full color when on, grayscale at half
 * image alpha when off) and lets the user move it, tap it or long-press it. onTouch handles the
 * whole gesture: a press scales the icon and schedules a long-press toggle after 700 ms, a move
 * drags it within the parent's margins, and release snaps it to the nearer side and fires the
 * stored click listener for small movements. While attached, syncState polls MideraManager every
 * 800 ms to keep the selected look in step and to pulse the icon when a new Disabled event
 * appears.
 */
package com.zalrerex.midera.ui.button

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.zalrerex.midera.R
import app.midera.MideraManager
import kotlin.math.abs
import app.connection.state.MockingToggle

/**
 * Floating drag handle that toggles mocking on long press and opens the Midera screen on tap. Its
 * parent must give it margin layout params, because onTouch casts to them.
 */
class MideraButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context, attributeSet, defStyleAttr
),
    View.OnTouchListener {
    /**
     * Compared by reference in syncState, so only a new event instance triggers a pulse, even if
     * it equals the previous one.
     */
    private var lastEvent: MockingToggle? = null
    /**
     * Filled only by the overridden setOnClickListener and invoked only from ACTION_UP in onTouch.
     */
    private var onClickListener: OnClickListener? = null
    private var touchDownX: Int = 0
    private var touchDownY: Int = 0
    /**
     * Offset from the touch point to the view's top-left at ACTION_DOWN. Example: view x 100, rawX
     * 130 gives -30, so a finger at rawX 200 puts the view at x 170 and keeps the grab point under
     * the finger.
     */
    private var dragOffsetX: Int = 0
    private var dragOffsetY: Int = 0
    /**
     * These sizes are refreshed on each ACTION_MOVE and reused by ACTION_UP, so they stay 0 until
     * the first move.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    private var positionX: Int = 0
    private var positionY: Int = 0
    private var isTouched: Boolean = false
    private var longPressed: Boolean = false
    /**
     * Calls syncState, which posts this runnable again, so the two form a repeating poll until it
     * is removed in onDetachedFromWindow.
     */
    private val refreshRunnable = Runnable { syncState() }
    /**
     * Maximum movement in raw pixels, on each axis, between down and up for a release to count as
     * a tap.
     */
    private val clickSlop: Float = 10f
    /**
     * Setting longPressed makes later MOVE and UP events fall through to super.onTouchEvent, so
     * after a toggle the gesture neither drags, snaps nor clicks. The selected state is read back
     * from the manager after the toggle.
     */
    private val longPressRunnable = object : Runnable {
        override fun run() {
            longPressed = true
            animateScaleReset()
            MideraManager.setMockingEnabled(context, !MideraManager.isMockingEnabled())
            isSelected = MideraManager.isMockingEnabled()
        }
    }
    /**
     * Zero saturation turns the icon gray; setSelected applies it whenever the view is not
     * selected.
     */
    val grayscaleFilter = ColorMatrixColorFilter(ColorMatrix().apply {
        setSaturation(0f)
    })
    /**
     * isSelected = false goes through the overridden setSelected, so the icon starts gray. The
     * setOnClickListener call here goes to the override and only stores the lambda.
     */
    init {
        setImageResource(R.drawable.ic_midera)
        isSelected = false

        setOnClickListener {
            MideraManager.showActivity(context)
        }

        setOnTouchListener(this)
    }

    /**
     * Updates the selected look only when it differs from the manager. Only a Disabled event
     * causes a pulse; other events just update lastEvent.
     */
    private fun syncState() {

        val isMockFeatureEnabled = MideraManager.isMockingEnabled()
        if (isMockFeatureEnabled != isSelected) {
            isSelected = isMockFeatureEnabled
        }

        val event = MideraManager.latestEvent()
        if (lastEvent !== event) {
            lastEvent = event

            when (event) {
                is MockingToggle.Disabled -> newEventReceived()
                // ignore these events
                is MockingToggle.MockingToggled -> Unit
                null -> Unit

            }
        }


        // Reschedules itself, so the poll runs every 800 ms from attach until detach.
        postDelayed(refreshRunnable, 800)
    }

    /**
     * Brings scale and alpha back from the pressed 1.2 and 0.8 with a slight overshoot.
     */
    private fun animateScaleReset() {
        animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(300)
            .start()
    }

    /**
     * Pulses the icon 1 → 1.2 → 1 over 300 ms by setting scale directly on each frame.
     */
    fun newEventReceived() {
        val animator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        animator.addUpdateListener {
            this.scaleX = it.animatedValue as Float
            this.scaleY = it.animatedValue as Float
        }
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 300
        animator.start()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the polling loop and syncs the look at once.
        syncState()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the polling loop; without this the runnable would keep reposting after the view
        // leaves the window.
        removeCallbacks(refreshRunnable)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Throws ClassCastException if the parent gives non-margin layout params; the margins set
        // the drag bounds and snap targets.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams

        when (motionEvent.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                // Each press clears the previous long-press flag before the 700 ms long-press
                // runnable is scheduled below.
                longPressed = false
                isTouched = true
                animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .alpha(0.8f)
                    .setInterpolator(DecelerateInterpolator())
                    .start()

                // Raw screen coordinates are used so the reference point does not shift while the
                // view itself moves.
                touchDownX = motionEvent.rawX.toInt()
                touchDownY = motionEvent.rawY.toInt()
                dragOffsetX = view.x.toInt() - touchDownX
                dragOffsetY = view.y.toInt() - touchDownY

                // trigger long press action
                postDelayed(longPressRunnable, 700)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (longPressed) {
                    return super.onTouchEvent(motionEvent)
                }
                // Sizes are read again on every move, so bounds follow any change in view or
                // parent size.
                viewWidth = view.width
                viewHeight = view.height
                val parentView = view.parent as View
                parentWidth = parentView.width
                parentHeight = parentView.height

                // Clamped between leftMargin and parentWidth - viewWidth - rightMargin. Example:
                // parent 1080, view 150, margins 16 gives x in 16..914.
                positionX = (motionEvent.rawX.toInt() + dragOffsetX)

                positionX = positionX.coerceAtLeast(params.leftMargin)

                positionX = positionX.coerceAtMost(
                    parentWidth - viewWidth - params.rightMargin
                )

                positionY = (motionEvent.rawY.toInt() + dragOffsetY)

                // force position in the margins
                positionY = positionY.coerceAtLeast(params.topMargin)

                // Bottom limit is parentHeight - viewHeight - bottomMargin; the top limit comes
                // first, so the bottom limit wins if the parent is too small.
                positionY = positionY.coerceAtMost(
                    parentHeight - viewHeight - params.bottomMargin
                )

                // cancel the pending long press once the position goes past the threshold
                if (
                    abs(motionEvent.rawX.toInt() - touchDownX) > 300 ||
                    abs(motionEvent.rawY.toInt() - touchDownY) > 300
                ) {
                    // While both axes stay within 300 px of the down point, the long press stays
                    // pending and can still fire in the middle of a slow drag.
                    removeCallbacks(longPressRunnable)
                }

                // Zero duration moves the view at once to follow the finger, and the pressed scale
                // and alpha are kept.
                view.animate()
                    .x(positionX.toFloat())
                    .y(positionY.toFloat())
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .alpha(0.8f)
                    .setDuration(0)
                    .start()

                return true
            }
            MotionEvent.ACTION_UP -> {
                if (longPressed) {
                    return super.onTouchEvent(motionEvent)
                }
                // Removed before the snap so a release just before 700 ms cannot toggle
                // afterwards.
                removeCallbacks(longPressRunnable)

                // get movement since the touch went down
                val deltaX = motionEvent.rawX - touchDownX
                // Measured from the down point, not the last move, so a drag that comes back to
                // where it started still counts as a tap.
                val deltaY = motionEvent.rawY - touchDownY


                // snap to the closest side
                positionX =
                    if (positionX > (parentWidth - viewWidth - params.rightMargin) / 2) {
                        // The split is half of the right limit. With limit 914, x 500 snaps to 914
                        // and x 400 snaps to leftMargin 16. Vertical position is kept.
                        parentWidth - viewWidth - params.rightMargin
                    } else {
                        params.leftMargin
                    }

                // Before the first drag the sizes are still 0, so a tap snaps nothing.
                if (parentWidth > 0) {
                    view.animate()
                        .x(positionX.toFloat())
                        .setInterpolator(DecelerateInterpolator())
                        .setDuration(300)
                        .start()
                }


                animateScaleReset()

                // Both axes must move less than clickSlop; a tap still snaps and resets scale
                // before the listener runs.
                if (abs(deltaX) < clickSlop && abs(deltaY) < clickSlop) {
                    onClickListener?.onClick(view)
                }

                // Returning false reports the up event as unconsumed.
                return false
            }
            else -> {
                // Only ACTION_CANCEL removes the pending long press; other actions such as extra
                // pointers leave it scheduled.
                if (motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
                    removeCallbacks(longPressRunnable)
                }
                if (!longPressed) {
                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }

                return super.onTouchEvent(motionEvent)
            }
        }
    }

    /**
     * super is not called, so the listener never reaches the framework's click handling and runs
     * only from onTouch.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    override fun setSelected(select: Boolean) {
        super.setSelected(select)
        // Off shows gray at image alpha 128 of 255; on removes the filter and restores full alpha.
        if (!select) {

            colorFilter = grayscaleFilter
            imageAlpha = 128
        } else {
            colorFilter = null
            imageAlpha = 255
        }
    }
}

/*
 * Draws a map center pin that rises and grows a tinted shadow beneath it while the map moves, then
 * settles back, and can swap the pin image for a text hint bubble. attachTo feeds movement and
 * touch LiveData into elevate and restore. A movement lifts the pin, and when the shadow's grow
 * animation ends, restoreIfNotPinned drops it again unless a touch is still active. The elevated
 * flag makes repeated elevate or restore calls no-ops until the opposite call runs.
 * attachOriginSuggestionHints feeds HintState values into showHint and hideHint, which cross-fade
 * the hint and pin image and keep the running AnimatorSet so the next fade can cancel it.
 */
package taxi.tap30.core.ui.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.view.getColorFromTheme
import app.ui.view.getDp
import app.ui.view.getDrawableCompat
import cartography.map.ApiUsageSource
import core.ui.extension.gone
import core.ui.extension.visible
import taxi.tap30.passenger.core.R

@Deprecated("Use MapPinViewNew")
class MapPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * All times are in milliseconds. After a lift, the shadow animation ends about 50 + 200 = 250
     * ms after elevate is called; restore then waits a further 100 ms before the pin starts to
     * drop.
     */
    companion object {
        const val animationDuration: Long = 200
        const val elevationDelay: Long = 50
        const val debounceAmountToRestore: Long = 100
        /**
         * Used as the length of the hint fade-in, while hintHideMillis is the length of the
         * fade-out.
         */
        const val hintVisibilityMillis: Long = 50
        const val hintHideMillis: Long = 50
    }

    /**
     * Hidden fades the bubble out. HintText shows text with an optional drawable resource id, and
     * a null icon hides the icon view.
     */
    sealed class HintState {
        object Hidden : HintState()
        data class HintText(
            val text: String,
            val icon: Int? = null,
        ) : HintState()
    }

    /**
     * Guards elevate and restore so that each runs its animations only on a real state change, not
     * on every repeated event.
     */
    private var elevated: Boolean = false

    /**
     * Set from map touch events. While true, the automatic drop after a movement lift is skipped,
     * so the pin stays up for the whole touch.
     */
    private var touchActive = false
    /**
     * Kept so that a fade in the opposite direction can cancel this one before it starts its own.
     */
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * Null means no hint is showing. showHint compares against it to skip repeated text, and
     * hideHint uses it to skip hiding when nothing is shown.
     */
    private var currentHintText: String? = null

    /**
     * Resting scale of both shadow images, which grow to 1 when the pin is lifted.
     */
    private val pinScale: Float = 0.5f

    /**
     * Read by withAlpha, so changing it recolors any shadow drawable built after the change.
     */
    @ColorInt
    private var tint: Int = 0

    private lateinit var pinImageView: ImageView
    private lateinit var pinAnimationGroup: Group
    private lateinit var pinShadow: ImageView
    lateinit var pinLocationView: View
        private set
    private lateinit var pinShadowCenter: ImageView
    private val pinHint: View
    private val pinHintBottom: View
    private val originSuggestionTooltipText: TextView
    private val originSuggestionTooltipIcon: ImageView
    private val animatedStart: Boolean

    init {
        // Each lookup uses !!, so the inflated layout must contain every one of these ids, or
        // construction throws.
        val view = inflate(context, R.layout.layout_map_pin, this)
        pinImageView = view.findViewById<ImageView>(R.id.pin_image_view)!!
        pinAnimationGroup = view.findViewById<Group>(R.id.pin_animation_group)!!
        pinShadow = view.findViewById<ImageView>(R.id.pin_image_view_bottom_shadow)!!
        pinLocationView = view.findViewById<View>(R.id.pin_location_view)!!
        pinShadowCenter = view.findViewById<ImageView>(R.id.pin_shadow_center_view)!!
        pinHint = view.findViewById<View>(R.id.pin_hint)!!
        pinHintBottom = view.findViewById<View>(R.id.pin_hint_bottom)!!
        originSuggestionTooltipText = view.findViewById<TextView>(R.id.origin_suggestion_tooltip_text)!!
        originSuggestionTooltipIcon = view.findViewById<ImageView>(R.id.origin_suggestion_tooltip_icon)!!

        // Turned off so the pin, raised above its rest position, and the growing shadows are not
        // cut off at the view's bounds.
        clipToPadding = false
        clipChildren = false
        clipToOutline = false

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MapPinView)
        // A resource id of 0 means the attribute was not set, so the layout's own pin image is
        // kept.
        val drawableRes = attributes.getResourceId(R.styleable.MapPinView_srcCompat, 0)
        if(drawableRes != 0)
            pinImageView.setImageResource(drawableRes)

        animatedStart = attributes.getBoolean(R.styleable.MapPinView_animatedStart, false)

        // Falls back to the theme's colorPrimary when no tint attribute is given.
        tint = attributes.getColor(R.styleable.MapPinView_tint, context.getColorFromTheme(R.attr.colorPrimary))

        attributes.recycle()

        // Skipped in the layout editor preview. Otherwise the whole view starts invisible and 20
        // dp higher, and slides down while fading in over 100 ms.
        if (!isInEditMode) {
            if (animatedStart) {
                alpha = 0f
                translationY = (-20).getDp().toFloat()
                animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(100)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }

        // Same drawables as setTint builds: a solid oval and a radial oval gradient. With
        // withAlpha, 0.2 gives alpha 51 (255 × 0.2) and 0.15 gives 38 (38.25 truncated).
        pinShadowCenter.setImageDrawable(
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(tint.withAlpha(1f))
            }
        )

        pinShadow.setImageDrawable(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    tint.withAlpha(0.2f),
                    tint.withAlpha(0.15f)
                )
            ).also {
                it.gradientType = GradientDrawable.RADIAL_GRADIENT
                it.shape = GradientDrawable.OVAL
            }
        )

        // Starts both shadows in the state that restore ends in (hidden, half size), so the first
        // elevate grows them from rest.
        pinShadow.alpha = 0f
        pinShadow.scaleY = pinScale
        pinShadow.scaleX = pinScale

        pinShadowCenter.alpha = 0f
        pinShadowCenter.scaleY = pinScale
        pinShadowCenter.scaleX = pinScale
    }

    /**
     * Disabling the tooltip text keeps its click listener from firing while the bubble fades out.
     * Both earlier animators are cancelled so that a half-done fade-in cannot fight this fade-out.
     */
    private fun hideHint() {
        if (currentHintText == null) {
            return
        }
        originSuggestionTooltipText.isEnabled = false
        originSuggestionTooltipIcon.setOnClickListener(null)
        currentHintText = null
        showAnimator?.cancel()
        hideAnimator?.cancel()
        val pinHintFadeOut = AnimatorSet().apply {
            // Each animator starts from the view's current alpha rather than a fixed value, so
            // interrupting a fade-in midway continues smoothly from where it stopped.
            playTogether(
                ValueAnimator.ofFloat(pinHint.alpha, 0f).apply {
                    duration = hintHideMillis
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        pinHint.alpha = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(pinImageView.alpha, 1f).apply {
                    duration = hintHideMillis
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        pinImageView.alpha = it.animatedValue as Float
                    }
                }
            )
        }
        pinHintFadeOut.start()
        hideAnimator = pinHintFadeOut
    }

    private fun applyHintState(state: HintState) {
        when (state) {
            HintState.Hidden -> hideHint()
            is HintState.HintText -> showHint(state.text, state.icon)
        }
    }

    /**
     * A touch lifts the pin and holds it up. Releasing the touch drops it, with restore's 100 ms
     * delay.
     */
    private fun applyTouchState(touched: Boolean) {
        touchActive = touched
        if (!touched) restore()
        else elevate(fromTouch = true)
    }

    /**
     * The cause is not used, and every movement event simply requests a lift. Because of the
     * elevated guard, events that arrive while the pin is already up do nothing.
     */
    private fun onMovementEvent(cause: ApiUsageSource) {
        elevate(fromTouch = false)
    }

    private fun restoreIfNotPinned() {
        if (!touchActive) restore()
    }

    /**
     * A non-null icon takes precedence over iconRes. The tint is applied with SRC_IN only to a
     * drawable loaded from iconRes, not to a supplied icon.
     */
    fun setIcon(
        @DrawableRes iconRes: Int,
        animated: Boolean = true,
        @ColorInt tint: Int? = null,
        icon: Drawable? = null,
        duration: Int = 200,
    ) {
        val currentDrawable = pinImageView.drawable
        val newDrawable = icon ?: context.getDrawableCompat(iconRes)?.apply {
            tint?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
        }
        // When animated, the old and new images cross-fade through a TransitionDrawable over
        // duration milliseconds. Otherwise the image is swapped at once.
        if (animated) {
            val transitionDrawable = TransitionDrawable(arrayOf(currentDrawable, newDrawable))
            transitionDrawable.startTransition(duration)
            pinImageView.setImageDrawable(transitionDrawable)
        } else {
            pinImageView.setImageDrawable(newDrawable)
        }
    }

    fun attachOriginSuggestionHints(owner: LifecycleOwner, hintLiveData: LiveData<HintState>) {
        hintLiveData.observe(owner) { state -> applyHintState(state) }
    }

    fun attachTo(
        owner: LifecycleOwner,
        movementEvents: LiveData<ApiUsageSource>,
        mapTouchEvents: LiveData<Boolean>,
    ) {
        movementEvents.observe(owner) { cause -> onMovementEvent(cause) }
        mapTouchEvents.observe(owner) { touched -> applyTouchState(touched) }
    }

    /**
     * The pin image and hint move up 12 dp with an overshoot, while the shadows fade in and grow
     * to full size, all after a 50 ms delay. fromTouch is not read here.
     */
    fun elevate(fromTouch: Boolean) {
        if (elevated) return
        elevated = true

        for (view in arrayOf<View>(pinImageView, pinHint)) {
            view.animate()
                .setStartDelay(elevationDelay)
                .translationY((-12).getDp().toFloat())
                .setInterpolator(OvershootInterpolator())
                .setDuration(animationDuration).start()
        }
        pinShadow.animate()
            .setStartDelay(elevationDelay)
            .alpha(1f)
            .scaleY(1f)
            .scaleX(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(animationDuration)
            .withEndAction {
                // Drops the pin once the lift finishes when no touch is holding it. A movement
                // event alone therefore gives a short hop rather than a lasting lift.
                restoreIfNotPinned()
            }.start()

        pinShadowCenter.animate()
            .setStartDelay(elevationDelay)
            .alpha(1f)
            .scaleY(1f)
            .scaleX(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(animationDuration).start()
    }

    /**
     * Mirrors elevate: the views move back to 0 and the shadows return to hidden and half size,
     * each after a 100 ms delay.
     */
    fun restore() {
        if (!elevated) return
        elevated = false

        for (view in arrayOf<View>(pinImageView, pinHint)) {
            view.animate()
                .setStartDelay(debounceAmountToRestore)
                .translationY(0f)
                .setInterpolator(OvershootInterpolator())
                .setDuration(animationDuration).start()
        }

        pinShadow.animate()
            .setStartDelay(debounceAmountToRestore)
            .alpha(0f)
            .scaleY(pinScale)
            .scaleX(pinScale)
            .setInterpolator(DecelerateInterpolator()).start()

        pinShadowCenter.animate()
            .setStartDelay(debounceAmountToRestore)
            .alpha(0f)
            .scaleY(pinScale)
            .scaleX(pinScale)
            .setInterpolator(DecelerateInterpolator()).start()
    }

    /**
     * Clicks go to the pin image and the tooltip text rather than to the layout itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        pinImageView.setOnClickListener(listener)
        originSuggestionTooltipText.setOnClickListener(listener)
    }

    /**
     * Rebuilds both shadow drawables, since the existing ones hold colors computed from the old
     * tint.
     */
    fun setTint(@ColorInt tint: Int) {
        this.tint = tint
        pinShadowCenter.setImageDrawable(
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(this@MapPinView.tint.withAlpha(1f))
            }
        )

        pinShadow.setImageDrawable(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(this@MapPinView.tint.withAlpha(0.2f), this@MapPinView.tint.withAlpha(0.15f))
            ).apply {
                gradientType = GradientDrawable.RADIAL_GRADIENT
                shape = GradientDrawable.OVAL
            }
        )
    }

    /**
     * Used as update listeners by showHint, with the same effect as the inline lambdas in
     * hideHint.
     */
    private fun fadeHintIn(animator: ValueAnimator) {
        pinHint.alpha = animator.animatedValue as Float
    }

    private fun fadePinOut(animator: ValueAnimator) {
        pinImageView.alpha = animator.animatedValue as Float
    }

    /**
     * Repeating the current text returns early, even when iconRes differs from the one shown. The
     * background is rebuilt from the theme's colorSecondary with a 20 dp corner radius on every
     * new text.
     */
    fun showHint(text: String, @DrawableRes iconRes: Int?) {
        if (text == currentHintText) {
            return
        }
        currentHintText = text

        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 20.getDp().toFloat()
            setColor(context.getColorFromTheme(R.attr.colorSecondary))
        }
        originSuggestionTooltipText.background = background
        originSuggestionTooltipText.text = text

        if (iconRes == null) {
            originSuggestionTooltipIcon.gone()
        } else {
            originSuggestionTooltipIcon.setImageResource(iconRes)
            originSuggestionTooltipIcon.visible()
        }
        originSuggestionTooltipText.isEnabled = true
        hideAnimator?.cancel()
        showAnimator?.cancel()
        // Fades the bubble fully in while the pin image fades fully out, so the hint takes the
        // pin's place.
        val pinHintFadeIn = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(pinHint.alpha, 1f).apply {
                    duration = hintVisibilityMillis
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(::fadeHintIn)
                },
                ValueAnimator.ofFloat(pinImageView.alpha, 0f).apply {
                    duration = hintVisibilityMillis
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(::fadePinOut)
                }
            )
        }
        pinHintFadeIn.start()
        showAnimator = pinHintFadeIn
    }

    // The color channels always come from the current tint; only the alpha is applied.
    internal fun Int.withAlpha(alpha: Float): Int {
        // For example, alpha 0.15 gives 38.25, which toInt truncates to 38. Values above 1 give
        // channel values past 255.
        val a = 255f * alpha
        return Color.argb(a.toInt(), Color.red(tint), Color.green(tint), Color.blue(tint))
    }
}

/*
 * A map pin built on ConstraintLayout that inflates its own layout, reads icon, tint and
 * animatedStart attributes, and colours its shadow ovals and text background from a single tint.
 * LiveData sources registered through attachOriginSuggestionHints or attachTo drive it: cleared
 * events lift the pin, a pinned value of false lowers it, and hint states swap the center icon for
 * animated hint text. The elevated flag stops lift and drop animations from replaying, and pinned
 * decides whether the end of a lift drops the pin again. Pending text animations are cancelled on
 * ON_STOP and on window detach.
 */
package taxi.tap30.core.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import app.ui.view.dp
import app.ui.view.getColorFromTheme
import app.ui.view.getDrawableCompat
import app.ui.view.getTextAnimation
import cartography.map.ApiUsageSource
import app.ui.view.DimensionUtils as Dimens
import core.ui.extension.gone
import core.ui.extension.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mappin.PinMapBinding
import taxi.tap30.passenger.core.R

class MapPinViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Resource id last passed to setIcon, where 0 means no icon; hideHint puts it back on the
     * center icon.
     */
    @DrawableRes
    var iconRes = 0
        private set
    /**
     * Only replaced when iconRes is non-zero and the drawable loads, so it can still hold an
     * earlier icon after setIcon(0).
     */
    var icon: Drawable? = null
        private set
    /**
     * Binds the first child, which is the root inflated in init, so it must not be read before
     * that inflate.
     */
    private val viewBinding by lazy { bindView() }
    lateinit var pinContainer: ConstraintLayout
    lateinit var bottomShadowView: ImageView
    lateinit var centerShadowView: ImageView

    lateinit var pinTextView: TextView
    lateinit var pinIconView: ImageView

    lateinit var centerIconView: ImageView

    lateinit var pinLocationView: View

    /**
     * Current hint text animation; showHint and hideHint cancel it before creating a new one.
     */
    var textAnimator: Animator? = null
    /**
     * When true, setupShadows fades the whole view in from 20dp above its resting place.
     */
    var animatedStart = false

    /**
     * Base colour for withAlpha, so it must be set before any shadow drawable is built.
     */
    private var tintColor: Int = 0

    /**
     * Scale the shadows rest at while the pin is lowered.
     */
    private val shadowScale = 0.5f

    /**
     * Inflation comes first because every lateinit view is looked up here, and setIcon below
     * writes to centerIconView.
     */
    init {
        View.inflate(context, R.layout.layout_map_pin_new, this).apply {
            pinContainer = findViewById<ConstraintLayout>(R.id.pin)!!

            bottomShadowView = findViewById<ImageView>(R.id.pin_image_view_bottom_shadow)!!
            pinLocationView = findViewById<View>(R.id.pin_location_view)!!
            centerShadowView = findViewById<ImageView>(R.id.pin_shadow_center_view)!!

            pinTextView = findViewById<TextView>(R.id.pinText)!!
            pinIconView = findViewById<ImageView>(R.id.pinIcon)!!

            centerIconView = findViewById<ImageView>(R.id.centerIcon)!!
        }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MapPinViewNew)
        setIcon(attributes.getResourceId(R.styleable.MapPinViewNew_srcCompat, 0))
        animatedStart = attributes.getBoolean(R.styleable.MapPinViewNew_animatedStart, false)
        // Falls back to the theme's colorPrimary when no tint attribute is given.
        tintColor = attributes.getColor(
            R.styleable.MapPinViewNew_tint,
            context.getColorFromTheme(R.attr.colorPrimary)
        )

        attributes.recycle()
        setTint(tintColor)
        setupShadows()
    }

    private fun onOriginCleared(hintSource: ApiUsageSource) = elevate()

    /**
     * Stores pinned before animating so the end action of a running lift reads the new value;
     * false lowers the pin, true lifts it.
     */
    private fun onPinnedChanged(pinnedState: Boolean): Unit =
        run { pinned = pinnedState }
            .let { if (!pinnedState) restore() else elevate() }

    /**
     * Hidden restores the center icon; HintText animates in the text and optional icon.
     */
    private fun onHintChanged(hintState: MapPinView.HintState): Unit = when (hintState) {
        MapPinView.HintState.Hidden -> hideHint()
        is MapPinView.HintState.HintText -> showHint(hintState.text, hintState.icon)
    }

    private fun onDestinationCleared(hintSource: ApiUsageSource) = elevate()

    /**
     * Same pinned handling as the origin variant, fed by the destination LiveData.
     */
    private fun onDestinationPinnedChanged(pinnedState: Boolean): Unit =
        run { pinned = pinnedState }
            .let { if (!pinnedState) restore() else elevate() }

    private fun onDestinationHintChanged(hintState: MapPinView.HintState): Unit = when (hintState) {
        MapPinView.HintState.Hidden -> hideHint()
        is MapPinView.HintState.HintText -> showHint(hintState.text, hintState.icon)
    }

    private var primaryAnimatorSet: AnimatorSet? = null
    private var secondaryAnimatorSet: AnimatorSet? = null

    /**
     * Lets showHint skip a text it is already showing; hideHint resets it so the next different
     * text animates again.
     */
    private var currentHintText: String? = null

    /**
     * Coroutine launched by hideHint; cancelAnimations cancels it.
     */
    private var hintJob: Job? = null

    /**
     * Last value received from the pinned LiveData.
     */
    private var pinned = false

    /**
     * True between elevate and restore; each method returns early unless this flag changes.
     */
    private var elevated = false

    private val scope = CoroutineScope(Dispatchers.Default)

    private fun cancelAnimations() {
        hintJob?.cancel()
        textAnimator?.cancel()
    }

    /**
     * Returns null instead of lowering while pinned, and serves as the lift's end action.
     */
    private fun restoreIfNotPinned(): Unit? = if (!pinned) restore() else null

    /**
     * Lifts the container 12dp with overshoot and grows both shadows to full opacity and scale,
     * all after 50ms over 200ms. When the bottom shadow finishes, the pin drops again unless
     * pinned is true, so a cleared event on its own gives a short bounce.
     */
    private fun elevate() {
        if (elevated) return
        elevated = true

        pinContainer.animate()
            .setStartDelay(elevationDelay)
            .translationY((-12).dp.toFloat())
            .setInterpolator(OvershootInterpolator())
            .setDuration(animationDuration)
            .start()

        bottomShadowView.animate()
            .setStartDelay(elevationDelay)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(animationDuration)
            .withEndAction { restoreIfNotPinned() }
            .start()

        centerShadowView.animate()
            .setStartDelay(elevationDelay)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(animationDuration)
            .start()
    }

    /**
     * Drops the container back to 0 and fades the shadows to 0 alpha and half size after 100ms.
     * The shadow animations set no duration, so they keep the one last set on that view's
     * animator, 200ms once elevate has run.
     */
    private fun restore() {
        if (!elevated) return
        elevated = false

        pinContainer.animate()
            .setStartDelay(debounceAmountToRestore)
            .translationY(0f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(animationDuration)
            .start()

        bottomShadowView.animate()
            .setStartDelay(debounceAmountToRestore)
            .alpha(0f)
            .scaleX(shadowScale)
            .scaleY(shadowScale)
            .setInterpolator(DecelerateInterpolator())
            .start()

        centerShadowView.animate()
            .setStartDelay(debounceAmountToRestore)
            .alpha(0f)
            .scaleX(shadowScale)
            .scaleY(shadowScale)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun bindView() = PinMapBinding.bind(getChildAt(0))

    /**
     * Does not register this view as a lifecycle observer, so ON_STOP cancellation only comes from
     * attachTo. Hiding the hint first starts the pin in its icon state; null LiveData arguments
     * are not observed.
     */
    fun attachOriginSuggestionHints(
        lifecycleOwner: LifecycleOwner,
        originCleared: LiveData<ApiUsageSource>? = null,
        pinnedData: LiveData<Boolean>? = null,
        hintLiveData: LiveData<MapPinView.HintState>
    ) {
        hideHint()

        originCleared?.observe(lifecycleOwner) { this.onOriginCleared(it) }
        pinnedData?.observe(lifecycleOwner) { this.onPinnedChanged(it) }
        hintLiveData.observe(lifecycleOwner) { this.onHintChanged(it) }
    }

    fun attachTo(
        lifecycleOwner: LifecycleOwner,
        hint: LiveData<MapPinView.HintState>? = null,
        destinationCleared: LiveData<ApiUsageSource>? = null,
        destinationPinned: LiveData<Boolean>? = null
    ) {
        // Registers this view so onViewDetached runs on ON_STOP.
        lifecycleOwner.lifecycle.addObserver(this)
        hideHint()

        destinationCleared?.observe(lifecycleOwner) { onDestinationCleared(it) }
        destinationPinned?.observe(lifecycleOwner) { onDestinationPinnedChanged(it) }
        hint?.observe(lifecycleOwner) { onDestinationHintChanged(it) }
    }

    /**
     * Shows the center icon, hides the pin icon and clears the text padding at once, then animates
     * the text to empty and centres pinIcon again.
     */
    fun hideHint() {
        currentHintText = ""
        pinIconView.gone()

        centerIconView.setImageResource(iconRes)
        centerIconView.visible()

        viewBinding.pinText.setPadding(0, 0, 0, 0)

        cancelAnimations()

        // The scope runs on Default, so the view work is moved to Main.
        hintJob = scope.launch(Dispatchers.Main) {
            textAnimator = pinTextView.getTextAnimation("")

            pinContainer.post { textAnimator?.start() }
            pinContainer.post {
                constrainIconToPin()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewDetached() {
        cancelAnimations()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onViewDetached()
    }

    /**
     * Clipping is turned off on this layout so the lifted pin and its shadows may draw outside its
     * bounds.
     */
    fun setupShadows() {
        clipToPadding = false
        clipChildren = false
        clipToOutline = false

        // Center shadow is a solid tint oval; the bottom shadow is a radial oval fading from 20%
        // to 15% tint alpha.
        centerShadowView.setImageDrawable(
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(withAlpha(1f))
            }
        )

        bottomShadowView.setImageDrawable(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(withAlpha(0.2f), withAlpha(0.15f))
            ).apply {
                gradientType = GradientDrawable.RADIAL_GRADIENT
                shape = GradientDrawable.OVAL
            }
        )

        // Shadows start in the lowered state that restore ends in.
        bottomShadowView.alpha = 0f
        bottomShadowView.scaleX = shadowScale
        bottomShadowView.scaleY = shadowScale

        centerShadowView.alpha = 0f
        centerShadowView.scaleX = shadowScale
        centerShadowView.scaleY = shadowScale

        // Skipped in the layout editor preview; the fade-in lasts 50ms.
        if (!isInEditMode && animatedStart) {
            alpha = 0f
            translationY = (-20).dp.toFloat()
            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(50L)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Attaches pinIcon's start and end to the container so it sits centred, undoing
     * constrainIconToPinStart.
     */
    fun constrainIconToPin() {
        ConstraintSet().apply {
            clone(pinContainer)

            connect(R.id.pinIcon, ConstraintSet.START, pinContainer.id, ConstraintSet.START, Dimens.dpToPx(0))
            connect(R.id.pinIcon, ConstraintSet.END, pinContainer.id, ConstraintSet.END)

            applyTo(pinContainer)
        }
    }

    /**
     * The center view always gets resId, even 0, while icon is only updated for a non-zero id.
     */
    fun setIcon(@DrawableRes resId: Int) {
        iconRes = resId
        if (iconRes != 0)
            context.getDrawableCompat(iconRes)?.let { icon = it }

        centerIconView.setImageResource(iconRes)
    }

    /**
     * Clicks go to the pin container rather than to this whole layout.
     */
    override fun setOnClickListener(l: OnClickListener?) = pinContainer.setOnClickListener(l)

    /**
     * Rebuilds both shadow drawables with the new colour and tints the bottom pin icon and the
     * text background. Android Q and later use imageTintList, earlier versions a SRC_ATOP colour
     * filter and DrawableCompat; each call loads a new ic_pin_top drawable.
     */
    fun setTint(@ColorInt tint: Int) {
        tintColor = tint

        centerShadowView.setImageDrawable(
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(withAlpha(1f))
            }
        )
        bottomShadowView.setImageDrawable(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(withAlpha(0.2f), withAlpha(0.15f))
            ).apply {
                gradientType = GradientDrawable.RADIAL_GRADIENT
                shape = GradientDrawable.OVAL
            }
        )

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.pinBottomIcon.imageTintList = ColorStateList.valueOf(tint)
            val backgroundDrawable = context.getDrawableCompat(R.drawable.ic_pin_top)!!

            backgroundDrawable.setTint(tint)
            pinTextView.background = backgroundDrawable
        } else {
            viewBinding.pinBottomIcon.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
            val backgroundDrawable = context.getDrawableCompat(R.drawable.ic_pin_top)!!
            DrawableCompat.setTint(backgroundDrawable, tint)
            pinTextView.background = backgroundDrawable
        }
    }

    /**
     * An unchanged text returns early, so repeated emissions do not restart the animation.
     */
    fun showHint(text: String, @DrawableRes icon: Int?) {
        if (text == currentHintText) return
        currentHintText = text
        centerIconView.gone()

        if (icon != null) {
            pinIconView.setImageDrawable(context.getDrawableCompat(icon)!!)
            pinIconView.visible()

            // End padding gets an extra 16.dp over the no-icon case.
            viewBinding.pinText.setPadding(Dimens.dpToPx(16), 0, Dimens.dpToPx(16) + 16.dp, 0)
        } else {
            viewBinding.pinText.setPadding(Dimens.dpToPx(16), 0, Dimens.dpToPx(16), 0)
            viewBinding.pinText.setCompoundDrawablesRelative(null, null, null, null)
            pinIconView.gone()
        }

        cancelAnimations()
        textAnimator = pinTextView.getTextAnimation(text)
        textAnimator?.start()

        secondaryAnimatorSet?.cancel()
        primaryAnimatorSet?.cancel()

        // Posted so the constraint change runs after the calls above, moving the icon to the
        // start.
        pinContainer.post {
            constrainIconToPinStart()
        }
    }

    /**
     * Clears pinIcon's end constraint and anchors its start 8dp inside the container.
     */
    fun constrainIconToPinStart() {
        ConstraintSet().apply {
            clone(pinContainer)

            clear(R.id.pinIcon, ConstraintSet.END)
            connect(R.id.pinIcon, ConstraintSet.START, pinContainer.id, ConstraintSet.START, Dimens.dpToPx(8))

            applyTo(pinContainer)
        }
    }

    /**
     * Keeps the tint's RGB and replaces its alpha, truncating alpha×255: 0.2 gives 51, 0.15 gives
     * 38, 1 gives 255.
     */
    internal fun withAlpha(alpha: Float): Int {
        return Color.argb(
            (alpha * 255).toInt(),
            Color.red(tintColor),
            Color.green(tintColor),
            Color.blue(tintColor)
        )
    }

    /**
     * Animation timings in milliseconds.
     */
    companion object {
        const val animationDuration = 200L
        const val debounceAmountToRestore = 100L
        const val elevationDelay = 50L
    }
}

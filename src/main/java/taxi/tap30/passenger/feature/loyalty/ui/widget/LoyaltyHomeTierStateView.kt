/*
 * Renders one loyalty tier as a row with a title, an image, description texts, a lock area and a
 * circular progress indicator. A caller passes a TierState to show, which stores the row's tier
 * and compares it with the user's active tier using TierType's ordering. That comparison picks one
 * of four layouts: a passed tier, the GALAXY active tier, a locked tier, or the tier in progress.
 * Three of those layouts start a one-second ValueAnimator whose handlers write the same integer
 * into both the percentage text and the progress bar.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import common.isVisible
import common.toLocaleDigits
import compat.getDrawableCompat
import databinding.LoyaltyHomeTierStateBinding
import core.ui.extension.gone
import core.ui.extension.visible
import loyalty.R
import loyalty.activeImage
import loyalty.getName
import loyalty.image
import taxi.tap30.passenger.datastore.TierType
import tier.TierState

class LoyaltyHomeTierStateView : ConstraintLayout {
    /**
     * Set only by show. Reading it before the first show call throws, so callers check
     * hasCurrentTier first.
     */
    lateinit var currentTier: TierType
    /**
     * Deferred so that inflatedView, declared further down, is already assigned when the binding
     * is first read after construction. Child 0 of this view is the root of the layout inflated
     * into it.
     */
    private val bindingLazy = lazy {
        LoyaltyHomeTierStateBinding.bind((inflatedView as ViewGroup).getChildAt(0))
    }
    private val viewBinding: LoyaltyHomeTierStateBinding
        get() {
            return bindingLazy.value
        }

    /**
     * The animator is built with ofInt, so animatedValue is always an Int here. The value is shown
     * with localized digits through the percentage string and also set as the bar's progress.
     */
    private fun animateProgressFinished(valueAnimator: ValueAnimator) {
        val result = valueAnimator.animatedValue as Int
        this.viewBinding.progessTextView.text = context.getString(
            R.string.percentage, result.toLocaleDigits(false)
        )
        this.viewBinding.circularProgressbar.progress = result
    }

    /**
     * Same update as animateProgressFinished, used by the branch where the active tier is GALAXY.
     */
    private fun animateProgressGalaxy(valueAnimator: ValueAnimator) {
        val result = valueAnimator.animatedValue as Int
        this.viewBinding.progessTextView.text = context.getString(
            R.string.percentage, result.toLocaleDigits(false)
        )
        this.viewBinding.circularProgressbar.progress = result
    }

    /**
     * Same update again, used by the in-progress branch, where the end value can be below 100.
     */
    private fun animateProgressActive(valueAnimator: ValueAnimator) {
        val result = valueAnimator.animatedValue as Int
        this.viewBinding.progessTextView.text = context.getString(
            R.string.percentage, result.toLocaleDigits(false)
        )
        this.viewBinding.circularProgressbar.progress = result
    }

    /**
     * Runs during construction after the superclass constructor. With this view as root, the
     * layout is attached as a child and inflate returns this view itself.
     */
    private val inflatedView: View =
        View.inflate(context, R.layout.item_loyalty_home_state_recycler, this)

    constructor(context: Context) : super(
        context
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Lets callers avoid the exception from reading currentTier before show has run.
     */
    fun hasCurrentTier() = this::currentTier.isInitialized

    /**
     * Each branch sets only some properties and never resets the others. Values from an earlier
     * call on the same view stay as they were, such as hidden strokes, the 0.5 alpha, or the lock
     * and description text colors.
     */
    fun show(tierState: TierState) {
        currentTier = tierState.tier.type
        // EARTH hides the stroke above the row and GALAXY hides the stroke below it. No tier makes
        // either stroke visible again.
        if (tierState.tier.type == TierType.EARTH) {
            viewBinding.verticalStrokeViewUp.visibility = View.GONE
        } else if (tierState.tier.type == TierType.GALAXY) {
            viewBinding.verticalStrokeViewDown.visibility = View.GONE
        }
        viewBinding.loyaltyHomeRecyclerTitleTextView.text =
            resources.getString(currentTier.getName())

        // The user's active tier ranks above this row's tier, so this tier counts as completed. It
        // shows the normal image and a full, success-colored bar.
        if (tierState.activeTier > currentTier) {
            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                context.getDrawableCompat(currentTier.image)
            )
            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                context.getString(R.string.loyalty_tier_state_finished)

            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
            viewBinding.LoyaltyStateDisabledView.isVisible = false
            viewBinding.loyaltyHomeCircularProgressBar.isVisible = true
            viewBinding.circularProgressbar.progressDrawable =
                context.getDrawableCompat(R.drawable.loyalty_home_complete_progressbar_background)
            viewBinding.progessTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSuccess))
            viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                ContextCompat.getColor(context, R.color.loyalty_home_description)
            )
            // Animates from 0 to 100 over 1000 ms, so the completed bar fills from empty each time
            // show runs.
            val animator = ValueAnimator.ofInt(0, 100).setDuration(1000)
            animator.addUpdateListener {
                animateProgressFinished(it)
            }
            animator.start()
        } else if (tierState.activeTier == TierType.GALAXY) {
            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                context.getDrawableCompat(currentTier.image)
            )
            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                context.getString(R.string.loyalty_tier_galaxy_state_finished)

            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
            viewBinding.LoyaltyStateDisabledView.isVisible = false
            viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                ContextCompat.getColor(context, R.color.loyalty_home_description)
            )
            viewBinding.loyaltyHomeCircularProgressBar.isVisible = true
            viewBinding.circularProgressbar.progressDrawable =
                context.getDrawableCompat(R.drawable.loyalty_home_complete_progressbar_background)
            viewBinding.progessTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSuccess))
            val animator = ValueAnimator.ofInt(0, 100).setDuration(1000)
            animator.addUpdateListener {
                animateProgressGalaxy(it)
            }
            animator.start()
        } else if (tierState.activeTier < currentTier) {
            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                context.getDrawableCompat(currentTier.image)
            )
            viewBinding.loyaltyHomeRecyclerImageView.alpha = 0.5f
            viewBinding.loyaltyHomeRecyclerDescriptionTextView.setTextColor(
                ContextCompat.getColor(context, R.color.loyalty_tier_state_unavailable)
            )
            viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                ContextCompat.getColor(context, R.color.loyalty_home_description)
            )
            viewBinding.LoyaltyStateDisabledView.visibility = View.VISIBLE
            // The ride count is localized before it is inserted into the loyalty_number_of_ride
            // format string.
            viewBinding.loyaltyHomeRecyclerLockTextView.text = String.format(
                context.getString(R.string.loyalty_number_of_ride),
                tierState.tier.minNumOfRides.toLocaleDigits(false)
            )
            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text = String.format(
                context.getString(R.string.loyalty_tier_state_unfinished),
                context.getString((tierState.tier.type).getName())
            )

            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
        } else if (tierState.activeTier == currentTier) {

            // The active tier in progress shows activeImage instead of image, plus three
            // description texts that the other branches hide.
            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                context.getDrawableCompat(currentTier.activeImage)
            )

            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.visible()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.visible()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.visible()

            // The primary text holds tierRideToFinish and the secondary text holds finishedRide.
            // The tertiary text names nextTierType.
            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                tierState.tierRideToFinish.toLocaleDigits(false)
            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.text =
                tierState.finishedRide.toLocaleDigits(false)
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.text = String.format(
                context.getString(R.string.loyalty_tier_state_active),
                context.getString(tierState.nextTierType.getName())
            )
            // INVISIBLE hides the lock overlay but keeps its space in the layout, unlike the GONE
            // used for the hidden texts.
            viewBinding.LoyaltyStateDisabledView.visibility = View.INVISIBLE
            viewBinding.loyaltyHomeCircularProgressBar.isVisible = true
            viewBinding.circularProgressbar.progressDrawable =
                context.getDrawableCompat(R.drawable.loyalty_home_inprogress_progressbar_background)
            viewBinding.progessTextView.setTextColor(
                ContextCompat.getColor(context, R.color.loyalty_home_inprogress_progress_bar)
            )
            // Percentage equals finishedRide / tierRideToFinish × 100, clamped to 0..100. For
            // example, 3 of 12 rides gives 25, and 15 of 12 gives 125, clamped to 100. With
            // tierRideToFinish 0, a nonzero count gives Infinity, clamped to 100. A zero count
            // gives NaN, which passes coerceIn unchanged and becomes 0 through toInt.
            val animator = ValueAnimator.ofInt(
                0,
                ((tierState.finishedRide.toFloat()
                        / tierState.tierRideToFinish) * 100).coerceIn(0f, 100f).toInt()
            ).setDuration(1000)
            animator.addUpdateListener {
                animateProgressActive(it)
            }
            animator.start()
        }
    }
}

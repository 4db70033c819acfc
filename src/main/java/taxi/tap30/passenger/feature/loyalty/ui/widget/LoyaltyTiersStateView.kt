/*
 * Shows a row of four loyalty tiers and marks the one the given tier matches. Each constructor
 * inflates the tier layout into this view and binds its first child. show() then fills every slot:
 * a slot gets its tier's active image only when it matches the given tier, and its tier's plain
 * image otherwise. A slot's flag becomes visible when the given tier compares above that slot's
 * tier.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import kz.ContextCompatUtils

import taxi.tap30.passenger.datastore.TierType

import ud0.LayoutIds
import ud0.TierResources

import wd0.LoyaltyTiersStateBinding

class LoyaltyTiersStateView : ConstraintLayout {

    /**
     * Set in each constructor, so it is ready before show() can be called.
     */
    lateinit var view: LoyaltyTiersStateBinding

    constructor(context: Context) : super(context) {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // child 0 is the root of the inflated layout, which is what the binding needs.
        view = LoyaltyTiersStateBinding.bind(
            (inflate(
                getContext(),
                LayoutIds.loyalty_tiers_state,
                this
            ) as ViewGroup).getChildAt(
                0
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view = LoyaltyTiersStateBinding.bind(
            (inflate(
                getContext(),
                LayoutIds.loyalty_tiers_state,
                this
            ) as ViewGroup).getChildAt(
                0
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        view = LoyaltyTiersStateBinding.bind(
            (inflate(
                getContext(),
                LayoutIds.loyalty_tiers_state,
                this
            ) as ViewGroup).getChildAt(
                0
            )
        )
    }

    /**
     * Each slot compares against its own fixed tier, so one call fully redraws the row; for MOON,
     * the first slot shows the plain EARTH image and the second shows the active MOON image.
     */
    fun show(tierType: TierType) = with(view) {
        loyaltyTiersFirstLevelImageView.setImageDrawable(
            ContextCompatUtils.getDrawableCompat(
                context, when (tierType) {
                    TierType.EARTH -> TierResources.getActiveImage(tierType)
                    else -> TierResources.getImage(TierType.EARTH)
                }
            )
        )

        loyaltyTiersSecondLevelImageView.setImageDrawable(
            ContextCompatUtils.getDrawableCompat(
                context, when (tierType) {
                    TierType.MOON -> TierResources.getActiveImage(tierType)
                    else -> TierResources.getImage(TierType.MOON)
                }
            )
        )

        loyaltyTiersThirdLevelImageView.setImageDrawable(
            ContextCompatUtils.getDrawableCompat(
                context, when (tierType) {
                    TierType.SUN -> TierResources.getActiveImage(tierType)
                    else -> TierResources.getImage(TierType.SUN)
                }
            )
        )

        loyaltyTiersForthLevelImageView.setImageDrawable(
            ContextCompatUtils.getDrawableCompat(
                context, when (tierType) {
                    TierType.GALAXY -> TierResources.getActiveImage(tierType)
                    else -> TierResources.getImage(TierType.GALAXY)
                }
            )
        )

        // INVISIBLE keeps the flag's space in the layout. For SUN, the first two flags show and
        // the last two stay hidden; the fourth flag shows only for a tier above GALAXY.
        loyaltyTiersFirstLevelFlagImageView.visibility =
            if (tierType > TierType.EARTH) View.VISIBLE else View.INVISIBLE
        loyaltyTiersSecondLevelFlagImageView.visibility =
            if (tierType > TierType.MOON) View.VISIBLE else View.INVISIBLE
        loyaltyTiersThirdLevelFlagImageView.visibility =
            if (tierType > TierType.SUN) View.VISIBLE else View.INVISIBLE
        loyaltyTiersForthLevelFlagImageView.visibility =
            if (tierType > TierType.GALAXY) View.VISIBLE else View.INVISIBLE
    }
}

/*
 * Shows a bottom sheet that explains how loyalty stars are earned, for the user's current loyalty
 * state. When the view is created, it reads the loyalty state held by the activity-scoped view
 * model. If that state is a success, it takes the star balance and the active tier and passes them
 * to renderStarGuide. That method fills the season list from the navigation arguments, the tier
 * label and the balance, and wires both dismiss actions.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import loyalty.R
import loyalty.getName
import loyalty.toSeasons
import loyaltyargs.LoyaltyStarGuideScreenArgs
import loyaltybinding.ScreenLoyaltyStarGuideBinding
import loyaltyhome.LoyaltyViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import season.Season
import starguide.createStarGuideAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.datastore.TierType
import utils.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound

class LoyaltyStarGuideScreen : BaseBottomSheetDialogFragment(R.layout.screen_loyalty_star_guide) {
    val viewModel: LoyaltyStarGuideScreenArgs by navArgs()
    val loyaltyViewModel: LoyaltyViewModel by activityViewModel()
    val viewBinding: ScreenLoyaltyStarGuideBinding by viewBound(this) { ScreenLoyaltyStarGuideBinding.bind(it) }
    private val adapter = createStarGuideAdapter()
    /**
     * The seasons are converted from the navigation arguments once, on first access, and the same
     * list is reused by later renders.
     */
    val seasons: List<Season> by lazy { viewModel.seasons.toSeasons() }

    fun renderStarGuide(view: View, numberOfStars: Int, activeTierType: TierType, activeTier: Tier) {
        // The adapter and layout manager are attached on every render, so calling this again
        // replaces them rather than stacking them.
        viewBinding.loyaltyStarGuideRecyclerView.adapter = adapter
        viewBinding.loyaltyStarGuideRecyclerView.layoutManager = LinearLayoutManager(context)

        adapter.setItemsAndNotify(seasons)

        // The tier_with_coefficient string is filled in order with the localized tier name and
        // then the tier's ride score coefficient in locale digits.
        viewBinding.loyaltyStarGuidaseCurrentTierTextView.text =
            getString(R.string.tier_with_coefficient).format(
                getString(getName(activeTierType)),
                activeTier.rideScoreCoefficient.toLocaleDigits(false)
            )
        viewBinding.loyaltyStarGuideBalanceTextView.text = numberOfStars.toLocaleDigits(false)

        viewBinding.loyaltyStarGuideOkButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Tapping the background dismisses the sheet the same way the OK button does.
        viewBinding.loyaltyStarGuideBackgroundView.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes currentState is a State. If the loyalty data is anything other than
        // LoyaltyHomeSuccess, the let block is skipped and no field is filled.
        val data =
            (loyaltyViewModel.currentState as LoyaltyViewModel.State).loyalty.data as? LoyaltyHomeSuccess

        data?.let { loyalty ->
            val numberOfStars = loyalty.status.point
            val activeTierType = loyalty.status.activeTierType
            // The active tier is looked up by type. If no tier matches, find returns null and the
            // !! below throws.
            val activeTier = loyalty.tiers.find { it.type == loyalty.status.activeTierType }

            renderStarGuide(view, numberOfStars, activeTierType, activeTier!!)
        }
    }
}

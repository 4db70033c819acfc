/*
 * Shows the detail screen for a loyalty item built from navigation arguments. On finish it pops
 * the back stack, and on purchase it opens the confirm screen with the same score and item.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import uk0.LoyaltyPurchaseItem
import vb0.pureComposeProvider
import wk0.LoyaltyPurchaseItemArgs
import qk0.getLoyaltyItemDetail

class LoyaltyPurchaseItemScreen : LayoutlessBaseFragment() {

    private val args: LoyaltyPurchaseItemArgs by navArgs()

    /**
     * Both values are read lazily on first use, after the fragment has its arguments. itemDetail
     * converts the bundle once and the result is reused for display and navigation.
     */
    private val score by lazy { args.score }
    private val itemDetail by lazy { args.itemBundle.getLoyaltyItemDetail() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = pureComposeProvider {
        LoyaltyPurchaseItem(
            itemDetail = itemDetail,
            score = score,
            onFinish = { findNavController().popBackStack() },
            navigateToConfirmPurchase = {
                findNavController().navigate(
                    LoyaltyPurchaseDirections.openLoyaltyConfirmPurchase(
                        score = score,
                        itemBundle = itemDetail,
                    ),
                )
            },
        )
    }
}

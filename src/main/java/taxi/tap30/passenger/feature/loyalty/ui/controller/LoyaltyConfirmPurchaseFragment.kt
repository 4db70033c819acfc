/*
 * Shows a bottom sheet whose content is the Compose purchase-confirmation screen. The screen is
 * fed the item bundle and star count from this fragment's navigation arguments.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import vb0.pureComposeProvider
import wk0.LoyaltyConfirmPurchaseArgs
import wk0.LoyaltyConfirmPurchaseScreen

class LoyaltyConfirmPurchaseFragment : BaseBottomSheetDialogFragment(0) {

    /**
     * Parsed from the fragment's arguments on first access, so it must only be read once the
     * arguments are set, as they are by onCreateView.
     */
    private val args: LoyaltyConfirmPurchaseArgs by navArgs()

    /**
     * The nav controller is handed over as a lambda, so findNavController runs only when the
     * provider invokes it, not while the view is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = pureComposeProvider(navController = { findNavController() }) {
        LoyaltyConfirmPurchaseScreen(itemBundle = args.itemBundle, numberOfStars = args.numberOfStars)
    }
}

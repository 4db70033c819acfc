/*
 * Bottom sheet shown after a loyalty purchase, which reads the purchased item from its navigation
 * arguments. On creation it clears the purchase info in the activity-scoped view model and wires
 * two buttons. One re-bundles the item and opens the purchased-item screen. The other pops back
 * past the purchase-item screen, opens the store and dismisses the sheet.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import loyalty.R
import loyalty.getLoyaltyPurchasedItem
import loyalty.toBundle
import model.LoyaltyPurchasedItem
import navargs.PurchaseArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltySuccessfulPurchaseBinding
import taxi.tap30.passenger.extension.viewBound
import viewmodel.LoyaltyViewModel

class LoyaltySuccessfulPurchaseScreen :
    BaseBottomSheetDialogFragment(
        R.layout.screen_loyalty_successful_purchase
    ) {

    val purchaseViewModel: PurchaseArgs by navArgs()
    val viewBinding: ScreenLoyaltySuccessfulPurchaseBinding by viewBound {
        ScreenLoyaltySuccessfulPurchaseBinding.bind(it)
    }

    // Shared with the hosting activity so the purchase state can be cleared once it is shown
    private val loyaltyViewModel: LoyaltyViewModel by activityViewModel()
    /**
     * Decoded lazily from the itemBundle argument, so it is only read when the show-item button is
     * pressed.
     */
    val purchasedItem: LoyaltyPurchasedItem by lazy {
        purchaseViewModel.itemBundle.getLoyaltyPurchasedItem()
    }

    override fun isFixedSize(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the user dismiss the sheet with back or an outside tap.
        isCancelable = true

        loyaltyViewModel.clearPurchaseInfo()
        viewBinding.loyaltySuccessfulPurchaseBackToStoreButton.setOnClickListener { this onBackToStoreClick it }
        viewBinding.loyaltySuccessfulPurchaseShowItemButton.setOnClickListener { this onShowItemClick it }
    }

    private infix fun onShowItemClick(view: View) {
        findNavController().navigate(LoyaltyDirections.openLoyaltyPurchasedItem(purchasedItem.toBundle()))
    }

    private infix fun onBackToStoreClick(view: View) {
        // The inclusive pop removes the purchase-item screen and everything above it, so back from
        // the store skips it.
        findNavController().popBackStack(R.id.screenLoyaltyPurchaseItem, true)
        findNavController().navigate(LoyaltyDirections.openLoyaltyStore())
        dismiss()
    }
}

/*
 * Shows the loyalty tier list. When the view is created, the toolbar's back button is wired to pop
 * the navigation back stack and a LoyaltyLevelsAdapter is attached to the recycler. The screen
 * then subscribes to the shared view model's state. Each emission with a successful loyalty
 * request is mapped to tier items and handed to the adapter, and the other request states leave
 * the list unchanged.
 */
package taxi.tap30.passenger.feature.loyalty.loyaltylevels

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import signup.SignUpStateViewModel
import request.RequestFailure
import request.RequestIdle
import request.RequestLoading
import request.RequestSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyLevelsBinding
import resources.LayoutIds
import org.koin.android.ext.android.getKoinScope
import loyaltylevel.LoyaltyLevelItem
import loyaltylevel.LoyaltyLevelsAdapter
import taxi.tap30.passenger.extension.viewBound
import org.koin.viewmodel.resolveViewModel

class LoyaltyLevelsScreen : BaseFragment() {
    // Resolved from Koin with the hosting activity as the ViewModelStore owner
    private val viewModel: SignUpStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Because the activity's store owns the instance, other fragments of the same activity
        // that resolve it this way get the same object and state.
        resolveViewModel(
            SignUpStateViewModel::class,
            requireActivity().viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null,
        )
    }
    val viewBinding by viewBound(ScreenLoyaltyLevelsBinding::bind)
    override fun getLayoutId(): Int = LayoutIds.screen_loyalty_levels
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.loyaltyLevelsToolbar.setNavigationOnClickListener { navigateBack() }
        // A fresh adapter is made on each view creation, so a recreated view shows an empty list
        // until the next state emission.
        val adapter = LoyaltyLevelsAdapter()
        viewBinding.loyaltyLevelsRecycler.adapter = adapter
        viewModel.subscribeOnView {
            // Render UI based on the current home state
            when (it.loyalty) {
                is RequestSuccess -> {
                    // If the data is not LoyaltyHomeSuccess, or its tiers are null, this yields an
                    // empty list, and the adapter is then cleared.
                    val tiers = (it.loyalty.data as? LoyaltyHomeSuccess)?.tiers?.map { loyaltyLevelState ->
                        LoyaltyLevelItem(
                            tier = loyaltyLevelState.type,
                            hints = loyaltyLevelState.hints,
                        )
                    } ?: emptyList()
                    adapter.setItemsAndNotify(tiers)
                }

                is RequestFailure,
                RequestLoading,
                RequestIdle,
                -> {} //TODO HANDLE
            }
        }
    }

    private fun navigateBack() {
        // The Boolean result is ignored, so nothing happens when the back stack has nothing to
        // pop.
        findNavController().popBackStack()
    }

}

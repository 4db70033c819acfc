/*
 * Lists the user's rewards and opens the voucher dialog for entering a new code. onViewCreated
 * wires the toolbar, sets up the recycler and its state subscription, hooks the submit button, and
 * only then asks the view model to refresh. Adapter callbacks send reward changes back to the same
 * activity-scoped view model that VoucherDialog redeems through.
 */
package taxi.tap30.passenger.feature.voucher

import adapter.UserRewardAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ui.safeclick.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import rewards.RewardViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.FragmentVoucherBinding
import views.setUpAsLinear
import taxi.tap30.passenger.extension.viewBound

class VoucherScreen : BaseFragment() {
    val viewBinding by viewBound(BindingFactory)
    private val rewardViewModel by activityViewModel<RewardViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_voucher

    private object BindingFactory : (View) -> FragmentVoucherBinding {
        override fun invoke(view: View) = FragmentVoucherBinding.bind(view)
    }

    private fun setupVoucherList() {
        // Each adapter callback forwards the reward and its refresh flag straight to the view
        // model; this screen keeps no reward state of its own.
        val adapter = UserRewardAdapter { userReward, shouldRefresh ->
            rewardViewModel.updateReward(userReward, shouldRefresh)
        }

        viewBinding.voucherListRecycler.setUpAsLinear(
            adapter = adapter
        )
        viewBinding.voucherListRecycler.setHasFixedSize(true)

        // On each state emission, loaded reward data is handed to the adapter.
        subscribeOnView(rewardViewModel) { state ->
            val userRewardList = state.userRewardList
            userRewardList.onLoading {
            }
            userRewardList.onLoad { data ->
                adapter.setItemsAndNotify(
                    data
                )
            }
        }
    }

    private fun setupSubmitCodeButton() {
        viewBinding.voucherSubmitCodeBtn.setSafeOnClickListener {
            // Uses the global action to open VoucherDialog; redemption results travel through the
            // shared view model, not through navigation arguments.
            findNavController().navigate(VoucherScreenDirections.actionGlobalVoucherDialog())
        }
    }

    private fun setupToolbar() {
        viewBinding.voucherTitle.setNavigationOnClickListener {
            // Toolbar navigation delegates back handling to the activity.
            pressBackOnActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupVoucherList()
        setupSubmitCodeButton()
        // Called after the subscription in setupVoucherList, so the refreshed list reaches the
        // adapter.
        rewardViewModel.refreshRewards()
    }
}

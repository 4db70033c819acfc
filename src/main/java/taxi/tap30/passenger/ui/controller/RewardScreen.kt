/*
 * Shows the user's rewards in a fragment whose content follows the reward list state of a
 * RewardViewModel shared across the activity. The adapter passes each reward and its remember-code
 * choice back to the view model through updateReward. While loading, a progress bar replaces the
 * main layout; once loaded, either an empty layout or the filled recycler view is shown.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import reward.RewardViewModel
import rewardlist.RewardAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ScreenRewardBinding
import viewextensions.setUpAsLinear
import taxi.tap30.passenger.extension.viewBound

class RewardScreen : BaseFragment() {
    override val applyTopMargin: Boolean = false
    override val layoutId: Int = R.layout.screen_reward
    val viewBinding by viewBound(ScreenRewardBinding::bind)
    /**
     * Koin's activityViewModel scopes this to the host activity, so other fragments of the same
     * activity get the same instance and state.
     */
    val rewardViewModel by activityViewModel<RewardViewModel>()
    /**
     * Assigned in onViewCreated before the recycler view setup and the subscription that fill it.
     */
    private lateinit var rewardRecyclerViewAdapter: RewardAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rewardRecyclerViewAdapter = RewardAdapter { reward, rememberCode ->
            rewardViewModel.updateReward(reward, rememberCode)
        }

        viewBinding.toolbarReward.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        viewBinding.recyclerviewReward.run {
            setUpAsLinear(adapter = rewardRecyclerViewAdapter)
            // Item changes won't resize the recycler view, so it can skip relayout when the list
            // updates.
            setHasFixedSize(true)
        }

        // Only the loading and loaded cases are handled here; any other state leaves the
        // visibility as it was.
        subscribe(rewardViewModel) { uiState: RewardViewModel.RewardState ->
            uiState.userRewardList.apply {
                onLoading {
                    viewBinding.run {
                        mainlayoutReward.visibility = View.GONE
                        progressbarReward.visibility = View.VISIBLE
                    }
                }
                onLoad {
                    viewBinding.run {
                        mainlayoutReward.visibility = View.VISIBLE
                        progressbarReward.visibility = View.GONE
                        // An empty list keeps whatever items the adapter already had and just
                        // hides the recycler view.
                        if (it.isEmpty()) {
                            emptylayoutReward.visibility = View.VISIBLE
                            recyclerviewReward.visibility = View.GONE
                        } else {
                            rewardRecyclerViewAdapter.setItemsAndNotify(it)
                            emptylayoutReward.visibility = View.GONE
                            recyclerviewReward.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}

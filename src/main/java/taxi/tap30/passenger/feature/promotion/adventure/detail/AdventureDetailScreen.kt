/*
 * Shows the detail page for one adventure received through navigation arguments. The view model is
 * built with that adventure, and each state it emits is passed to renderAdventure. That method
 * fills the quest list and adds a status bar whose layout depends on the adventure's status and on
 * whether it is sequential. The toolbar's back button pops the back stack. In the done state, the
 * status bar's button opens the reward screen, with clicks throttled to one per second.
 */
package taxi.tap30.passenger.feature.promotion.adventure.detail

import adapter.ViewTypeAdapter
import adapter.ViewTypeItem
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.inflate
import extensions.taggedHolder
import taxi.tap30.passenger.extension.viewBound
import navigation.AdventureDetailArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.AdventureDetailStatusbarDoneBinding
import taxi.tap30.passenger.databinding.AdventureDetailStatusbarExpiredBinding
import taxi.tap30.passenger.databinding.AdventureDetailStatusbarNonSequentialInprogressBinding
import taxi.tap30.passenger.databinding.AdventureDetailStatusbarSequentialInprogressBinding
import taxi.tap30.passenger.databinding.ControllerAdventureDetailBinding
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.getActiveReward

class AdventureDetailScreen : BaseFragment() {

  /**
   * Time in milliseconds of the most recent reward-button click, including ignored ones; it starts
   * at 0, so the first click always passes the throttle.
   */
  var lastClickTime: Long = 0
  override val layoutId: Int = R.layout.controller_adventure_detail

  /**
   * Resolved lazily from the fragment's arguments. If the arguments are null, first access throws
   * IllegalStateException.
   */
  private val navArgs: AdventureDetailArgs by NavArgsLazy(AdventureDetailArgs::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }

  /**
   * Read once from navArgs and cached. This is only the starting adventure handed to the view
   * model; rendering uses the adventure from each emitted state.
   */
  private val adventure: Adventure by lazy {
    navArgs.adventure
  }

  /**
   * The adventure is passed to the view model as a Koin injection parameter.
   */
  private val viewModel: AdventureDetailViewModel by viewModel { parametersOf(adventure) }
  private val viewBinding: ControllerAdventureDetailBinding by viewBound { ControllerAdventureDetailBinding.bind(it) }
  private lateinit var adventureRecyclerViewAdapter: ViewTypeAdapter<AdventureDetailItem>

  private fun navigateBack(view: View) {
    findNavController().popBackStack()
  }

  /**
   * Example: after a click at t=4500, a click at t=5000 gives a gap of 500, which is not over
   * 1000, so nothing navigates; a click at t=6000 gives 1000 and is also ignored; a click at
   * t=6001 navigates.
   */
  private fun onRewardButtonClick(view: View) {
    // Ignore repeated clicks within one second
    if ((System.currentTimeMillis() - lastClickTime) > 1000) {
      findNavController().navigate(
        AdventureDetailDirections.actionOpenRewardScreen()
      )
    }
    // Set on every click, even ignored ones, so taps kept less than a second apart never navigate.
    lastClickTime = System.currentTimeMillis()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The observer is bound to the view lifecycle, so rendering stops when the view is destroyed.
    viewModel.observe(viewLifecycleOwner) { state ->
      renderAdventure(state.adventure)
    }
    viewBinding.questListRecyclerview.layoutManager = LinearLayoutManager(
      view.context
    )
    // The adapter receives the RecyclerView's recycled view pool.
    adventureRecyclerViewAdapter = AdventureQuestAdapter(viewBinding.questListRecyclerview.recycledViewPool)
    viewBinding.questListRecyclerview.adapter = adventureRecyclerViewAdapter
    viewBinding.controllerToolbar.setNavigationOnClickListener(::navigateBack)
  }

  private fun renderAdventure(adventure: Adventure) {
    // Non-sequential adventures list one QuestItem per quest with view type 1; sequential ones
    // show a single AdventureItem with view type 2. An empty quest list gives an empty
    // non-sequential list.
    if (!adventure.isSequential) {
      adventureRecyclerViewAdapter.update(
        adventure.quests.map { quest -> ViewTypeItem(AdventureDetailItem.QuestItem(quest), 1) }
      )
    } else {
      adventureRecyclerViewAdapter.update(
        listOf(ViewTypeItem(AdventureDetailItem.AdventureItem(adventure), 2))
      )
    }
    with(viewBinding) {
      when (adventure.status) {
        AdventureStatus.IN_PROGRESS -> {
          // Stays null when a sequential adventure has no active reward, so no status bar is added
          // in that case.
          var statusView: View? = null
          if (adventure.isSequential) {
            // Inside apply, title refers to the active reward's title.
            getActiveReward(adventure)?.apply {
              val inflatedView = adventureStatusView.inflate(R.layout.adventure_detail_statusbar_sequential_inprogress)
              val bind = inflatedView.taggedHolder {
                AdventureDetailStatusbarSequentialInprogressBinding.bind(inflatedView)
              }
              bind.adventureStatusRewardText.text = title
              bind.adventureCompleteDescription.text =
                adventure.completionDescription
              statusView = inflatedView
            }
          } else {
            val inflatedView = adventureStatusView.inflate(R.layout.adventure_detail_statusbar_non_sequential_inprogress)
            val bind = inflatedView.taggedHolder {
              AdventureDetailStatusbarNonSequentialInprogressBinding.bind(inflatedView)
            }
            // The non-sequential bar is always added; its reward text is only set when an active
            // reward exists.
            statusView = inflatedView
            getActiveReward(adventure)?.let { preReward ->
              bind.adventureStatusRewardText.text = preReward.title
            }
          }
          statusView?.let {
            this.adventureStatusView.addView(it)
          }
        }
        AdventureStatus.EXPIRED -> {
          val expiredStatusView = adventureStatusView.inflate(
            R.layout.adventure_detail_statusbar_expired
          )
          val expiredView = expiredStatusView.taggedHolder {
            AdventureDetailStatusbarExpiredBinding.bind(expiredStatusView)
          }
          // Sequential expired adventures hide the reward text and separator. Non-sequential ones
          // show the reward title inserted into the reward_prefix string, if there is an active
          // reward.
          if (adventure.isSequential) {
            with(expiredView) {
              adventureStatusRewardText.visibility = View.GONE
              adventureStatusSeparator.visibility = View.GONE
            }
          } else {
            getActiveReward(adventure)?.let {
              expiredView.adventureStatusRewardText.text = String.format(
                expiredStatusView.resources.getString(R.string.reward_prefix), it.title
              )
            }
          }
          expiredView.adventureStatusText.text = expiredStatusView.context.getString(
            R.string.adventure_reward_expired
          )
          adventureStatusView.addView(expiredStatusView)
        }
        AdventureStatus.DONE -> {
          val doneStatusView = adventureStatusView.inflate(
            R.layout.adventure_detail_statusbar_done
          )
          val doneView = doneStatusView.taggedHolder {
            AdventureDetailStatusbarDoneBinding.bind(doneStatusView)
          }
          doneView.adventureStatusText.text = doneStatusView.context.getString(
            R.string.adventure_reward_added
          )
          // Routes through the throttled handler, so rapid taps open the reward screen at most
          // once.
          doneView.adventureStatusRewardButton.setOnClickListener(::onRewardButtonClick)
          getActiveReward(adventure)?.let {
            doneView.adventureStatusRewardText.text = it.title
          }
          adventureStatusView.addView(doneStatusView)
        }
        else -> Unit
      }
      // Runs for every status, including those in the else branch that add no status bar.
      controllerToolbar.title = adventure.title
    }
  }

  override val applyTopMargin: Boolean = true
}

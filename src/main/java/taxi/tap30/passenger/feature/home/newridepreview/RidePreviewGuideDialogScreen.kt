package taxi.tap30.passenger.feature.home.newridepreview

import adapter.AdapterLayout
import adapter.MultiLayoutAdapter
import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.safeclick.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ridepreview.ui.RidePreviewEvents
import ridepreview.RidePreviewGuideArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.DialogRidePreviewGuideBinding
import taxi.tap30.passenger.feature.home.databinding.ItemRidePreviewDisclaimerBinding
import taxi.tap30.passenger.feature.home.databinding.ItemRidePreviewGuideRuleBinding
import app.android.ext.taggedHolder

class RidePreviewGuideDialogScreen :
    BaseBottomSheetDialogFragment(
        R.layout.dialog_ride_preview_guide,
    ) {
    private val viewModel: RidePreviewViewModel by activityViewModel()
    private val args by navArgs<RidePreviewGuideArgs>()
    private val viewBinding by viewBound { DialogRidePreviewGuideBinding.bind(it) }
    /**
     * Throws ClassCastException if the current state is not a RidePreviewState. Evaluated on first
     * access, in onViewCreated.
     */
    private val selectedService by lazy {
        (viewModel.currentState as RidePreviewViewModel.RidePreviewState).ridePreviewSelectedService
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With no selected service the dialog closes itself at once, and nothing below binds or
        // registers a listener.
        if (selectedService == null) {
            findNavController().popBackStack()
            return
        }

        // Title, rules and disclaimer all come from currentSelectedService. Any null along the way
        // leaves the title null and drops those rows; it never throws.
        val currentSelectedService = viewModel.currentSelectedService
        val guide =
            currentSelectedService?.ridePreviewServiceConfig?.guide
        with(viewBinding.torvaVexGuideTitle) {
            text = guide?.title
        }

        val disclaimer =
            currentSelectedService?.disclaimer?.let { RidePreviewItem.Disclaimer(it) }

        with(viewBinding.torvaVexGuideRecyclerView) {
            adapter =
                MultiLayoutAdapter<RidePreviewItem>().apply {
                    addLayout(
                        AdapterLayout(
                            RidePreviewItem.GuideItem::class,
                            R.layout.item_ride_preview_guide_rule,
                        ) { data, _ ->
                            with(taggedHolder(this) { ItemRidePreviewGuideRuleBinding.bind(this) }) {
                                torvaVexGuideItemTitle.text = data.title
                            }
                        },
                    )
                    addLayout(
                        AdapterLayout(
                            RidePreviewItem.Disclaimer::class,
                            R.layout.item_ride_preview_disclaimer,
                        ) { data, _ ->
                            with(taggedHolder(this) { ItemRidePreviewDisclaimerBinding.bind(this) }) {
                                torvaVexDisclaimerDescription.text = data.content
                            }
                        },
                    )
                    // Rules come first and the disclaimer is always last. For example, 3 rules
                    // plus a disclaimer give 4 rows with the disclaimer at index 3, and a null
                    // guide with no disclaimer gives an empty list.
                    setItemsAndNotify(
                        guide?.rules.orEmpty().map { RidePreviewItem.GuideItem(it) } +
                            listOfNotNull(disclaimer),
                    )
                }
        }

        with(viewBinding.torvaVexGuideAcceptButton) {
            setSafeOnClickListener {
                AnalyticsLogger.log(RidePreviewEvents.confirmCarCategoryInfo)
                // The result passes the navigation argument shouldCheckNextStep through unchanged,
                // under SHOULD_CHECK_NEXT_STEP.
                findNavController().popBackStack()
                setResult(
                    ResultKey,
                    Bundle().apply {
                        putBoolean(SHOULD_CHECK_NEXT_STEP, args.shouldCheckNextStep)
                    },
                )
            }
        }
    }

    sealed class RidePreviewItem {
        data class GuideItem(
            val title: String,
        ) : RidePreviewItem()

        data class Disclaimer(
            val content: String,
        ) : RidePreviewItem()
    }

    companion object {
        // Key under which the accept result of this dialog is delivered.
        object ResultKey

        /**
         * Bundle key read by whoever receives the ResultKey result.
         */
        const val SHOULD_CHECK_NEXT_STEP = "should_check_next_step"
    }
}

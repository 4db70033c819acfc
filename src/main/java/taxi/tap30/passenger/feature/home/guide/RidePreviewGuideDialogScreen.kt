package taxi.tap30.passenger.feature.home.guide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.RidePreviewGuideArgs
import ui.safeclick.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import resources.R
import state.RidePreviewLoaded
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LegacyRidePreviewService.AvailableRidePreviewService
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.databinding.DialogRidePreviewGuideBinding
import taxi.tap30.passenger.feature.home.databinding.ItemRidePreviewDisclaimerBinding
import taxi.tap30.passenger.feature.home.databinding.ItemRidePreviewGuideRuleBinding
import adapter.AdapterLayout
import adapter.MultiLayoutAdapter

class RidePreviewGuideDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_ride_preview_guide) {

    private val navArgs by navArgs<RidePreviewGuideArgs>()

    val homeViewModel: HomeViewModel by activityViewModel()

    companion object {
        object RequestRideResult
    }

    private val viewBinding: DialogRidePreviewGuideBinding by viewBound(
        DialogRidePreviewGuideBinding::bind,
    )
    private val disclaimerViewBinding: ItemRidePreviewDisclaimerBinding by viewBound(
        ItemRidePreviewDisclaimerBinding::bind,
    )
    private val guideViewBinding: ItemRidePreviewGuideRuleBinding by viewBound(
        ItemRidePreviewGuideRuleBinding::bind,
    )

    /**
     * Resolved once, on first read, and cached; later changes to torvaVex don't reach it. It is
     * null when the preview isn't loaded, no service has the id, or the match isn't an available
     * service.
     */
    private val availableService: AvailableRidePreviewService? by lazy() {
        val loadedRidePreview = homeViewModel.torvaVex.value as? RidePreviewLoaded
        loadedRidePreview?.data?.services?.firstOrNull { it.key == navArgs.ridePreviewServiceId } as? AvailableRidePreviewService
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With no available service there is nothing to show, so the dialog closes itself before
        // binding any view.
        if (availableService == null) {
            findNavController().popBackStack()
            return
        }

        // The `!!` holds because the null case returned above and the lazy value never changes
        // afterwards.
        val guideInfo = availableService!!.guide

        viewBinding.torvaVexGuideTitle.text = guideInfo.data.title

        // A missing disclaimer adds no row at all.
        val disclaimer = availableService!!.disclaimer?.let {
            listOf(ListItem.Disclaimer(it))
        } ?: emptyList()

        viewBinding.torvaVexGuideRecyclerView.adapter = MultiLayoutAdapter().apply {
            addLayout(
                AdapterLayout(
                    ListItem.GuideItem::class,
                    layoutResId = R.layout.item_ride_preview_guide_rule,
                    viewBinder = { item: ListItem.GuideItem ->
                        ItemRidePreviewGuideRuleBinding.bind(this).torvaVexGuideItemTitle.text = item.title
                    },
                ),
            )

            addLayout(
                AdapterLayout(
                    ListItem.Disclaimer::class,
                    layoutResId = R.layout.item_ride_preview_disclaimer,
                    viewBinder = { item: ListItem.Disclaimer ->
                        ItemRidePreviewDisclaimerBinding.bind(this).torvaVexDisclaimerDescription.text = item.content
                    },
                ),
            )

            val guideItems = guideInfo.data.rules.map { ListItem.GuideItem(it) }

            // Rules keep their order, followed by at most one disclaimer row at the end.
            setItemsAndNotify(guideItems + disclaimer)
        }

        viewBinding.torvaVexGuideAcceptButton.setSafeOnClickListener {
            findNavController().popBackStack()
            // Only this flag decides whether accepting asks for a ride. Otherwise the button just
            // dismisses.
            if (navArgs.shouldRequestRide) {
                setResult(RequestRideResult, Unit)
            }
        }
    }

    /**
     * Each variant has its own adapter layout registered above.
     */
    sealed class ListItem {
        data class Disclaimer(val content: String) : ListItem()
        data class GuideItem(val title: String) : ListItem()
    }
}

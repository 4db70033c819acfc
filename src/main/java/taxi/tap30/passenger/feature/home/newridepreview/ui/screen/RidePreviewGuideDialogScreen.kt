package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import adapter.AdapterItemLayout
import adapter.AdapterLayoutBuilder

import ui.safeclick.setSafeOnClickListener

import navargs.RidePreviewGuideArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.DialogRidePreviewGuideBinding
import taxi.tap30.passenger.feature.ridepreview.databinding.ItemRidePreviewDisclaimerBinding
import taxi.tap30.passenger.feature.ridepreview.databinding.ItemRidePreviewGuideRuleBinding

import app.android.ext.taggedHolder
import taxi.tap30.passenger.extension.viewBound

import ride.preview.guide.RidePreviewGuideViewModel

class RidePreviewGuideDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_ride_preview_guide) {
    val args by navArgs<RidePreviewGuideArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is keyed by the service key from the navigation args, so each service
        // resolves its own guide.
        val viewModel by viewModel<RidePreviewGuideViewModel> { parametersOf(args.serviceKey) }
        // State is read once here, not observed, so later state changes do not refresh this
        // dialog. A null guide leaves the title empty and shows no rules.
        val guide = viewModel.currentState.guide
        viewBinding.torvaVexGuideTitle.text = guide?.title
        val disclaimer = viewModel.currentState.disclaimer
        val disclaimerList =
            if (disclaimer == null) emptyList() else listOf(
                ListItem.Disclaimer(disclaimer)
            )
        viewBinding.torvaVexGuideRecyclerView.adapter =
            AdapterLayoutBuilder<ListItem>().apply {
                addLayout(
                    AdapterItemLayout(ListItem.GuideItem::class, R.layout.item_ride_preview_guide_rule) { data, _ ->
                        taggedHolder { ItemRidePreviewGuideRuleBinding.bind(this) }
                            .torvaVexGuideItemTitle.text = data.title
                    }
                )
                addLayout(
                    AdapterItemLayout(ListItem.Disclaimer::class, R.layout.item_ride_preview_disclaimer) { data, _ ->
                        taggedHolder { ItemRidePreviewDisclaimerBinding.bind(this) }
                            .torvaVexDisclaimerDescription.text = data.content
                    }
                )
                // Rules come first and the disclaimer, if any, is always the last row.
                setItemsAndNotify((guide?.rules ?: emptyList()).map { ListItem.GuideItem(it) } + disclaimerList)
            }

        viewBinding.torvaVexGuideAcceptButton.setSafeOnClickListener {
            findNavController().popBackStack()
            setResult(
                ResultKey,
                Bundle().apply {
                    // The flag passed in by the caller is returned unchanged, so the caller
                    // decides whether to continue.
                    putBoolean(SHOULD_CHECK_NEXT_STEP, args.shouldCheckNextStep)
                },
            )
        }
    }

    val viewBinding by viewBound { DialogRidePreviewGuideBinding.bind(it) }

    /**
     * Each subtype needs a matching addLayout above, or its rows have no layout to bind.
     */
    sealed class ListItem {
        data class Disclaimer(val content: String) : ListItem()

        data class GuideItem(val title: String) : ListItem()
    }

    companion object {
        const val SHOULD_CHECK_NEXT_STEP = "should_check_next_step"

        object ResultKey
    }
}

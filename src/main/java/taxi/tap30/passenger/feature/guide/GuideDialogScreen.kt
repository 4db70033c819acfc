/*
 * Shows a bottom sheet with a guide's title and its rules, followed by an optional disclaimer, all
 * in one recycler view. The navigation arguments supply the guide, the disclaimer text and whether
 * a ride should be requested. Each row type has its own layout and view binding in the item
 * adapter. Pressing accept closes the sheet and, when asked, sends the RequestRide result.
 */
package taxi.tap30.passenger.feature.guide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ui.safeclick.setSafeOnClickListener
import app.android.ext.taggedHolder
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.guide.databinding.DialogGuideBinding
import taxi.tap30.passenger.feature.guide.databinding.ItemGuideDisclaimerBinding
import taxi.tap30.passenger.feature.guide.databinding.ItemGuideRuleBinding
import yu.ItemLayout
import yu.RecyclerViewItemAdapter

class GuideDialogScreen : BaseBottomSheetDialogFragment(R.layout.dialog_guide) {
    private val args by navArgs<GuideDialogScreenArgs>()
    private val viewBinding by viewBound(DialogGuideBinding::bind)

    companion object {
        // Result key sent when the guide is accepted and a ride should be requested
        object RequestRide
    }

    /**
     * These are the list's row kinds: one GuideItem per rule and at most one Disclaimer.
     */
    sealed class Row {
        data class GuideItem(val title: String) : Row()

        data class Disclaimer(val content: String) : Row()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            guideTitle.text = args.guide.title
            // An empty disclaimer yields an empty list, so no disclaimer row appears.
            val rows = listOfNotNull(
                args.disclaimer
                    .takeIf(String::isNotEmpty)
                    ?.let { Row.Disclaimer(it) }
            )
            with(guideRecyclerView) {
                adapter = RecyclerViewItemAdapter<Row>().apply {
                    // Each ItemLayout pairs a Row subclass with its layout and writes the item's
                    // text into that layout's bound view.
                    addLayout(
                        ItemLayout(Row.GuideItem::class, R.layout.item_guide_rule) { item ->
                            taggedHolder(this) { ItemGuideRuleBinding.bind(this) }.guideItemTitle.text = item.title
                        }
                    )
                    addLayout(
                        ItemLayout(Row.Disclaimer::class, R.layout.item_guide_disclaimer) { item ->
                            taggedHolder(this) { ItemGuideDisclaimerBinding.bind(this) }.disclaimerDescription.text =
                                item.content
                        }
                    )
                    // Rules come first and the disclaimer, if present, comes last. For example,
                    // three rules plus a disclaimer give four rows.
                    setItemsAndNotify(
                        args.guide.rules.map { Row.GuideItem(it) } + rows
                    )
                }
            }

            // The sheet is popped first. The result is set only when shouldRequestRide is true;
            // otherwise accepting just dismisses.
            guideAcceptButton.setSafeOnClickListener {
                findNavController().popBackStack()
                if (args.shouldRequestRide) setResult(RequestRide, Unit)
            }
        }
    }
}

/*
 * Shows a bottom sheet that asks the user to confirm buying a loyalty item passed in through
 * navigation arguments, fills its text and icon from that item, and sends the purchase through a
 * view model shared with the activity. setupViews runs once from onViewCreated. It wires the
 * accept button to purchaseItem and observes purchaseAction, whose Loading, Failed and Loaded
 * states reshape the layout. On success the sheet closes and moves on to a success screen,
 * carrying the result and the star count from the arguments.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import ui.safeclick.setSafeOnClickListener
import com.bumptech.glide.Glide
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import loyalty.R
import loyalty.toBundle
import navargs.LoyaltyConfirmPurchaseArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyConfirmPurchaseBinding
import taxi.tap30.passenger.extension.viewBound
import viewmodel.LoyaltyConfirmPurchaseViewModel

class LoyaltyConfirmPurchaseScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_loyalty_confirm_purchase) {

    private val args by navArgs<LoyaltyConfirmPurchaseArgs>()

    /**
     * Read lazily on first use in setupViews, once the arguments are available. The same item
     * supplies both the displayed text and the id sent on purchase.
     */
    private val itemDetail: LoyaltyItemDetail by lazy { args.itemBundle }

    override fun isFixedSize() = true

    /**
     * Scoped to the activity rather than this sheet, so the purchase state it holds is shared with
     * the activity's other screens and is not tied to this sheet's lifetime.
     */
    private val viewModel by activityViewModel<LoyaltyConfirmPurchaseViewModel>()

    private val viewBinding by viewBound(ScreenLoyaltyConfirmPurchaseBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(view)
    }

    private fun setupViews(view: View) {
        // The item's price fills the placeholder of the description string resource.
        viewBinding.loyaltyConfirmPurchaseDescriptionTextView.text = String.format(
            resources.getString(
                R.string.loyalty_confirm_purchase_description,
                itemDetail.price,
            ),
        )

        viewBinding.loyaltyConfirmPurchaseSummaryTextView.text =
            itemDetail.description.summary

        viewBinding.loyaltyConfirmPurchaseTitleTextView.text =
            itemDetail.description.title

        viewBinding.loyaltyConfirmPurchaseAcceptButton.text =
            viewBinding.loyaltyConfirmPurchaseAcceptButton.context.getString(R.string.loyalty_confirm_purchase_yes)

        // The icon loads asynchronously into the logo view; the text fields above are set at once.
        Glide.with(requireContext())
            .load(itemDetail.icon)
            .into(viewBinding.loyaltyConfirmPurchaseLogoImageView)

        // Loading and Failed mirror each other: Loading hides the back button and stretches the
        // accept button, and Failed restores both.
        viewModel.purchaseAction.observe(
            this,
        ) {
            when (it) {
                is Loading -> {
                    // Hiding the back button keeps the sheet from being dismissed through it while
                    // the request runs. The constraint change below lets the accept button fill
                    // the freed width.
                    viewBinding.loyaltyConfirmPurchaseBackButton
                        .visibility = View.GONE

                    // While loading, the accept button spans to the parent's end.
                    ConstraintSet().apply {
                        clone(viewBinding.loyaltyStarGuideContainer)
                        connect(
                            R.id.loyaltyConfirmPurchaseAcceptButton,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                        )
                        applyTo(viewBinding.loyaltyStarGuideContainer)
                    }

                    viewBinding.loyaltyConfirmPurchaseAcceptButton
                        .showLoading(true)
                }

                is Failed -> {
                    // Loading stops before the constraints are reset, so the button shows its
                    // label again in its narrower place.
                    viewBinding.loyaltyConfirmPurchaseAcceptButton
                        .showLoading(false)

                    // Put the accept button back next to the back button.
                    ConstraintSet().apply {
                        clone(viewBinding.loyaltyStarGuideContainer)
                        connect(
                            R.id.loyaltyConfirmPurchaseAcceptButton,
                            ConstraintSet.END,
                            R.id.loyaltyConfirmPurchaseBackButton,
                            ConstraintSet.START,
                        )
                        applyTo(viewBinding.loyaltyStarGuideContainer)
                    }

                    viewBinding.loyaltyConfirmPurchaseBackButton
                        .visibility = View.VISIBLE
                    // A toast appears only when the failure carries a title; otherwise the layout
                    // simply returns to its idle form.
                    it.title?.let {
                        Toast.makeText(
                            requireContext(),
                            it,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }

                is Loaded -> {
                    // The sheet is dismissed before navigating. The result is converted to a
                    // bundle, and numberOfStars is forwarded unchanged from this screen's
                    // arguments.
                    dismiss()
                    findNavController().navigate(
                        LoyaltyConfirmPurchaseDirections.openLoyaltySuccessfulPurchase(
                            it.result.toBundle(),
                            args.numberOfStars,
                        ),
                    )
                }
            }
        }

        viewBinding.loyaltyConfirmPurchaseAcceptButton.setSafeOnClickListener {
            // Animates the button's size change that the resulting Loading state causes.
            TransitionManager.beginDelayedTransition(viewBinding.loyaltyConfirmPurchaseAcceptButton)

            viewModel.purchaseItem(
                itemDetail.id,
            )
        }

        viewBinding.loyaltyConfirmPurchaseBackButton.setSafeOnClickListener {
            // Only closes the sheet; the view model is not notified.
            dismiss()
        }
    }
}

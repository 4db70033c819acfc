/*
 * Shows the screen after a ride ends: a driver card, a loyalty score, a receipt bottom sheet, a
 * ride question and a safety button. The rating the user picks is passed on to the rate-ride
 * destination. onViewCreated does all the wiring: it requests the ride score, then observes driver
 * details, receipt, score and safety status from their view models. It calls
 * receiptViewModel.init() only after the receipt observer is attached. A rating comes either from
 * the RateTripView or, when accessibility is on, from a row of buttons built by addRatingButtons;
 * both paths navigate with the rating and the ride id. Pressing back leaves for the super app
 * instead of going to the previous screen.
 */
package taxi.tap30.passenger.feature.ride.nps

import analytics.SafetyEvents
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.view.getDrawableCompat
import io.github.inflationx.calligraphy3.TypefaceUtils
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import analytics4.log
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ridequestion.RideQuestionViewBinder
import app.question.RideQuestionViewModel
import ridereceipt.RateRideInfoArgs
import ridereceipt.ReceiptItemsAdapter
import ridereceipt.RideReceiptViewModel
import ridescore.RideScoreViewModel
import safetystatus.SafetyStatus
import app.datetime.format.syncDeviceTimeWithServer
import superapp.SuperAppNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.ReceiptPaymentMethod
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.ScreenRateRideInfoBinding
import taxi.tap30.passenger.feature.ride.nps.widget.RateTripView
import app.safety.SafetyStatusViewModel
import uiextensions.isAccessibilityEnabled
import app.android.ext.makeCompatible
import uiextensions.setVisible
import app.android.ext.toLocaleDigits
import uiextensions.toPersianDigits
import app.android.ext.visibleAnimation
import core.ui.extension.gone
import core.ui.extension.visible

class RateRideInfoScreen : BaseFragment() {

    private val navArgs: RateRideInfoArgs by navArgs()

    override val layoutId: Int
        @LayoutRes get() = R.layout.screen_rate_ride_info

    /**
     * Built lazily, so navArgs are first read when the id is used, not when the fragment is
     * constructed.
     */
    private val rideId: RideId by lazy {
        RideId(navArgs.rideId)
    }

    private val rideScoreViewModel: RideScoreViewModel by activityViewModel()

    private val viewBinding by viewBound { ScreenRateRideInfoBinding.bind(it) }
    /**
     * Both sub-bindings are taken from viewBinding, so they are only valid while the main binding
     * is bound to the view.
     */
    private val cardViewBinding by viewBound { viewBinding.rideRatingDriverCard }
    private val questionBinding by viewBound { viewBinding.rideQuestionView }

    private val receiptViewModel: RideReceiptViewModel by inject()

    private val rideRatingViewModel: RideQuestionViewModel by viewModel()

    val safetyStatusViewModel: SafetyStatusViewModel by viewModel()

    override val applyTopMargin: Boolean
        get() = true

    /**
     * Builds an accessible alternative to RateTripView: eleven buttons, from 10 down to 0, added
     * to an optional container. If the layout has no such container (null), nothing is added. Each
     * button navigates with its own number, so tapping the button for 7 sends rating 7 together
     * with rideId.id.
     */
    private fun addRatingButtons() {
        viewBinding.rateRideInfoAccessibilityRateView?.let { accessRatingContainer ->
            for (accessibilityRating in 10 downTo 0) {
                val ratingButton = Button(accessRatingContainer.context).apply {
                    this.typeface =
                        TypefaceUtils.load(context.resources.assets, "fonts/Dana-Regular.ttf")
                    // A width of 0 with weight 1 splits the row evenly, giving each of the 11
                    // buttons one eleventh of the width.
                    val params = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f)
                    params.setMargins(2, 2, 2, 2)
                    layoutParams = params
                    // The label uses localized digits for display, while contentDescription uses
                    // the plain number for screen readers.
                    text = accessibilityRating.toLocaleDigits(false)
                    background =
                        getDrawableCompat(context, R.drawable.rate_accessiblity_item)
                    contentDescription = accessibilityRating.toString()
                    setOnClickListener { view ->
                        findNavController().navigate(
                            RateRideInfoScreenDirections.actionRateRide(
                                accessibilityRating,
                                rideId.id
                            )
                        )
                    }
                }
                accessRatingContainer.addView(ratingButton)
            }
        }
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only starts the request; the result arrives through rideScore, which is observed further
        // down.
        rideScoreViewModel.getScoreOfRide(rideId.id)
        cardViewBinding.driverCardImage.setImageResource(R.drawable.ic_driver_placeholder_grey)
        receiptViewModel.driverDetails.observe(viewLifecycleOwner) { driver ->
            showDriverInfo(driver)
        }

        // Reads the current value at once, so a score that is already loaded shows without waiting
        // for the observer. The cast assumes the loaded result is a LoyaltyScoreOfRide.
        val loyaltyScore = rideScoreViewModel.rideScore.value
        val rideScoreResult = if (loyaltyScore is Loaded<*, *>) loyaltyScore else null

        rideScoreResult?.let {
            viewBinding.rateRideInfoLoyaltyStoreContainer.visibility = View.VISIBLE
            showLoyaltyScore(it.result as LoyaltyScoreOfRide)
        }

        subscribe(rideRatingViewModel) {}

        viewBinding.rateRideInfoRateTripView.setOnRateClickListener(object : RateTripView.RateClickListener {
            override fun onRateClicked(rate: Int, event: MotionEvent) {
                // Maps the driver card and the rate view to the transition names "driverView" and
                // "rateView" so the destination can animate them. The accessibility buttons
                // navigate without these extras.
                val extras = FragmentNavigatorExtras(
                    viewBinding.rideRatingDriverCard.root to "driverView",
                    viewBinding.rateRideInfoRateTripView to "rateView"
                )
                findNavController().navigate(
                    RateRideInfoScreenDirections.actionRateRide(rate, rideId.id),
                    extras
                )
            }

        })

        val isAccessibilityEnabled = requireActivity().isAccessibilityEnabled()
        // When accessibility is enabled, the gesture-based rating view is hidden and replaced by
        // the button row.
        if (isAccessibilityEnabled) {
            viewBinding.rateRideInfoRateTripView.visibility = View.GONE
            addRatingButtons()
        }

        rideScoreViewModel.rideScore.observe(viewLifecycleOwner) {
            when (it) {
                is Loaded<*, *> -> {
                    viewBinding.rateRideInfoLoyaltyStoreContainer.visibleAnimation {
                        // The reveal animation can finish after the fragment is detached, so the
                        // update runs only while isAdded. Resetting the height to WRAP_CONTENT
                        // lets the container fit the new text, and invalidate redraws it.
                        if (isAdded) {
                            showLoyaltyScore(it.result as LoyaltyScoreOfRide)
                            viewBinding.rateRideInfoLoyaltyStoreContainer.apply {
                                layoutParams =
                                    viewBinding.rateRideInfoLoyaltyStoreContainer.layoutParams.apply {
                                        height = WRAP_CONTENT
                                    }
                            }
                            viewBinding.rateRideInfoLoyaltyStoreContainer.invalidate()
                        }
                    }
                }
                is Failed<*, *> -> {

                }
                is Loading -> {

                }

            }
        }

        // One adapter is created per view; showReceipt refills it on every receipt emission.
        val receiptAdapter = ReceiptItemsAdapter()

        receiptViewModel.receiptInfo.observe(viewLifecycleOwner) { receipt ->
            receipt.run {
                showReceipt(this, receiptAdapter)
            }
        }
        // Called after the observer is attached, so the first receipt emission reaches
        // showReceipt.
        receiptViewModel.init()

        viewBinding.receiptRecyclerItems.adapter = receiptAdapter

        val bottomBehaviour = BottomSheetBehavior.from(viewBinding.receiptBottomSheet)
        // The sheet cannot be hidden; it only moves between collapsed and expanded.
        bottomBehaviour.isHideable = false
        bottomBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The overlay follows the slide offset. At 0.5 it has alpha 0.5 and is visible; at
                // 0.1 the alpha is set but the view is gone, because the offset is not above 0.2.
                viewBinding.valraNixOverlayView.alpha = slideOffset
                viewBinding.valraNixOverlayView.visibility =
                    if (slideOffset > .2f) View.VISIBLE else View.GONE
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })

        // Touching the overlay collapses the receipt sheet
        viewBinding.valraNixOverlayView.setOnTouchListener(View.OnTouchListener { view, _ ->

            BottomSheetBehavior.from(viewBinding.receiptBottomSheet).state =
                BottomSheetBehavior.STATE_COLLAPSED

            // Returning true consumes the touch, so views under the overlay do not receive it.
            true
        })

        viewBinding.receiptBottomSheet.makeCompatible()

        // Tapping anywhere on the receipt root expands the sheet.
        viewBinding.receiptLayoutRoot.setOnClickListener(View.OnClickListener { view ->

            BottomSheetBehavior.from(viewBinding.receiptBottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        })

        val context = requireContext()
        val viewModel = rideRatingViewModel


        // Binds the question title, the root and the yes/no buttons, together with the safety view
        // model, for the lifetime of the view.
        RideQuestionViewBinder(
            context, viewModel, questionBinding.rideQuestionTitleText,
            viewBinding.rideQuestionView.root,
            questionBinding.rideQuestionPositiveButton,
            questionBinding.rideQuestionNegativeButton,
            safetyStatusViewModel
        ).bind(viewLifecycleOwner)

        observeSafetyStatus()

        // Logs the selection event, then opens the safety share dialog with the source "rate".
        viewBinding.rateRideInfoSafetyFab.setOnClickListener {
            log(SafetyEvents.safetyAfterRideSelect)
            findNavController().navigate(NpsNavGraphDirections.actionSafetyWithShareDialog("rate"))
        }
    }

    /**
     * When safety V3 is disabled, the FAB stays hidden whatever the status. Available shows it
     * only if expiredAt is set and its server-synced difference to now is positive; a null or
     * non-positive difference counts as expired. InProgress shows the FAB in its progress state
     * with the in-progress text.
     */
    private fun observeSafetyStatus() = with(viewBinding) {
        safetyStatusViewModel.observe(viewLifecycleOwner) {}
        safetyStatusViewModel.status.observe(viewLifecycleOwner) { status ->
            if (!safetyStatusViewModel.currentState.isSafetyV3Enabled) {
                rateRideInfoSafetyFab.gone()
                return@observe
            }
            when (status) {
                is SafetyStatus.Available -> {
                    val expiredAt = status.expiredAt
                    val expired = expiredAt == null ||
                            (expiredAt.syncDeviceTimeWithServer().diffToNow() <= 0L)
                    rateRideInfoSafetyFab.setVisible(!expired)
                }

                is SafetyStatus.InProgress -> {
                    rateRideInfoSafetyFab.visible()
                    rateRideInfoSafetyFab.isInProgress(true)
                    rateRideInfoSafetyFab.text = getString(R.string.safety_in_progress)
                }

                SafetyStatus.Unavailable -> {
                    rateRideInfoSafetyFab.gone()
                }
            }
        }
    }

    /**
     * Fills the driver card. Glide loads the photo over the grey placeholder set in onViewCreated.
     * The car-info subtitle is hidden when that info is null or blank.
     */
    private fun showDriverInfo(driver: Driver) {
        cardViewBinding.driverCardTitle.text = driver.profile.getFullName()
        val photoUrl = driver.profile.pictureUrl
        Glide.with(requireActivity()).load(photoUrl).into(cardViewBinding.driverCardImage)
        cardViewBinding.driverCardSubtitle.visibility = if (driver.vehicle.getFullCarInfo()
                .isNullOrBlank()
        ) View.GONE else
            View.VISIBLE
        cardViewBinding.driverCardSubtitle.text = driver.vehicle.getFullCarInfo()
    }

    private fun showReceipt(receipt: Receipt, adapter: ReceiptItemsAdapter) {
        // Color.parseColor throws IllegalArgumentException if receipt.color is not a recognized
        // color string.
        viewBinding.receiptTextTitle.setTextColor(Color.parseColor(receipt.color))
        viewBinding.receiptTextTitle.text = receipt.description
        receipt.paymentMethod.run {

            viewBinding.receiptImagePayIcon.setImageResource(
                when (this) {
                    // UNKNOWN uses the same icon as CREDIT.
                    ReceiptPaymentMethod.CASH -> R.drawable.ic_cash
                    ReceiptPaymentMethod.CREDIT -> R.drawable.ic_menu_credit_black
                    ReceiptPaymentMethod.UNKNOWN -> R.drawable.ic_menu_credit_black
                }
            )
        }
        // Replaces the items wholesale, then refreshes the whole list rather than individual rows.
        adapter.items.run {
            clear()
            addAll(receipt.items)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Returning true marks back as handled, so only the super-app navigation happens.
     */
    override fun onBackPressed(): Boolean {
        resolveSuperAppNavigator().navigateToSuperApp(
            requireActivity()
        )
        return true
    }

    private fun resolveSuperAppNavigator(): SuperAppNavigator {
        // Resolves the navigator from Koin on each call, when back is pressed, rather than holding
        // it in a field.
        return inject<SuperAppNavigator>().value
    }

    /**
     * Shows only the title of the loyalty message, with its digits converted to Persian.
     */
    private fun showLoyaltyScore(ride: LoyaltyScoreOfRide) {
        viewBinding.rateLoyaltyStoreTextView.text =
            ((ride.message.title.toPersianDigits()))
    }
}

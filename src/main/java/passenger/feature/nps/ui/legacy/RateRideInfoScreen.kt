/*
 * Post-ride screen that shows the driver card, the receipt, the loyalty score earned and a
 * ride-question card, and lets the passenger pick a score that opens the rating flow. Everything
 * is wired in onViewCreated: it asks the activity-scoped score view model for this ride's score,
 * observes driver and receipt data from an injected details view model, then calls its init. A
 * chosen score, from the rate view or from the accessibility buttons, navigates with that score
 * and the same RideId. A safety button is shown or hidden from the safety view model's status, and
 * back always leaves for the super app.
 */
package passenger.feature.nps.ui.legacy

import analytics.log
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.isAccessibilityEnabled
import common.makeCompatible
import common.setVisible
import common.toLocaleDigits
import common.toPersianDigits
import taxi.tap30.passenger.extension.viewBound
import common.visibleAnimation
import compat.getDrawableCompat
import databinding.ScreenRateRideInfoBinding
import events.LogEvent
import io.github.inflationx.calligraphy3.TypefaceUtils
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import passenger.feature.nps.ui.component.RateTripView
import res.R
import rideinfo.RateRideInfoScreenArgs
import rideinfo.ReceiptAdapter
import rideinfo.RideDetailsViewModel
import ridequestion.DialogFragmentManagerImpl
import ridequestion.RideQuestionViewModel
import ridescore.RideScoreViewModel
import safetystatus.SafetyStatus
import superapp.SuperAppNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.ReceiptPaymentMethod
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyStatusViewModel
import time.syncDeviceTimeWithServer
import core.ui.extension.gone
import core.ui.extension.visible

class RateRideInfoScreen : BaseFragment() {

    private val rideInfoViewModel by navArgs<RateRideInfoScreenArgs>()
    /**
     * Built once on first use from the navigation argument, so the score request and both rating
     * navigations share one RideId.
     */
    private val rideIdProvider by lazy {
        RideId(rideInfoViewModel.rideId)
    }
    /**
     * Activity-scoped, so a score already loaded by an earlier screen in the same activity can be
     * read at once below.
     */
    private val rideScoreViewModel: RideScoreViewModel by activityViewModel()
    private val viewBinding by viewBound(ScreenRateRideInfoBinding::bind)
    private val cardViewBinding by viewBound { viewBinding.rideRatingDriverCard }
    override val applyTopMargin: Boolean = true
    override fun getLayoutId(): Int {
        return R.layout.screen_rate_ride_info
    }

    private val questionBinding by viewBound { viewBinding.rideQuestionView }
    private val rideDetailsViewModel: RideDetailsViewModel by inject()
    private val rideQuestionViewModel: RideQuestionViewModel by viewModel()
    private val safetyStatusViewModel: SafetyStatusViewModel by viewModel()
    /**
     * The navigator is resolved on each back press. Returning true consumes the press, so this
     * fragment is never simply popped.
     */
    override fun onBackPressed(): Boolean {
        val superAppNavigator: SuperAppNavigator by inject()
        superAppNavigator.navigateToSuperApp(requireActivity())
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rideScoreViewModel.getScoreOfRide(rideIdProvider)
        // Placeholder that stays until Glide finishes loading the driver picture in showDriver.
        cardViewBinding.driverCardImage.setImageResource(R.drawable.ic_driver_placeholder_grey)
        // The non-null assertion means a null driver emission throws instead of being skipped.
        rideDetailsViewModel.driverDetails.observe(viewLifecycleOwner) { showDriver(it!!) }

        // Shows a score that is already Loaded right away, without waiting for the animated path
        // in the observer below.
        val initLoyaltyScoreOfRide = rideScoreViewModel.rideScore.value
        if (initLoyaltyScoreOfRide is Loaded) {
            viewBinding.rateRideInfoLoyaltyStoreContainer.isVisible = true
            showLoyaltyScore(initLoyaltyScoreOfRide.result)
        }

        subscribe(rideQuestionViewModel) {
        }
        viewBinding.rateRideInfoRateTripView.setOnRateClickListener(object : RateTripView.OnRateClickListener {
            override fun onRateClicked(score: Int, event: MotionEvent) {

                // Pairs the driver card and rate view with transition names for a shared-element
                // transition into the rating destination.
                val extras = FragmentNavigatorExtras(
                    viewBinding.rideRatingDriverCard.root to "driverView",
                    viewBinding.rateRideInfoRateTripView to "rateView"
                )

                findNavController().navigate(
                    RateRideDirections.actionRateRide(score, rideIdProvider),
                    extras
                )
            }
        })
        val isAccessibilityModeEnabled = requireActivity().isAccessibilityEnabled()
        // In accessibility mode the rate view is hidden and replaced by one tappable button per
        // score.
        if (isAccessibilityModeEnabled) {
            viewBinding.rateRideInfoRateTripView.isVisible = false
            addAccessibilityRateButtons()
        }
        rideScoreViewModel.rideScore.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loaded -> {
                    viewBinding.rateRideInfoLoyaltyStoreContainer.visibleAnimation {
                        // The animation callback can run after the fragment has been detached, and
                        // touching the binding then would fail.
                        if (isAdded) {
                            showLoyaltyScore(state.result)
                            viewBinding.rateRideInfoLoyaltyStoreContainer.apply {
                                // Resets the height to wrap content after the reveal so the
                                // container fits the loyalty text.
                                layoutParams = layoutParams.apply {
                                    height = LinearLayout.LayoutParams.WRAP_CONTENT
                                }
                                invalidate()
                            }
                        }
                    }
                }

                is Failed -> {
                }

                is Loading -> {
                }
            }
        }

        val receiptAdapter = ReceiptAdapter()
        rideDetailsViewModel.receiptInfo
            .observe(viewLifecycleOwner) { bindReceipt(it!!, receiptAdapter) }
        // Called only after both observers are attached, so the first driver and receipt emissions
        // reach showDriver and bindReceipt.
        rideDetailsViewModel.init()
        viewBinding.receiptRecyclerItems.adapter = receiptAdapter

        val bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.receiptBottomSheet)
        // With hiding disabled, the receipt sheet moves only between collapsed and expanded.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                viewBinding.valraNixOverlayView.alpha = slideOffset
                // The overlay fades with the sheet but is only shown past 0.2. At offset 0.1 it is
                // invisible; at 0.5 it is visible at half alpha.
                viewBinding.valraNixOverlayView.isVisible = slideOffset > 0.2f
            }
        })
        // Any touch on the overlay collapses the sheet. Returning true consumes the touch so it
        // never reaches the views beneath.
        viewBinding.valraNixOverlayView.setOnTouchListener { _, _ ->
            BottomSheetBehavior.from(viewBinding.receiptBottomSheet).state =
                BottomSheetBehavior.STATE_COLLAPSED
            true
        }
        viewBinding.receiptBottomSheet.makeCompatible()
        viewBinding.receiptLayoutRoot.setOnClickListener {
            // Expand bottom sheet with receipt details
            BottomSheetBehavior.from(viewBinding.receiptBottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        // bind the ride question card
        val dialogManager = DialogFragmentManagerImpl(
            requireContext(),
            rideQuestionViewModel,
            questionBinding.rideQuestionTitleText,
            viewBinding.rideQuestionView.root,
            questionBinding.rideQuestionPositiveButton,
            questionBinding.rideQuestionNegativeButton,
            safetyStatusViewModel
        )
        // Ties the question card's bindings to the view lifecycle.
        dialogManager.bind(viewLifecycleOwner)

        observeSafetyStatus()
        viewBinding.rateRideInfoSafetyFab.setOnClickListener {
            LogEvent.safetyAfterRideSelect.log()
            // Logs the selection first, then opens the safety share dialog with the "rate"
            // argument.
            val direction = RateRideInfoScreenDirections.actionSafetyWithShareDialog("rate")
            findNavController().navigate(direction)
        }
    }

    /**
     * Drives the safety button from the status stream. A disabled SafetyV3 flag hides the button
     * whatever the status is; otherwise each status sets its visibility and look.
     */
    private fun observeSafetyStatus() {
        with(viewBinding) {
            safetyStatusViewModel.observe(viewLifecycleOwner) {
            }

            safetyStatusViewModel.status.observe(viewLifecycleOwner) {
                val currentState = safetyStatusViewModel.currentState

                if (!currentState.isSafetyV3Enabled) {
                    rateRideInfoSafetyFab.gone()
                    return@observe
                }

                when (it) {
                    is SafetyStatus.Available -> {
                        val expiredAt = it.expiredAt
                        // Hidden when there is no expiry or the server-synced time left is zero or
                        // less. A diff of 0 therefore hides the button, and a positive diff shows
                        // it.
                        val shouldHideFab = expiredAt == null ||
                            syncDeviceTimeWithServer(expiredAt).diffToNow() <= 0L
                        rateRideInfoSafetyFab.setVisible(!shouldHideFab)
                    }

                    is SafetyStatus.InProgress -> {
                        // An in-progress check always shows the button, in its progress state and
                        // with the in-progress label.
                        rateRideInfoSafetyFab.visible()
                        rateRideInfoSafetyFab.isInProgress(true)
                        rateRideInfoSafetyFab.setText(getString(R.string.safety_in_progress))
                    }

                    SafetyStatus.Unavailable -> {
                        rateRideInfoSafetyFab.gone()
                    }
                }
            }
        }
    }

    private fun addAccessibilityRateButtons() {
        // Returns without adding buttons when the binding has no such container. Otherwise it adds
        // 11 buttons, from 10 first down to 0 last.
        val linearLayout = viewBinding.rateRideInfoAccessibilityRateView ?: return
        (10 downTo 0).forEach { score ->
            val button = Button(linearLayout.context)
            button.typeface =
                TypefaceUtils.load(button.context.resources.assets, "fonts/Dana-Regular.ttf")
            // Zero width with weight 1 makes all 11 buttons share the row width equally.
            button.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                setMargins(2, 2, 2, 2)
            }
            // The label uses locale digits, while the content description keeps the plain number,
            // so score 7 is read out as "7".
            button.text = score.toLocaleDigits(false)
            button.background = button.context.getDrawableCompat(R.drawable.rate_accessiblity_item)
            button.contentDescription = "$score"
            // Same rating navigation as the rate view, with this button's score, but without
            // shared-element extras.
            button.setOnClickListener {
                findNavController().navigate(RateRideDirections.actionRateRide(score, rideIdProvider))
            }
            linearLayout.addView(button)
        }
    }

    /**
     * Fills the driver card. The car-info subtitle is hidden when that info is null or blank, so
     * no empty line takes space.
     */
    private fun showDriver(driver: Driver) {
        cardViewBinding.driverCardTitle.text = driver.profile.fullName
        Glide.with(requireActivity()).load(driver.profile.pictureUrl).into(
            cardViewBinding.driverCardImage
        )
        cardViewBinding.driverCardSubtitle.isVisible = !driver.vehicle.fullCarInfo.isNullOrBlank()
        cardViewBinding.driverCardSubtitle.text = driver.vehicle.fullCarInfo
    }

    /**
     * Applies the receipt header and refills the adapter. Color.parseColor throws if receipt.color
     * is not a parsable color string.
     */
    private fun bindReceipt(receipt: Receipt, adapter: ReceiptAdapter) = viewBinding.run {
        receiptTextTitle.setTextColor(Color.parseColor(receipt.color))
        receiptTextTitle.text = receipt.description
        receiptImagePayIcon.setImageResource(
            when (receipt.paymentMethod) {
                ReceiptPaymentMethod.CREDIT -> R.drawable.ic_menu_credit_black
                ReceiptPaymentMethod.CASH -> R.drawable.ic_cash
                ReceiptPaymentMethod.UNKNOWN -> R.drawable.ic_menu_credit_black
            }
        )
        // Replaces all rows at once and redraws the whole list, so a new receipt never keeps rows
        // from the previous one.
        with(adapter) {
            items.clear()
            items.addAll(receipt.items)
            notifyDataSetChanged()
        }
        // Makes the expression body return Unit instead of the last call's value.
        Unit
    }

    /**
     * Only the message title is shown, with its digits converted to Persian.
     */
    private fun showLoyaltyScore(result: LoyaltyScoreOfRide) {
        viewBinding.rateLoyaltyStoreTextView.text = result.message.title.toPersianDigits()
    }

}

package taxi.tap30.passenger.ui.controller.ride

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsLogger
import animators.AnimatorHelpers
import bindings.InRideBottomSheetRelatedBinding
import dimension.dp
import directions.CancelRideDialogs
import loadable.Empty
import app.resource.Loading
import localization.toLocaleDigits
import ridepreview.RidePreviewViewModel
import ridesheet.RideSheetEvent
import safetyevents.SafetyEvents
import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipFactory
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.feature.ride.safetyv2.screens.SafetyWithShareBottomSheetDialog
import tutorial.SafetyTutorial.TutorialSize
import core.ui.extension.gone
import core.ui.extension.visible

class LegacyInRideScreen() : InRideScreen(), Parcelable {

    private var chatPreviewAnimator: ValueAnimator? = null
    private var bottomSheetAnimator: ValueAnimator? = null
    private var isAnonymousCall: Boolean = false
    private var currentRide: Ride? = null
    private var cachedMarginValue: Int? = null
    private var priceLineVisible = false
    private var currentTool: RidePreviewViewModel? = null
    private var forceExpanded = false



    fun updateTipViews(
        viewBinding: InRideBottomSheetRelatedBinding,
        tipping: TippingInfo
    ) {
        // Only a PENDING tip can be edited. A null amount leaves the previous text in place, and
        // toInt drops any fraction.
        if (tipping.tip.status == TipStatus.PENDING) {
            viewBinding.gallaRoEditTipContainer.visibility = View.VISIBLE
            viewBinding.gallaRoAddTipContainer.visibility = View.GONE
            tipping.tip.amount?.toInt()
                ?.let {
                    viewBinding.gallaRoEditTipAmount.text =
                        it.toLocaleDigits(true)
                }
        } else {
            viewBinding.gallaRoEditTipContainer.visibility = View.GONE
            viewBinding.gallaRoAddTipContainer.visibility = View.VISIBLE
        }
    }

    fun showTipTutorial(tipping: Hint.Tutorial) {
        // Only this tutorial key is handled. Any other hint is ignored.
        if (tipping.key.value == "gallaRoTipTutorial") {
            viewBinding.gallaRoTooltip.show(
                bottomSheetRelated.gallaRoAddTipContainer,
                TooltipFactory { tooltip(tipping) }
            )
        }
    }

    fun cancelBottomSheetAnimator() {
        // Clearing the reference makes repeated calls no-ops.
        bottomSheetAnimator?.cancel()
        bottomSheetAnimator = null
    }

    fun cancelTipAnimator() {
        chatPreviewAnimator?.cancel()
        chatPreviewAnimator = null
    }

    fun updateSafetyViews() {
        val state = rideViewModel.currentState
        val position =
            safetyStatusViewModel.status.value as RideSheetEvent?
        observeTippingInfo()

        state.activeRide.onLoad { ride ->
            if (position is RideSheetEvent.Hidden) {
                updateDriverInfo(ride)
            }
        }

        val enable = safetyStatusViewModel.currentState.enable
        val availability = safetyStatusViewModel.currentState.isSafetyAvailableForService
        val safetyV3Enabled = safetyStatusViewModel.currentState.isSafetyV3Enabled

        val status = safetyStatusViewModel.status.value as RideSheetEvent?

        bottomSheet.run {
            // Branch order matters. With V3 disabled, the legacy container shows whatever the
            // availability is. Availability and the Hidden position are only checked when V3 is
            // enabled.
            when {
                !enable -> {
                    inRideSafetyV2Container.gone()
                    inRideSafetyContainer.gone()
                }
                enable && !safetyV3Enabled -> {
                    inRideSafetyV2Container.gone()
                    inRideSafetyContainer.visible()
                }
                enable && !availability -> {
                    inRideSafetyV2Container.gone()
                    inRideSafetyContainer.gone()
                }
                enable && availability && position is RideSheetEvent.Hidden -> {
                    inRideSafetyV2Container.gone()
                    inRideSafetyContainer.gone()

                    hideNewsSection()
                    refreshBottomSheet()
                    // The early return skips showNewsSection and the per-status handling below,
                    // leaving the news section hidden while the safety sheet is hidden.
                    return
                }
                else -> {
                    inRideSafetyContainer.gone()
                    when (status) {
                        is RideSheetEvent.Visible -> inRideSafetyV2Container.visible()
                        else -> {}
                    }
                }
            }
        }

        showNewsSection()
        state.activeRide.onLoad{ ride ->
            when (ride.status) {
                RideStatus.ON_BOARD -> {
                    // For ON_BOARD only the expanded flag changes; driver info is not refreshed
                    // here.
                    forceExpanded = true
                }
                RideStatus.DRIVER_ARRIVED -> {
                    forceExpanded = false
                    updateRide(ride)
                }
                else -> {
                    forceExpanded = false
                    updateDriverInfo(ride)
                }
            }
            refreshBottomSheet()
        }


    }

    fun openSafetySheet() {
        AnalyticsLogger.log(SafetyEvents.safetySelectRight)
        (activity as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
            SafetyWithShareBottomSheetDialog().show(
                fragmentManager,
                "SafetyBottomSheet"
            )
        }
    }

    /**
     * set bottomSheet padding and height with its content height.
     */
    fun updateBottomSheetPadding(animate: Boolean) {
        // Pixel heights are summed here. Only chatHeight is converted with dp; the view heights
        // and margins are already in pixels.
        val translation = bottomSheet

        val chatHeight = driverLocationTracker.currentState.bottomSheetHeight

        val safetyState =
            safetyStatusViewModel.status.value as RideSheetEvent?

        if (chatHeight > 0) {
            // Worked example for the Hidden branch: chatHeight.dp = 300, container height = 200,
            // padding = 16 and watching view = 48 give 564. A top margin of 8 makes the target
            // 572.
            val (heightDp, margin) = when (safetyState) {
                is RideSheetEvent.Hidden -> {
                    val height =
                        chatHeight.dp + driverInfo.driverInfoContainerLayout.height + driverInfo.driverInfoContainerLayout.paddingBottom + driverInfo.safetyMessage.safetyWatchingPassengerView.height
                    val margin =
                        driverInfo.safetyMessage.safetyWatchingPassengerView.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.topMargin }
                            ?: 0
                    height to margin
                }
                else -> {

                    val height = chatHeight.dp - viewBinding.cydeNixContainer.height +
                            driverInfo.driverInfoContainerLayout.height +
                            driverInfo.driverInfoContainerLayout.paddingBottom
                    val margin = driverInfo.newBottomDivider.height
                    height to margin
                }
            }

            animateBottomSheetTo(animate, heightDp + margin, false)
        } else {
            // Change height in the next post
            translation.gallaRoBottomSheetContainer.getChildAt(0).post {
                updateBottomSheetHeight(safetyState, animate, translation)
            }
        }
    }

    fun onDriverCallClicked() {
        if (isAnonymousCall) rideViewModel.anonymousCallClicked()
        else showAnonymousCallDisabledDialog()
    }

    @SuppressLint("NewApi")
    fun openCancelRideDialog(
        driverName: String,
        cancelReasons: List<CancellationReason>
    ) {
        val direction = CancelRideDialogs.openCancelRideDialog(
            driverName,
            cancelReasons.toTypedArray()
        )
        findNavController().navigate(direction)
    }

    fun animateBottomSheetTo(
        animate: Boolean,
        targetHeight: Int,
        expanded: Boolean
    ) {
        if (animate) {
            // The animation starts from the current peek height. Cancelling the previous animator
            // first stops two animators from writing the peek height at once.
            val startHeight = bottomSheetBehavior.peekHeight
            this.bottomSheetAnimator?.cancel()
            bottomSheetAnimator = AnimatorHelpers.valueAnimatorRunnable(
                startHeight,
                targetHeight,
                300L
            ) { height ->
                setBottomSheetPeekHeight(height, expanded)
            }
            this.bottomSheetAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // Android also calls onAnimationEnd after cancel(), so the map label is refreshed
                // even when a newer animation replaces this one. The non-animated path never
                // refreshes it.
                override fun onAnimationEnd(animator: Animator) {
                    rideViewModel.updateMapLabel()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            this.bottomSheetAnimator?.start()
        } else {
            setBottomSheetPeekHeight(targetHeight, expanded)
        }
    }

    fun setSheetExpanded(expanded: Boolean) {
        if (expanded) {
            expandBottomSheet()
        } else {
            collapseBottomSheet()
        }
    }

    fun openCancelRideWarningDialog(
        driverName: String,
        cancellationWarning: CancellationWarning,
        cancelReasons: List<CancellationReason>
    ) {
        val direction = CancelRideDialogs.openCancelRideWarningDialog(
            driverName,
            cancellationWarning.title,
            cancellationWarning.text,
            cancelReasons.toTypedArray()
        )
        findNavController().navigate(direction)
    }

    fun checkTipTutorial() {
        val status =
            safetyStatusViewModel.status.value as RideSheetEvent?
        val safetyV3Enabled = safetyStatusViewModel.currentState.isSafetyV3Enabled
        val tipTutorial = chatViewModel.tipTutorial.value
        // priceLineVisible latches once the tutorial has been shown. A later call with the flag
        // set falls to the last branch and hides the tooltip. A hidden safety sheet with V3
        // enabled resets the latch.
        if (safetyV3Enabled && status is RideSheetEvent.Hidden) {
            priceLineVisible = false
            hideInRideTooltip()
        } else if (tipTutorial != null && !priceLineVisible) {
            showTipTutorial(tipTutorial)
            priceLineVisible = true
        } else {
            hideInRideTooltip()
        }
    }

    override fun checkChatOrMessageEnabled() {
        passengerChatViewModel.currentState.also {
            // The message and chat layouts are mutually exclusive. Exactly one is visible.
            driverInfo.driverInfoMessageDriverLayout.setVisibility(if (it.isChatEnabled) View.GONE else View.VISIBLE)
            driverInfo.driverInfoChatDriverLayout.setVisibility(if (it.isChatEnabled) View.VISIBLE else View.GONE)
            super.checkChatOrMessageEnabled()
        }
    }

    override fun checkToShowRideOrSafety() {
        super.checkToShowRideOrSafety()
        val state = rideViewModel.currentState

        // A non-Empty pickup timer (loading or loaded) cancels the pending job.
        if (state.pickUpTimer !is Empty)
            cancelPendingJob()

        val status =
            safetyStatusViewModel.status.value as RideSheetEvent?
        checkTipTutorial()
        updateSafetySection()

        (state.activeRide.data as Ride?)?.driver?.let { driver ->
            setRide(state.activeRide.data as Ride)
            updateDriverCallButtons(
                state.isHearingImpaired,
                driver.profile.phoneNumber
            )
            driverInfo.driverInfoLicencePlate.setData(driver.vehicle.plateNumber)
            driverInfo.driverInfoDriverName.text = driver.profile.getFullName()
            driverInfo.driverInfoDriverCarText.text = driver.vehicle.getFullCarInfo()
            // The car text is hidden when no car info can be built.
            driverInfo.driverInfoDriverCarText.setVisibility(
                if (driver.vehicle.getFullCarInfo() != null) View.VISIBLE else View.GONE
            )
            driverInfo.driverInfoCallDriverText.text = getString(R.string.driverinfo_call_button)
        }

        if (status != null) {
            when (status) {
                is RideSheetEvent.Visible -> {
                }
                is RideSheetEvent.Hidden -> {
                    // With the safety sheet hidden, the return skips the cancel layouts, gravity,
                    // hearing-impaired intro, FAQ badge and safety tutorial below.
                    updateSafetyViews()
                    return
                }
                RideSheetEvent.Idle -> {
                }
            }
        }
        setCancelRideLayoutsVisible(state.canCancelRide)

        // CENTER is used only while on board. Any other status, or no ride at all, gets
        // CENTER_VERTICAL.
        setDriverInfoGravity(if ((state.activeRide.data as Ride?)?.status != RideStatus.ON_BOARD) Gravity.CENTER_VERTICAL else Gravity.CENTER)

        (state.activeRide.data as Ride?)?.driver?.profile?.getFullName()?.let { driverName ->
            if (rideViewModel.shouldShowHearingImpairedScreen()) {
                // The intro is recorded as shown before it is displayed.
                rideViewModel.shownHearingImpairedScreen()
                showHearingImpairedIntroduction(driverName)
            }
        }

        updateSafetyViews()

        state.hasFaqNotification.onLoad {
            setMenuUnreadVisible(it)
        }

        state.rideSafetyTutorial.onLoad {
            when(it){
                TutorialSize.Full -> showSafetyFullView()
                TutorialSize.Small -> showSafetyButtons()
                else -> {}
            }
        }

    }

    /**
     * Shows the tip views once the tipping info is loaded,
     * and hides them while it is loading or when the safety status is hidden.
     */
    fun observeTippingInfo() {
        val status =
            safetyStatusViewModel.status.value as RideSheetEvent?
        val state = chatViewModel.currentState

        // A hidden safety sheet hides the tip containers whatever the tipping state is.
        if (status is RideSheetEvent.Hidden) {
            hideTipContainers(bottomSheetRelated)
            return
        }

        state.tippingInfo.onLoad {
            updateTipViews(bottomSheetRelated, it)
        }
        // While tipping info loads, both tip containers stay hidden. In other non-loaded states
        // the containers keep their current visibility.
        if (state.tippingInfo is Loading) {
            hideTipContainers(bottomSheetRelated)
        }
    }

    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {
        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen {
            return LegacyInRideScreen()
        }

        override fun newArray(size: Int): Array<LegacyInRideScreen?> {
            return arrayOfNulls(size)
        }
    }

}

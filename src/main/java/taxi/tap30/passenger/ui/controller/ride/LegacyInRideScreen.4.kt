package taxi.tap30.passenger.ui.controller.ride

import analytics.AnalyticsEvents
import analytics.AnalyticsLogger
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import bindings.InRideBottomSheetBinding
import bindings.InRideBottomSheetRelatedBinding
import bindings.InRideChatBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.view.DimensionUtils
import core.ui.extension.gone
import core.ui.extension.visible
import freeride.FreeRideViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.consumeEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import os.DisplayUtils
import ride.ForwardDispatchState
import ride.RideViewModel
import rideevents.RideStateEventChannel
import ridepreview.RidePreviewViewModel
import ridepreview.RideStateHolder
import safety.RideSheetEvent
import taxi.tap30.passenger.R
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations
import taxi.tap30.passenger.feature.home.newridepreview.widget.SettingWidget
import taxi.tap30.passenger.ui.controller.FreeRideController
import viewutils.getLocationOnScreen
import viewutils.setVisible

class LegacyInRideScreen : InRideScreen(), Parcelable {

    val chatViewModelLazy: Lazy<RideStateEventChannel> = inject()
    lateinit var rideStateHolder: RideStateHolder
    lateinit var dispatchController: RidePreviewViewModel
    val inRideSectionsBinding: Lazy<InRideBottomSheetBinding> =
        viewBinding(R.id.gallaRoBottomSheetLayout)
    val newsBinding: Lazy<InRideBottomSheetRelatedBinding> =
        viewBinding(R.id.gallaRoBottomSheetRelatedContainer)
    var bottomSheetExpanded = false
    var cachedMarginValue: Int? = null
    var priceLineVisible = false
    var forceExpanded = false

    fun updatePeekHeight(peekHeight: Int, setClickListener: Boolean) {
        val inRideSectionBinding = bottomSheetSectionsBinding()
        // Re-applies only when the peek height changes or the layout is hidden, so repeated calls
        // with the same height on a visible sheet do not restart the fade-in.
        if (bottomSheetBehavior().peekHeight != peekHeight || !viewBinding.gallaRoBottomSheetLayout.isVisible) {
            bottomSheetBehavior().peekHeight = peekHeight
            // Map padding is applied in pre-draw so it uses the sheet's new peek height after
            // layout.
            bottomSheetContainer().doOnPreDraw {
                updateMapPadding(peekHeight)
            }
            viewBinding.gallaRoBottomSheetLayout.visible()

            if (setClickListener) {
                // Only in this branch is the related container reset to transparent and faded in,
                // over 400 ms after an 800 ms delay; otherwise it just becomes visible.
                inRideSectionBinding.gallaRoBottomSheetRelatedContainer.alpha = 0f
                val layoutParams = inRideSectionBinding.gallaRoBottomSheetRelatedContainer.layoutParams
                // Keeps the related container just above the peeking sheet
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // Example: peekHeight 300 px on a 2x density screen gives a bottom margin of
                    // 300 - 16 = 284 px, an 8 dp overlap with the sheet.
                    layoutParams.setMargins(
                        0,
                        0,
                        0,
                        peekHeight - DisplayUtils.dpToPx(8)
                    )
                    inRideSectionBinding.gallaRoBottomSheetRelatedContainer.layoutParams = layoutParams
                }
                inRideSectionBinding.gallaRoBottomSheetRelatedContainer.animate()
                    .alpha(1F).setDuration(400L).setStartDelay(800L).start()
            }
            inRideSectionBinding.gallaRoBottomSheetRelatedContainer.visible()
        }
    }

    fun showLinePriceFinalizationDialogIfNeeded() {
        if (rideViewModel.shouldShowLinePriceFinalizationDialog()) {
            // Marks the dialog as shown before displaying it.
            rideViewModel.shownLinePriceFinalizationDialog()
            showLinePriceFinalizationDialog()
        }
    }

    fun observeTips() {
        // The tip state follows this screen's lifecycle, while the tutorial follows the view
        // lifecycle and stops when the view is destroyed.
        tipViewModel().observe(this) {
            handleTipState()
        }
        tipViewModel().tipTutorial.observe(viewLifecycleOwner) { tutorial ->
            showTipTutorial(tutorial)
        }
    }

    fun setCancelRideVisibility(visible: Boolean) {
        driverInfoBinding().driverInfoCancelRideLayout.setVisible(visible)
        driverInfoBinding().newDriverInfoCancelRideLayout.setVisible(visible)
    }

    fun updateRideSettingBadges() {
        with(receiver = requireView().findViewById<SettingWidget>(R.id.rideSettingGroup)) {
            val state = rideViewModel.currentState
            setBadgeForOption(
                state.activeRide.data!!.destinations.size,
                state.activeRide.data!!.hasReturn,
                state.activeRide.data!!.waitingTime
            )
            updateRideSettings(
                state.activeRide.data!!.destinations.size,
                state.activeRide.data!!.hasReturn,
                state.activeRide.data!!.waitingTime
            )
        }
    }

    fun moveChatTriangle(binding: InRideChatBinding) {
        // Centers the triangle under the chat icon, shifted left by 24 dp. Both halvings are
        // integer division, so odd widths round down. Example: icon x 500 and width 40, triangle
        // width 20 gives 500 + 20 - 10 = 510, minus 24 dp. A zero duration moves it at once.
        binding.chatTriangle.animate().x(
            driverInfoBinding().driverInfoChatDriverIcon.getLocationOnScreen().x.toFloat() + driverInfoBinding().driverInfoChatDriverIcon.width / 2 - (binding.chatTriangle.width) / 2 - DimensionUtils.getDp(
                24
            )
        ).setDuration(0L).start()
    }

    fun collapseBottomSheet() {
        bottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
        viewBinding.gallaRoBottomSheetScrollableLayout.smoothScrollTo(0, 0)
    }

    fun expandBottomSheet() {
        // The swipe-up event is logged only when the sheet was not already expanded.
        if (!isBottomSheetExpanded()) {
            bottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
            AnalyticsLogger.log(
                AnalyticsEvents.getBottomSheetSwipeUpEvent()
            )
        }
    }

    fun handleForwardDispatch(state: RideViewModel.RideViewState) {
        if (state.forwardDispatchDialogState != ForwardDispatchState.NoForwardDispatch
        ) {
            // Returns silently if either status info or the active ride has no data.
            val statusInfo = state.statusInfo.data ?: return
            val ride = state.activeRide.data ?: return
            showForwardDispatchStatus(state.forwardDispatchDialogState, statusInfo, ride)
        }
    }

    override fun handleChatLayouts() {
        val currentState = passengerChatViewModel.currentState
        driverInfoBinding().driverChatUnreadBullet.isVisible = currentState.hasUnreads
        driverInfoBinding().newDriverChatUnreadBullet.isVisible = currentState.hasUnreads
        // The unread bullets are set before the shared chat handling runs.
        super.handleChatLayouts()
    }

    override fun hideSafetyInProgress() {
        super.hideSafetyInProgress()
        // The safety button is reset after the base handling, and the share-ride card is hidden
        // with it.
        safetyFabBinding().safetyV3SafetyFab.isInProgress(false)
        safetyFabBinding().safetyV3SafetyFab.setText(getString(R.string.sollafen_security))
        bottomSheetSectionsBinding().inRideShareRideCardContainer.gone()
    }

    fun openShareRideReminders() {
        val channel =
            shareRideViewModel().currentState.shareRideMessage.data to shareRideViewModel().currentState.shareRideReminders.data
        // Reminders open only when both the message and the reminders have data.
        if (channel.first != null && channel.second != null) {
            showShareRideReminders(channel.second!!, channel.first!!)
        }
    }

    fun showForwardDispatchStatus(
        forwardDispatchDialogState: ForwardDispatchState,
        statusInfo: StatusInfo,
        ride: Ride
    ) {
        when (forwardDispatchDialogState) {
            ForwardDispatchState.GettingOff -> {
                handleRideStatus(
                    RideStatus.ForwardDriverIsGettingOffRideStatus(
                        RideStatusInfo(
                            statusInfo.text,
                            statusInfo.description,
                            ContextCompat.getColor(requireContext(), R.color.black)
                        ),
                        ride.location?.driverArrivalEstimation?.coerceAtLeast(0) ?: 0
                    )
                )
            }

            ForwardDispatchState.ComingForYou -> {
                handleRideStatus(
                    RideStatus.ForwardDriverIsComingRideStatus(
                        RideStatusInfo(
                            statusInfo.text,
                            statusInfo.description,
                            ContextCompat.getColor(requireContext(), R.color.black)
                        ),
                        ride.location?.driverArrivalEstimation?.coerceAtLeast(0) ?: 0
                    )
                )
            }

            else -> {

            }
        }
    }

    fun refreshBottomSheetStateIfNeeded() {
        if (!bottomSheetExpanded) {
            updateBottomSheetState(true)
        }
    }

    fun updatePaymentContainerVisibility(status: RideSheetEvent) {
        if (status is RideSheetEvent.Expanded) {
            // Follows the sheet state until safety is no longer in the expanded state
            lifecycleScope.launch {
                // Each sheet event updates the payment container first, then the collector cancels
                // itself once safety is no longer Expanded, so the event that sees the change is
                // still applied.
                bottomSheetStateEvents().toObservable().consumeEach { event ->
                    if (event.state == BottomSheetBehavior.STATE_EXPANDED) {
                        viewBinding.cydeNixContainer.visible()
                    } else {
                        viewBinding.cydeNixContainer.gone()
                    }
                    if (safetyStatusViewModel.status.value !is RideSheetEvent.Expanded) {
                        cancel()
                    }
                }
            }
        } else {
            // Outside the Expanded safety state, the payment container stays visible whatever the
            // sheet state is.
            viewBinding.cydeNixContainer.visible()
        }
    }

    fun openSafety() {
        fragmentNavigator.showFragment(
            requireActivity(),
            DeepLinkDestinations.Safety
        )
        AnalyticsLogger.log(AnalyticsEvents.getInRideSafetyBottomSheetClickedEvent())
    }

    fun hideNewsSection() {
        // Skipped while the fragment is not added, since the news bindings need an attached view.
        if (isAdded) {
            newsSectionBinding().gallaRoNewsList.gone()
            newsSectionBinding().newsTitle.gone()
            newsSectionBinding().inRideFreeRideSection.gone()
        }
    }

    fun setupFreeRide(referral: Referral) {
        if (referral.isShowInNotification) {
            // The view model is created only when the referral is shown in notifications. The
            // controller is not kept in a field.
            val freeRideViewModel: FreeRideViewModel by viewModel()
            FreeRideController(
                newsSectionBinding().inRideFreeRideSection,
                freeRideViewModel,
                this,
                requireActivity()
            )
        }
    }

    fun handleRideStatus(status: RideStatus) {
        when (status) {
            is RideStatus.ForwardDriverIsGettingOffRideStatus -> {
                showDriverIsGettingOff()
            }

            is RideStatus.ForwardDriverIsComingRideStatus -> {
                showDriverIsComing()
            }

            else -> {}
        }
    }

    fun updateSafetyHintVisibility(it: RideSheetEvent) {
        if (it is RideSheetEvent.Expanded) {
            driverInfoBinding().safetyHintLayout.visible()
        } else {
            driverInfoBinding().safetyHintLayout.gone()
        }
    }

    fun updateSafetySectionVisibility() {
        val isEnabled = safetyStatusViewModel.currentState.isEnableAndAvailable
        val setSafetyBtn = safetyStatusViewModel.status.value

        // The section is visible only when safety is enabled and the status is Loading or
        // Expanded. Every other status hides it.
        if (!isEnabled) {
            bottomSheetSectionsBinding().gallaRoSafetyV3Section.root.gone()
        } else if (setSafetyBtn is RideSheetEvent.Loading) {
            bottomSheetSectionsBinding().gallaRoSafetyV3Section.root.visible()
        } else if (setSafetyBtn is RideSheetEvent.Expanded) {
            bottomSheetSectionsBinding().gallaRoSafetyV3Section.root.visible()
        } else if (setSafetyBtn is RideSheetEvent.Collapsed) {
            bottomSheetSectionsBinding().gallaRoSafetyV3Section.root.gone()
        } else {
            bottomSheetSectionsBinding().gallaRoSafetyV3Section.root.gone()
        }

    }

    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {
        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen =
            LegacyInRideScreen()

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<LegacyInRideScreen?> =
            arrayOfNulls(size)
    }
}

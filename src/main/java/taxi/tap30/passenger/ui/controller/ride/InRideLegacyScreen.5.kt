package taxi.tap30.passenger.ui.controller.ride

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import ui.safeclick.setSafeOnClickListener
import analytics.Analytics
import analytics.RideEvents
import core.ui.extension.gone
import core.ui.extension.visible
import inride.BlueNotificationState
import inride.RideDetailsProvider
import inride.RideTripPresenter
import featureconfig.FeatureFlags
import credit.CreditState
import messaging.openMessagingApp
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.BottomSheetRelatedBinding
import taxi.tap30.passenger.databinding.ScreenInRideBinding
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import chat.ChatViewModel
import ridesheet.RideFinishedListener
import utils.sendMessage
import utils.setVisible
import utils.show
import utils.toLocaleDigits
import ridenavigation.sendTextToDriver
import safety.SafetyStatus
import java.util.Locale

class InRideLegacyScreen() : InRideScreen(), Parcelable {

    class ParcelCreator : Parcelable.Creator<InRideLegacyScreen> {
        override fun createFromParcel(parcel: Parcel): InRideLegacyScreen {
            return InRideLegacyScreen()
        }

        override fun newArray(size: Int): Array<InRideLegacyScreen?> {
            return arrayOfNulls(size)
        }
    }

    private var chatPreviewVisible = false
    private var hasShownReminder = false

    private var animator: ValueAnimator? = null

    private var currentRide: Ride? = null
    private var isBottomSheetLocked = false

    private fun openChat(showKeyboard: Boolean) {
        Analytics.log(RideEvents.chatClickedEvent)
        // The sheet is locked before the null checks, so it stays locked even when the ride data
        // or driver is missing and no chat opens.
        isBottomSheetLocked = true
        (chatViewModel.currentState as ChatViewModel.Loaded).ride.data?.let { ride ->

            ride.driver?.let { driver ->
                val driverPhone = driver.profile.phoneNumber

                // Expects the chat state to be Loaded and a chat room id to be present. Otherwise
                // the cast or the !! throws.
                FragmentActivity.showFragment(
                    requireActivity(),
                    DeepLinkDestination.ChatDeepLink(
                        ride.id,
                        ride.chatConfig.chatRoomId!!,
                        driverPhone,
                        driver.profile.fullName,
                        driver.vehicle.fullCarInfo.orEmpty(),
                        driver.vehicle.plateNumber,
                        showKeyboard
                    )
                )
            }

        }
    }

    private fun showNewDriverInfo() {
        viewBinding.run {
            header.gallaRoTopView.show()
            bottomSheet.driverInfo.newDriverInfoLayoutsContainer.show()
            bottomSheet.driverInfo.newDriverContactContainer.show()
            bottomSheet.driverInfo.divider.show()
            bottomSheet.driverInfo.newBottomDivider.show()
        }
    }

    private fun routeRideByTags(ride: Ride) {
        // Rides the presenter rejects are ignored without any navigation.
        if (!rideTripPresenter.isRideValid(ride)) {
            return
        }
        // Null tags count as not prebooked, so the ride falls through to finding a driver.
        if (ride.tags?.any { it is RideTag.Prebook } == true) {
            openRideRequestPreview()
        } else {
            cancelViewModel.openFindingDriver(requireActivity(), ride)
        }
    }

    private fun updateCreditButtons(viewBinding: ScreenInRideBinding, model: CreditState) {

        model.buttonTextRes?.let {
            viewBinding.successfulPaymentTextView.gone()
            viewBinding.increaseCreditButton.visible()
            viewBinding.increaseCreditButton.showLoading(model.isLoading)
            viewBinding.increaseCreditButton.text = requireContext().getString(it)
        } ?: run {
            viewBinding.increaseCreditButton.gone()
        }

        // This block runs after the button block, so when both a button text and a green badge are
        // set, the button ends up hidden and only the success text shows.
        model.greenBadgeRes?.let {
            viewBinding.increaseCreditButton.gone()
            viewBinding.successfulPaymentTextView.visible()
            viewBinding.successfulPaymentTextView.text = requireContext().getString(it)
        } ?: run {
            viewBinding.successfulPaymentTextView.gone()
        }
        model.redBadgeRes?.let {
            viewBinding.balanceStatusText.visible()
            viewBinding.balanceStatusText.text = requireContext().getString(it)
        } ?: run {
            viewBinding.balanceStatusText.gone()
        }

        // The divider shows only when there is neither a button text nor a red badge.
        viewBinding.dividerView.setVisible(model.buttonTextRes == null && model.redBadgeRes == null)


        viewBinding.priceTextView.text = model.price.toLocaleDigits(true)
        this.viewBinding.priceCurrencyView.text =
            requireContext().getString(R.string.gallaro_currency)
    }

    private fun finishRide(ride: Ride) {
        if (!rideTripPresenter.isRideValid(ride)) {
            return
        }
        (childFragmentManager.findFragmentByTag(screenName) as? BaseBottomSheetDialogFragment)?.dismiss()
        (activity as? RideFinishedListener)?.rideFinished()

        // Opens the home page first and then the rate screen for this ride. Nothing navigates if
        // the fragment has no activity.
        activity?.let { activity ->
            rideEventViewModel.navigateToHomePage(activity)
            rideScreenState.openRate(activity, ride.id)
        }
    }

    private fun showSafetyFab() {
        inRideSafetySection.fabInRideSafety.show()
        inRideSafetySection.cardviewInRideSafetyfullview.visibility = View.GONE
        gallaRoQuateVikReminderSection.fabInRideShareridereminder.show()
    }

    @SuppressLint("NewApi")
    private fun openRideRequestPreview() {
        // Expects an ActiveRideState, otherwise the cast throws.
        val ride = (rideTripPresenter.currentState as RideTripPresenter.ActiveRideState).activeRide.data
        if (ride != null) {
            rideStateStore.rideToRideRequest(
                requireActivity(),
                DeepLinkDefinition.createForRidePreview(
                    ride.origin.location.toLatLng(),
                    ride.destinations.map { it.location.toLatLng() },
                    ride.serviceKey,
                    null,
                    ride.waitingTime,
                    ride.hasReturn
                )
            )
        } else {
            // With no ride data, the request screen opens without a preview link.
            rideStateStore.rideToRideRequest(requireActivity(), null)
        }
    }

    /**
     * Both safety modes keep the share-ride reminder fab shown.
     */
    private fun hideSafetyFab() {
        inRideSafetySection.cardviewInRideSafetyfullview.visibility = View.VISIBLE
        inRideSafetySection.fabInRideSafety.hide()
        gallaRoQuateVikReminderSection.fabInRideShareridereminder.show()
    }

    override fun dispose() {
        super.dispose()
        statusViewModel.send(true)
    }

    private fun startSafetyFlow() {
        gallaRoSafetyV3Section.safetyV3SafetyFab.isInProgress(true)
        gallaRoSafetyV3Section.safetyV3SafetyFab.text =
            getString(R.string.safety_in_progress)
        cancelPendingJob()
        // While safety is in progress, the add-tip container gives way to the share-ride card.
        bottomSheetRelatedBinding.gallaRoAddTipContainer.gone()
        bottomSheetRelatedBinding.inRideShareRideCardContainer.visible()
        bottomSheetRelatedBinding.inRideShareRideCardContainer.setSafeOnClickListener {
            (rideDetailsProvider.currentState as RideDetailsProvider.ShareRideState).shareRideText.onLoad(
                ShareRideTextHandler(this)
            )
        }
        mapController.updateSafety(safetyV2Presenter.status.value)
    }

    private fun updateSafetySection() {
        if (safetyV2Presenter.currentState.isSafetyV3Enabled()) {
            bottomSheetRelatedBinding.inRideSafetySection.root.gone()
            bottomSheetRelatedBinding.gallaRoSafetyV3Section.root.visible()
            updateSafetyV3Visibility()
        } else {
            bottomSheetRelatedBinding.gallaRoSafetyV3Section.root.gone()
            bottomSheetRelatedBinding.inRideSafetySection.root.visible()
        }
    }

    private fun observeStatusChanges() {
        safetyV2Presenter.subscribe {
            updateSafetyEnabled()
        }
        safetyV2Presenter.status.observe(this) {
            it?.run {
                updateSafetyHint(this)
                updateSafetyWatching(this)
                updatePaymentContainerVisibility(this)
                renderRide()
                // Driver info is centered only while safety is Active.
                setDriverInfoGravity(if (this is SafetyStatus.Active) Gravity.CENTER else Gravity.CENTER_VERTICAL)
            }
        }

    }

    private fun updateShareRideReminderVisibility(reminder: List<ShareRideReminder>) {
        // The section is hidden for an empty reminder list.
        if (reminder.isEmpty()) {
            gallaRoQuateVikReminderSection.gallaRoQuateVikReminderSection.isVisible = false
        } else {
            gallaRoQuateVikReminderSection.gallaRoQuateVikReminderSection.isVisible = true
        }
    }

    private fun updateBlueNotificationBanner(
        blueNotificationState: BlueNotificationState,

        ) {
        headerBanner.run {
            inRideBlueNotificationBanner.visible()
            // Clears any click handler left by an earlier banner state.
            inRideBlueNotificationBanner.setOnClickListener(null)

            inRideBlueNotificationIcon.isVisible = blueNotificationState.infoIcon
            inRideBlueNotificationText.text = blueNotificationState.title
            // This overrides the visible() call above, so the feature flag alone decides whether
            // the banner finally shows.
            inRideBlueNotificationBanner.isVisible =
                FeatureFlags.featureShowUpConfig.enabled
        }
    }

    private fun observeSheetEvents() {
        // The sheet is observed with the fragment itself, while the tutorial is tied to the view
        // lifecycle.
        sheetViewModel.observe(this) { observeTippingInfo() }
        sheetViewModel.tipTutorial.observe(
            viewLifecycleOwner
        ) { showTipTutorialIfNeeded() }
    }


    private fun sendShareRideReminders(
        reminders: List<ShareRideReminder>?,
        sharedText: String?
    ) {
        reminders?.let {
            if (it.isNullOrEmpty()) return@let
            // The list is known to be non-empty here, so the loop below appends at least one
            // number. Each number is followed by the delimiter, and dropLast removes only the
            // trailing one, so "smsto:" is never cut. For example, numbers 111 and 222 give
            // "smsto:111;222".
            var to = "smsto:"
            val androidManufacturer: String = Build.MANUFACTURER.toString()
            // Lowercased so that any casing of the manufacturer name matches the "samsung" check.
            val device = androidManufacturer.lowercase(Locale.getDefault())
            // Samsung devices get comma-separated recipients, others semicolon-separated
            val delimiter = if (device == "samsung") "," else ";"
            reminders.forEach { reminder ->
                to += "${reminder.number}$delimiter"
            }
            to = to.dropLast(1)
            activity?.let { activity ->
                activity.sendMessage(to, sharedText)
            }
        }

    }

    private fun updateTipContainers(binding: BottomSheetRelatedBinding, tippingInfo: TippingInfo) {
        // Only a pending tip is editable. A null amount leaves the previous amount text unchanged.
        if (tippingInfo.tip.status == TipStatus.PENDING) {
            binding.gallaRoEditTipContainer.visibility = View.VISIBLE
            binding.gallaRoAddTipContainer.visibility = View.GONE
            tippingInfo.tip.amount?.let {
                binding.gallaRoEditTipAmount.text = it.toLocaleDigits(true)
            }
        } else {
            binding.gallaRoEditTipContainer.visibility = View.GONE
            binding.gallaRoAddTipContainer.visibility = View.VISIBLE
        }
    }

    private fun contactDriverBySms() {
        Analytics.log(RideEvents.smsToDriverEvent)
        // An empty status name is sent when there is no active ride or status.
        sendTextToDriver(activeRide2?.status?.name.orEmpty())
        activity?.let { activity ->
            (rideTripPresenter.currentState as RideTripPresenter.ActiveRideState).activeRide.data?.let {
                it.driver?.profile?.phoneNumber?.let { driverPhoneNumber ->
                    activity.openMessagingApp(driverPhoneNumber)
                }
            }
        }


    }
}

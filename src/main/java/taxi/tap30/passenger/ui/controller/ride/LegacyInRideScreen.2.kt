package taxi.tap30.passenger.ui.controller.ride

import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import banner.BlueNotificationBinding
import databinding.InRideBottomSheetBinding
import databinding.InRideBottomSheetRelatedBinding
import databinding.ScreenInRideBinding
import kotlinx.coroutines.Job
import ui.safeclick.setSafeOnClickListener
import mapper.BlueNotificationMapper
import maplabel.MapLabel
import taxi.tap30.passenger.domain.entity.BlueNotification
import payment.PaymentState
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.feature.ride.duringride.LineStatusDescriptionBottomSheet
import taxi.tap30.passenger.feature.ride.line.LinePriceInfoDialog
import util.hide
import util.sendMessage
import util.setVisible
import util.show
import util.toLocaleDigits
import core.ui.extension.gone
import core.ui.extension.visible
import java.util.Locale

class LegacyInRideScreen : InRideScreen(), Parcelable {

    constructor(parcel: Parcel) : this()

    /**
     * The Parcelable creator delegates to the Parcel constructor. newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {

        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen {
            return LegacyInRideScreen(parcel)
        }

        override fun newArray(size: Int): Array<LegacyInRideScreen?> {
            return arrayOfNulls(size)
        }
    }

    var isPartialCover = false
    /**
     * Each binding is created on first access from viewBinding, so it must not be read before the
     * view exists.
     */
    val blueNotificationBinding: Lazy<BlueNotificationBinding> = lazy {
        BlueNotificationBinding.bind(viewBinding.rideBanner.root)
    }
    val newsBinding: Lazy<InRideBottomSheetBinding> = lazy {
        InRideBottomSheetBinding.bind(viewBinding.bottomSheet.root)
    }
    val chatBinding: Lazy<RideScrollStateBinding> = lazy {
        RideScrollStateBinding.bind(viewBinding.rideScrimLayout.root)
    }
    // region LINE PRICE VISIBLLITY

    fun applyLinePriceVisibility(binding: ScreenInRideBinding) {
        // The line price layout replaces both the divider and the regular price info.
        binding.linePriceLayout.root.visible()
        binding.linePriceLayout.lineFinalizationTimeView.visible()
        binding.dividerView.gone()
        binding.priceInfoLayout.gone()
    }

    // endregion
    // region BLUE NOTIFICATION

    fun showBlueNotification(
        blueNotification: BlueNotification,
        resources: Resources
    ) {
        rideBanner.apply {
            inRideBlueNotificationBanner.visible()
            inRideBlueNotificationText.text =
                with(BlueNotificationMapper) { blueNotification.toBlueNotification(resources) }.title
            inRideBlueNotificationIcon.isVisible = blueNotification.infoIcon
            // The listener is cleared when there is no info icon. Otherwise a click handler left
            // from an earlier notification would still open the line status sheet.
            if (blueNotification.infoIcon)
                inRideBlueNotificationBanner.setSafeOnClickListener { showLineStatusSheet() }
            else inRideBlueNotificationBanner.setOnClickListener(null)
        }
    }
    // endregion BLUE NOTIFICATION

    // region MAP LABEL UPDATE

    fun updateMapLabel(label: MapLabel, ride: Ride) {
        view?.let {
            // Nothing is changed on the map while the view or its map container is absent.
            it.findViewById<FrameLayout>(R.id.tordeRaLayout) ?: return
            when (label) {
                is MapLabel.None -> {
                    getMapPresenter().removeLabel()
                }
                is MapLabel.Simple -> {
                    getMapPresenter().addSimpleLabel(label, ride)
                }
                is MapLabel.Time -> {
                    getMapPresenter().addTimeLabel(label, ride)
                }
            }
        }
    }

    // endregion MAP LABEL UPDATE

    // region VISIBILITY
    fun showLinePriceInfoSheet() {
        (activity as? FragmentActivity)?.supportFragmentManager?.let {manager ->
            if (manager.findFragmentByTag("LinePriceInfoBottomSheet") == null) {
                LinePriceInfoDialog().show(manager ,"LinePriceInfoBottomSheet")
            }
        }
    }

    fun setMenuUnreadVisible(isEnabled: Boolean) {
        viewBinding.header.menuUnreadText.isVisible = isEnabled
    }

    fun showLineStatusSheet() {
        val dialog: DialogFragment = LineStatusDescriptionBottomSheet()
        // The cast requires the host activity to be a FragmentActivity.
        dialog.show((activity as FragmentActivity).supportFragmentManager, "LineStatusBox")
    }

    fun showDriverInfo() {
        val binding = viewBinding
        binding.header.gallaRoTopView.show()
        binding.bottomSheet.driverInfo.newDriverInfoLayoutsContainer.show()
        binding.bottomSheet.driverInfo.newDriverContactContainer.show()
        binding.bottomSheet.driverInfo.divider.show()
        binding.bottomSheet.driverInfo.newBottomDivider.show()
    }
    // endregion VISIBILITY

    fun hideCancelRideLoading() {
        driverInfo.cancelRideLoadingProgressbar.hide()
        driverInfo.newCancelRideLoadingProgressbar.hide()
        driverInfo.cancelRideImageView.show()
        driverInfo.newCancelRideImageView.show()
    }

    //region PAYMENT

    fun bindPaymentState(
        binding: ScreenInRideBinding,
        paymentState: PaymentState
    ) {
        val buttonTextRes = paymentState.buttonTextRes
        if (buttonTextRes != null) {
            binding.successfulPaymentTextView.gone()
            binding.increaseCreditButton.visible()
            binding.increaseCreditButton.showLoading(paymentState.isLoading)
            binding.increaseCreditButton.text = requireContext().getString(buttonTextRes)
        } else binding.increaseCreditButton.gone()
        val greenBadgeRes = paymentState.greenBadgeRes
        // This runs after the button block and hides increaseCreditButton again. So when both
        // resources are set, the green badge wins and the button stays gone.
        if (greenBadgeRes != null) {
            binding.increaseCreditButton.gone()
            binding.successfulPaymentTextView.visible()
            binding.successfulPaymentTextView.text = requireContext().getString(greenBadgeRes)
        } else binding.successfulPaymentTextView.gone()
        val redBadgeRes = paymentState.redBadgeRes
        if (redBadgeRes != null) {
            binding.balanceStatusText.visible()
            binding.balanceStatusText.text = requireContext().getString(redBadgeRes)
        } else binding.balanceStatusText.gone()
        // The divider shows only when there is neither a credit button nor a red badge.
        binding.dividerView.setVisible(paymentState.buttonTextRes==null && paymentState.redBadgeRes==null)
        binding.priceTextView.text = paymentState.price.toLocaleDigits(true)
        viewBinding.priceCurrencyView.text = requireContext().getString(R.string.gallaro_currency)
    }

    fun resetButtonLoading(){
        price.inRideChangePaymentToCashButton.showLoading(false)
        viewBinding.increaseCreditButton.showLoading(false)
    }


    //endregion



    fun showSafetyButtons() {
        inRideSafetySection.fabInRideSafety.show()
        // The safety fab and the full safety card are mutually exclusive. showSafetyFullView does
        // the reverse.
        inRideSafetySection.cardviewInRideSafetyfullview.visibility = View.GONE
        gallaRoQuateVikReminderSection.fabInRideShareridereminder.show()
    }

    fun hideRideSettings() {
        viewBinding.header.rideSettingGroup.hide()
        viewBinding.header.inRideMenuIcon.hide()
        viewBinding.bottomSheet.driverInfo.driverInfoLayoutsContainer.hide()
    }

    fun showSafetyFullView() {
        inRideSafetySection.cardviewInRideSafetyfullview.visibility = View.VISIBLE
        inRideSafetySection.fabInRideSafety.hide()
        gallaRoQuateVikReminderSection.fabInRideShareridereminder.show()
    }

    fun showNewsSection() {
        // The sections are only touched while the fragment is attached.
        if (isAdded) {
            bottomSheet.gallaRoNewsList.visible()
            // A missing adapter counts as zero items, so the title appears only when there is at
            // least one news entry.
            if (bottomSheet.gallaRoNewsList.adapter?.itemCount ?: 0 > 0)
                bottomSheet.newsTitle.visible()
            bottomSheet.inRideFreeRideSection.visible()
        }
    }

    var pendingJob: Job? = null

    fun cancelPendingJob() {
        // Clearing the reference makes repeated calls do nothing. A null pendingJob then means no
        // job is tracked.
        pendingJob?.cancel()
        pendingJob = null
    }

    fun setShareReminderVisible(shareRideReminders: List<ShareRideReminder>) {
        // An empty reminder list hides the whole reminder section.
        if (shareRideReminders.isEmpty()) {
            gallaRoQuateVikReminderSection.gallaRoQuateVikReminderSection.visibility =
                View.GONE
        } else {
            gallaRoQuateVikReminderSection.gallaRoQuateVikReminderSection.visibility =
                View.VISIBLE
        }
    }

    fun showBlueNotificationBanner(blueNotification: BlueNotification) {
        rideBanner.apply {
            inRideBlueNotificationBanner.visible()
            // This banner always drops any earlier click handler, so it never opens the line
            // status sheet.
            inRideBlueNotificationBanner.setOnClickListener(null)
            inRideBlueNotificationIcon.isVisible = blueNotification.infoIcon
            inRideBlueNotificationText.text = blueNotification.title
            inRideBlueNotificationBanner.visibility = View.VISIBLE
        }
    }

    fun updateSafetySection() {
        // Exactly one of the two safety sections is left visible. Only the V3 path refreshes its
        // inner visibility.
        if (safetyStatusViewModel.currentState.isSafetyV3Enabled) {
            bottomSheetRelated.inRideSafetySection.root.gone()
            bottomSheetRelated.gallaRoSafetyV3Section.root.visible()
            updateSafetyV3Visibility()
        } else {
            bottomSheetRelated.gallaRoSafetyV3Section.root.gone()
            bottomSheetRelated.inRideSafetySection.root.visible()
        }
    }



    fun hideTipContainers(it: InRideBottomSheetRelatedBinding) {
        it.gallaRoEditTipContainer.visibility = View.GONE
        it.gallaRoAddTipContainer.visibility = View.GONE
    }

    fun openSmsToReminders(shareRideReminders: List<ShareRideReminder>?, message: String?) {

        // A null or empty list returns here. Otherwise dropLast(1) would remove the colon from the
        // bare "smsto:" prefix.
        if (shareRideReminders.isNullOrEmpty()) {
            return
        }
        // Samsung devices separate the numbers with , instead of ;
        val separator =
            if (Build.MANUFACTURER.toString()
                    .lowercase(Locale.getDefault()) == "samsung"
            ) "," else ";"

        // Numbers are appended with a trailing separator each. Two numbers "0912" and "0935" give
        // "smsto:0912;0935;", and the final dropLast(1) trims the last ";".
        var stringBuilder = "smsto:"
        shareRideReminders.forEach { aRide ->
            stringBuilder += aRide.number + separator
        }

        stringBuilder = stringBuilder.dropLast(1)
        activity?.let {
            sendMessage(it, stringBuilder, message)
        }
    }

    fun bindClickListeners() {
        chatNewMessageView.chatNewMessageCard.setSafeOnClickListener{
            navigateToChat()
        }

        driverInfo.driverInfoChatDriverLayout.setSafeOnClickListener {
            navigateToChat()
        }

        // When chat is disabled, the tap falls back to onDriverMessageClicked instead of opening
        // chat.
        driverInfo.newDriverInfoChatDriverLayout.setSafeOnClickListener {
            if (passengerChatViewModel.currentState.isChatEnabled){
                navigateToChat()
            }
            else onDriverMessageClicked()
        }

        driverInfo.driverInfoChatDriverLayout.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            refreshOnLayoutChange(this@LegacyInRideScreen, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        driverInfo.newDriverInfoChatDriverLayout.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            refreshOnLayoutChangeAlt(this@LegacyInRideScreen, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }
}

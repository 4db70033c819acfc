package taxi.tap30.passenger.ui.controller.ride

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import analytics.log
import binding.InRideChatBinding
import binding.RideInProgressLayoutBinding
import chat.shouldShowPreview
import ui.safeclick.setSafeOnClickListener
import component.ComponentEnabler
import dialog.Dialogs

import kotlinx.coroutines.Job

import notificationmapper.BlueNotificationMapper

import org.koin.androidx.viewmodel.ext.android.viewModel

import ridenavigation.InRideScreenDirections
import ridenotification.RideStatusNotification
import safetyevents.SafetyEvents
import safetystatus.SafetyStatus

import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.CancellationWarning
import taxi.tap30.passenger.feature.ride.duringride.DriverIsHearingImpairedScreen
import taxi.tap30.passenger.feature.ride.duringride.ForwardRideStatusDescriptionBottomSheet
import taxi.tap30.passenger.feature.ride.duringride.HearingImpairedDriverIntroductionScreen
import taxi.tap30.passenger.feature.ride.duringride.LineStatusDescriptionBottomSheet
import taxi.tap30.passenger.feature.ride.line.LinePriceInfoDialog
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel
import taxi.tap30.passenger.feature.ride.safetyv2.screens.SafetyWithShareBottomSheetDialog
import taxi.tap30.passenger.ui.widget.AnonymousCallTutorialDialog

import viewdisplay.hide
import viewdisplay.show
import core.ui.extension.gone
import core.ui.extension.visible

class InRideLegacyScreen() : InRideScreen(), Parcelable {

    private val safetyV2Presenter by viewModel<SafetyRideViewModel>()

    private val rideDispatcher = ComponentEnabler()

    private var isBottomSheetLocked: Boolean = false
    private var chatPreviewVisible: Boolean = false

    private var isFinalizing = false

    private var locationJob: Job? = null

    private var activeDialog: Dialog? = null

    private var animator: ValueAnimator? = null


    /**
     * Created on first access, so it must not be touched before viewBinding is available.
     */
    private val gallaRoSafetyV3Section by lazy { InRideSafetyV3Binding.create(this, viewBinding) }


    fun resetSafetyState() {
        gallaRoSafetyV3Section.safetyV3SafetyFab.isInProgress(false)
        gallaRoSafetyV3Section.safetyV3SafetyFab.text = getString(R.string.sollafen_security)
        bottomSheetRelatedBinding.inRideShareRideCardContainer.gone()
        // Re-applies the current safety status to the map after the safety UI is reset.
        mapController.updateSafety(safetyV2Presenter.status.value)
    }

    /**
     * Hides the news list, its title and the free ride section
     */
    fun hideNewsSection() {
        // Only touches the bindings while the fragment is added, so a late call after detach does
        // nothing.
        if (isAdded) {
            bottomSheetBinding.gallaRoNewsList.gone()
            bottomSheetBinding.newsTitle.gone()
            bottomSheetBinding.inRideFreeRideSection.gone()
        }
    }

    fun cancelPendingJob() {
        // The reference is cleared after cancelling, so a second call is a harmless no-op.
        locationJob?.cancel()
        locationJob = null
    }

    /**
     * Opens the system share chooser
     * @param text: default Text for share intent
     */
    fun shareText(text: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(
                Intent.createChooser(
                        sharingIntent,
                        getString(R.string.send)
                )
        )
    }


    fun onStateChanged2(status: RideStatus2) {
        // Any other status is ignored here.
        when (status) {
            is RideStatus2.ForwardDriverIsGettingOffRideStatus -> {
                showDriverGettingOffDialogIfNeeded()
            }
            is RideStatus2.ForwardDriverIsComingRideStatus -> {
                showDriverComingDialogIfNeeded()
            }
        }
    }


    fun showAnonymousCallTutorial(phoneNumber: String) {
        // Requires the screen to be attached to a FragmentActivity. The hard cast throws
        // otherwise.
        val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
        with(supportFragmentManager.beginTransaction()) {
            // Any fragment already under this screen's tag is removed in the same transaction,
            // before the tutorial is shown under that tag.
            supportFragmentManager.findFragmentByTag(tag)?.let {
                remove(it)
            }
            // show(transaction, tag) commits this transaction, so the removal and the back stack
            // entry go in one commit. Pressing back undoes the whole transaction.
            addToBackStack(null)
            AnonymousCallTutorialDialog.newInstance(phoneNumber)
                    .show(this, tag)
        }
    }

    fun hideTipViews(rideInProgressLayoutBinding: RideInProgressLayoutBinding) {
        with(rideInProgressLayoutBinding) {
            // Setting isVisible to false makes the views GONE, so they take no layout space.
            gallaRoEditTipContainer.isVisible = false
            gallaRoAddTipContainer.isVisible = false
        }
    }

    fun showCancelRideLoading() {
        // Both the old and new cancel controls are switched, because either variant may be the one
        // on screen.
        driverInfoBinding.cancelRideLoadingProgressbar.show()
        driverInfoBinding.newCancelRideLoadingProgressbar.show()
        driverInfoBinding.cancelRideImageView.hide()
        driverInfoBinding.newCancelRideImageView.hide()
    }

    fun updateSafetyHint(sessionStatus: SafetyStatus) {
        if (sessionStatus is SafetyStatus.Active) {
            driverInfoBinding.safetyHintLayout.visible()
        } else {
            driverInfoBinding.safetyHintLayout.gone()
        }
    }


    fun setupChatListeners(binding: InRideChatBinding) {
        binding.chatNewMessageCard.setSafeOnClickListener {
            openChat()
        }
        driverInfoBinding.driverInfoChatDriverLayout.setSafeOnClickListener {
            openChat()
        }
        driverInfoBinding.newDriverInfoChatDriverLayout.setSafeOnClickListener {
            // The old chat layout always opens chat. This one checks the current chat state first
            // and routes disabled taps to onChatDisabledClick.
            if (chatViewModel.currentState.isChatEnabled)
                openChat()
            else onChatDisabledClick()
        }

        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        chatViewModel.observe(viewLifecycleOwner) { state ->
            updateDriverInfoVisibility()

            // The preview is never shown while the bottom sheet is expanded, whatever the chat
            // state.
            val shouldShow = !isBottomSheetExpanded() &&
                    shouldShowPreview(state)

            // 1f moves the margin to the preview-shown position and 0f back to hidden. This is
            // re-evaluated on every chat state.
            val target = if (shouldShow) 1f else 0f

            animateBottomSheetMargin(target, true)
        }

        driverInfoBinding.driverInfoChatDriverLayout.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onPriceLayoutChanged(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        driverInfoBinding.newDriverInfoChatDriverLayout.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onChatLayoutChanged(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    fun showCashChangeLoading() {
        // The cash button shows a spinner only if it is currently visible. The credit button
        // always does.
        if (priceBinding.inRideChangePaymentToCashButton.isVisible)
            priceBinding.inRideChangePaymentToCashButton.showLoading(true)

        viewBinding.increaseCreditButton.showLoading(true)
    }

    fun updateSafetyWatching(sessionStatus: SafetyStatus) {
        // The safety-watching message and the payment container are kept mutually exclusive.
        if (sessionStatus is SafetyStatus.Active) {
            safetyMessageBinding.safetyWatchingPassengerText.text = sessionStatus.statusMessage
            safetyMessageBinding.safetyWatchingPassengerView.visible()
            viewBinding.cydeNixContainer.gone()
        } else {
            viewBinding.cydeNixContainer.visible()
            safetyMessageBinding.safetyWatchingPassengerView.gone()
        }
    }


    fun showAnonymousCallDisabledDialog() {
        // Keeps a reference to the shown dialog and replaces any earlier one.
        activeDialog = Dialogs.show(
                requireActivity(),
                getString(R.string.disabled_anonymous_call_title),
                getString(R.string.disabled_anonymous_call_message),
                null,
                getString(R.string.ok),
                null
        )
    }

    fun updateSafetyEnabled() {
        // Exceptions are swallowed, so this is a no-op when requireContext throws because the
        // screen is detached.
        runCatching {
            // Enabled only while no safety session is active and the feature is both enabled and
            // available.
            rideDispatcher.setEnabled(
                requireContext(),
                !(safetyV2Presenter.status.value is SafetyStatus.Active) && safetyV2Presenter.currentState.isEnableAndAvailable
            )
        }
    }

    fun bindBlueNotification(notification: RideStatusNotification) {
        with(bannerBinding) {
            inRideBlueNotificationText.apply {
                // The title is kept to one line and truncated with an ellipsis at the end.
                setLines(1)
                ellipsize = TextUtils.TruncateAt.END
                text = notification.title
            }
            inRideBlueNotificationBanner.visible()
            inRideBlueNotificationIcon.isVisible = notification.infoIcon
            inRideBlueNotificationBanner.setSafeOnClickListener {
                showForwardRideStatusSheet()
            }
        }
    }

    fun showForwardRideStatusSheet() {
        val forwardRideStatusBox: DialogFragment =
            ForwardRideStatusDescriptionBottomSheet()
        forwardRideStatusBox.show(
            (activity as FragmentActivity).supportFragmentManager,
            "ForwardRideStatusBox"
        )
    }

    fun showHearingImpairedIntro(phone: String) {
        val hearingImpairedDriverIntroductionScreen =
            HearingImpairedDriverIntroductionScreen.create(phone)
        // Returns silently when the screen is not attached to an activity.
        val fragmentManager = activity?.supportFragmentManager ?: return
        hearingImpairedDriverIntroductionScreen.show(
            fragmentManager,
            "HearingImpairedDriverIntroductionScreen"
        )
    }

    fun showDriverHearingImpaired(phone: String, chatEnabled: Boolean) {
        val driverIsHearingImpairedScreen = DriverIsHearingImpairedScreen.create(phone, chatEnabled)
        // The safe cast makes this a silent no-op when there is no FragmentActivity.
        val fragmentManger = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        driverIsHearingImpairedScreen.show(
            fragmentManger,
            "DriverIsHearingImpairedScreen"
        )
    }

    fun showSafetySheet() {
        SafetyEvents.safetySelectRight.log()
        (activity as? FragmentActivity)?.let {
            SafetyWithShareBottomSheetDialog().apply {
                show(
                    it.supportFragmentManager,
                    "SafetyBottomSheet"
                )
            }
        }
    }

    fun updateBlueNotification(notification: RideStatusNotification, resources: Resources) {
        with(bannerBinding) {
            inRideBlueNotificationBanner.visible()
            val blueNotificationUiModel = BlueNotificationMapper.toBlueNotification(notification, resources)
            inRideBlueNotificationText.text = blueNotificationUiModel.title
            inRideBlueNotificationIcon.isVisible = notification.infoIcon
            if (notification.infoIcon) {
                inRideBlueNotificationBanner.setSafeOnClickListener {
                    showLineStatusSheet()
                }
            } else {
                // Clears any earlier click handler, such as the one set in bindBlueNotification,
                // so a banner without the info icon opens no sheet.
                inRideBlueNotificationBanner.setOnClickListener(null)
            }
        }
    }

    @SuppressLint("NewApi")
    fun navigateToCancelRide(id: String, reasons: List<CancellationReason>) {
        // The reasons are passed as an array because navigation arguments take arrays, not lists.
        findNavController()
                .navigate(InRideScreenDirections.openCancelRideDialog(id, reasons.toTypedArray()))
    }

    fun showLinePriceInfo() {
        val tag = "LinePriceInfoBottomSheet"
        val activity = activity
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager
        // Shows the dialog only if none is registered under this tag, so repeated calls do not
        // stack copies. With no FragmentActivity, nothing is shown.
        if (fragmentManager?.findFragmentByTag(tag) == null) {
            fragmentManager?.let { LinePriceInfoDialog().show(it, tag) }
        }
    }

    @SuppressLint("NewApi")
    fun navigateToCancelWarning(
            id: String,
            warning: CancellationWarning,
            reasons: List<CancellationReason>
    ) {
        findNavController()
                .navigate(
                        InRideScreenDirections.openCancelRideWarningDialog(
                                id,
                                warning.title,
                                warning.text,
                                reasons.toTypedArray()
                        )
                )
    }

    fun showLineStatusSheet() {
        val forwardRideStatusBox: DialogFragment =
            LineStatusDescriptionBottomSheet()
        forwardRideStatusBox.show(
            (activity as FragmentActivity).supportFragmentManager,
            "LineStatusBox"
        )
    }


    /**
     * Parcelable creator. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<InRideLegacyScreen> {
        override fun createFromParcel(parcel: Parcel): InRideLegacyScreen {
            return InRideLegacyScreen()
        }

        override fun newArray(size: Int): Array<InRideLegacyScreen?> {
            return arrayOfNulls(size)
        }
    }
}

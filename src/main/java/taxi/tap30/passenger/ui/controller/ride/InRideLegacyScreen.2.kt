package taxi.tap30.passenger.ui.controller.ride

import analytics.inRideSettingsButtonClicked
import analytics.inRideVoucherButtonClicked
import analytics.log
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import databinding.ChatBubbleBinding
import databinding.ScreenInRideBinding
import inride.InRideNavigation
import inride.InRideViewModel
import resourceextensions.dp
import resourceextensions.getDrawableCompat
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import uiextensions.getLocationOnScreen
import uiextensions.secToMinFormatted
import uiextensions.toLocaleDigits
import core.ui.extension.gone
import core.ui.extension.visible

class InRideLegacyScreen() : InRideScreen(), Parcelable {


    private var currentRide: Ride? = null

    private var chatPreviewVisible = false

    private var isFinalizing: Boolean = false

    private var defaultCallDriverTextColors: ColorStateList? = null

    // The finalization countdown is only shown while the line price is still uncertain.
    private fun handleFinalizationTimer(secToMinFormatted: String?, newState: InRideViewModel.State) {
        viewBinding.apply {
            when (newState.linePriceState) {
                InRideViewModel.LinePriceState.Uncertain -> {
                    bindLinePriceState(this, newState, secToMinFormatted)
                }
                else -> {
                    bindPriceLayout(this)
                }
            }

        }
    }

    /**
     * Several views share a handler. Both tip containers go to onTipClicked, three safety views go
     * to onSafetyClicked, and the sheet container, handle and background all go to
     * onBottomSheetHandleClicked.
     */
    fun bindClickListeners() {
        viewBinding.apply {
            val driverInfo = driverInfoBinding
            val bottomSheet = bottomSheetBinding
            bottomSheetRelated.gallaRoEditTipContainer.setSafeOnClickListener {
                onTipClicked()
            }
            bottomSheetRelated.gallaRoAddTipContainer.setSafeOnClickListener {
                onTipClicked()
            }
            bottomSheetRelated.inRideSafetySection.fabInRideSafety.setSafeOnClickListener {
                onSafetyClicked()
            }
            bottomSheet.inRideSafetyButton.setSafeOnClickListener {
                onSafetyClicked()
            }
            bottomSheetRelated.inRideSafetySection.cardviewInRideSafetyfullview.setSafeOnClickListener {
                onSafetyClicked()
            }
            bottomSheet.inRideSafetyV2Button.setSafeOnClickListener {
                onSafetyV2Clicked()
            }
            driverInfo.driverInfoMessageDriverLayout.setSafeOnClickListener {
                onMessageDriverClicked()
            }
            bottomSheet.gallaRoBottomSheetContainer.setSafeOnClickListener {
                onBottomSheetHandleClicked()
            }
            bottomSheetRelated.inRideBottomSheetHandle.setSafeOnClickListener {
                onBottomSheetHandleClicked()
            }
            shareRideBinding.fabInRideShareridereminder.setSafeOnClickListener {
                onQuateVikReminderClicked()
            }
            driverInfo.driverInfoAnonymousCallLayout.setSafeOnClickListener {
                onAnonymousCallClicked()
            }
            driverInfo.driverInfoContainerLayout.setSafeOnClickListener {
                onDriverInfoClicked()
            }
            // The change-to-cash button uses the same handler as the increase-credit button.
            priceBinding.inRideChangePaymentToCashButton.setSafeOnClickListener {
                onIncreaseCreditClicked()
            }
            linePriceLayout.root.setSafeOnClickListener {
                onLinePriceClicked()
            }
            rideBottomSheetBackground.setOnClickListener {
                onBottomSheetHandleClicked()
            }
            increaseCreditButton.setSafeOnClickListener {
                onIncreaseCreditClicked()
            }
            driverInfo.showSettingsLayout.setSafeOnClickListener {
                log(inRideSettingsButtonClicked)
                // With no active ride data, the tap only logs and opens nothing.
                val data = inRideViewModel.currentState.activeRide.data
                if (data != null) {
                    FragmentActivity.showFragment(requireActivity(), DeepLinkDestination.RideSettings(data))
                }
            }
            driverInfo.showDiscountLayout.setSafeOnClickListener {
                log(inRideVoucherButtonClicked)
                FragmentActivity.showFragment(requireActivity(), DeepLinkDestination.Voucher)
            }
        }
    }

    private fun bindLinePriceState(
        binding: ScreenInRideBinding,
        newState: InRideViewModel.State,
        finalizationTime: String?
    ) {
        binding.apply {
            // Resets the views first so the line price stays visible and the price info hidden,
            // even after a previous bindPriceLayout.
            resetPriceViews(binding)
            bindLinePrice(binding, newState)
            // Without a remaining time the timer shows zero.
            if (finalizationTime.isNullOrEmpty()) {
                // An empty or null time means no time is left, so the line price dialog may be
                // shown here.
                showLinePriceDialogIfNeeded()
                linePriceLayout.lineFinalizationTimeView.text =
                    secToMinFormatted(0).toLocaleDigits()
            } else {
                linePriceLayout.lineFinalizationTimeView.text = finalizationTime
            }
        }

    }

    private fun animateChatTriangle(chatBinding: ChatBubbleBinding) {
        chatBinding.apply {
            // Centres the triangle under the chat icon, then shifts it left by 24.dp. For example,
            // an icon at screen x 300 with width 48 and a triangle of width 20 gives 300 + 24 - 10
            // = 314, minus 24.dp. The width halves use integer division, and a zero duration makes
            // it jump with no visible animation.
            chatTriangle.animate()
                .x(
                    driverInfoBinding.driverInfoChatDriverIcon.getLocationOnScreen().x.toFloat() +
                            driverInfoBinding.driverInfoChatDriverIcon.width / 2 - chatTriangle.width / 2 - 24.dp
                )
                .setDuration(0)
                .start()
        }
    }


    private fun resetPriceViews(binding: ScreenInRideBinding) {
        binding.linePriceLayout.root.visible()
        binding.linePriceLayout.lineFinalizationTimeView.visible()
        binding.dividerView.gone()
        binding.priceInfoLayout.gone()
    }

    fun setRide(ride: Ride?) {
        currentRide = ride
        if (ride != null) {
            hideAnonymousCallLayout()
        } else {
            hideAnonymousCallLayout()
        }
    }

    fun handleNavigation(navigation: InRideNavigation?) {
        // Any non-null navigation first closes an open bottom sheet dialog; a null one leaves it
        // open.
        navigation?.also { dismissBottomSheetDialog() }
        when (navigation) {
            InRideNavigation.Idle -> showIdleState()
            is InRideNavigation.DriverIsComing -> showDriverIsComing(navigation.ride)
            is InRideNavigation.DriverIsGettingOff -> showDriverIsGettingOff(navigation.ride)
        }
        // Called on every call, even for null navigation, so the fare controller is told each
        // time.
        fareController.navigationCompleted()
    }

    private fun bindCallButtons(isDriverHearingImpaired: Boolean, driverNumber: String) {
        // For a hearing-impaired driver, both call buttons open the hearing-impaired prompt
        // instead of dialling. The chat-enabled flag is read at tap time, not when binding.
        // Rebinding replaces the earlier listeners.
        if (isDriverHearingImpaired) {
            driverInfoBinding.apply {
                driverInfoCallDriverLayout.setSafeOnClickListener {
                    showDriverHearingImpaired(
                        driverNumber,
                        chatViewModel.currentState.isChatEnabled
                    )
                }
                driverInfoCallDriverIcon.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_deaf_new))
                if (defaultCallDriverTextColors == null) {
                    defaultCallDriverTextColors = driverInfoCallDriverText.textColors
                }
                driverInfoCallDriverText.setTextColor(resources.getColor(R.color.disableColor))
                newDriverInfoCallDriverLayout.setSafeOnClickListener {
                    showDriverHearingImpaired(
                        driverNumber,
                        chatViewModel.currentState.isChatEnabled
                    )
                }
                newDriverInfoCallDriverLayout.setImageDrawable(requireContext().getDrawableCompat(
                    R.drawable.ic_call_slash_fill_new))
            }
        } else {
            driverInfoBinding.apply {
                driverInfoCallDriverLayout.setSafeOnClickListener {
                    callDriver()
                }
                driverInfoCallDriverIcon.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_call_new))
                defaultCallDriverTextColors?.let { driverInfoCallDriverText.setTextColor(it) }
                newDriverInfoCallDriverLayout.setSafeOnClickListener {
                    callDriver()
                }
                newDriverInfoCallDriverLayout.setImageDrawable(requireContext().getDrawableCompat(R.drawable.ic_call_fill_new))
            }
        }

    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<InRideLegacyScreen> {
        override fun createFromParcel(parcel: Parcel): InRideLegacyScreen {
            return InRideLegacyScreen()
        }

        override fun newArray(size: Int): Array<InRideLegacyScreen?> {
            // Returns an array of nulls of the requested size, for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}

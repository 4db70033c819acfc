package taxi.tap30.passenger.ui.controller.ride

import android.os.Parcel
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ui.safeclick.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.InRideBinding
import extensions.fadeInAndVisible
import extensions.fadeOutAndGone
import extensions.hide
import extensions.loadCircular
import extensions.loadImage
import extensions.setVisible
import extensions.show
import extensions.slideDownAndGone
import extensions.slideUpAndVisible
import extensions.toLocaleDigits
import inride.CancelDialogViewModel
import inride.ForwardDispatchDialogState
import inride.RideTripPresenter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.collect
import maplabel.MapLabel
import payment.PaymentContainerStatus
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.WalletType
import core.ui.extension.gone
import core.ui.extension.visible

class InRideLegacyScreen() : InRideScreen(), Parcelable {

    /**
     * Android's Parcelable lookup requires a static member named CREATOR, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<InRideLegacyScreen> {
        override fun createFromParcel(parcel: Parcel): InRideLegacyScreen {
            return InRideLegacyScreen()
        }

        override fun newArray(size: Int): Array<InRideLegacyScreen?> {
            return arrayOfNulls(size)
        }
    }

    fun updateCancelRideVisibility(ride: Ride) {
        setRide(ride)
        // Without a driver the cancel layouts keep their current visibility. With one, both are
        // visible only while the driver is assigned or has arrived.
        ride.driver?.let {
            getDriverInfoBinding().driverInfoCancelRideLayout.setVisible(
                ride.status in listOf(
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.DRIVER_ARRIVED
                )
            )
            getDriverInfoBinding().newDriverInfoCancelRideLayout.setVisible(
                ride.status in listOf(
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.DRIVER_ARRIVED
                )
            )
        }
    }

    fun updateRideLabel(label: MapLabel?, ride: Ride) {
        // Labels are applied only while the map layout exists in the view; with no view, the label
        // is dropped.
        if (view?.findViewById<FrameLayout>(R.id.tordeRaLayout) != null) {
            when (label) {
                is MapLabel.Hidden -> {
                    mapController.removeLabel()
                }
                is MapLabel.Simple -> mapController.addSimpleLabel(label, ride)

                is MapLabel.Time -> mapController.addTimeLabel(label, ride)

            }
        }
    }

    fun setDriverInfoGravity(gravity: Int) {
        with(getDriverInfoBinding()) {
            for (idx in 0 until driverInfoLayoutsContainer.childCount) {
                // Only LinearLayout children take the gravity; other children are left unchanged.
                if (driverInfoLayoutsContainer.getChildAt(idx) is LinearLayout) {
                    (driverInfoLayoutsContainer.getChildAt(idx) as LinearLayout).gravity = gravity
                }
            }
        }
    }

    fun updateDriverMarkerOnMap(ride: Ride) {
        // Callers must invoke this only while the cancel dialog state is Active; any other state
        // makes the cast throw.
        val driverMapMarkerUrl =
            (cancelDialogViewModel.currentState as CancelDialogViewModel.Active).driverMapMarkerUrl
        mapController.updateDriverMarker(driverMapMarkerUrl.data, ride)
    }

    fun setMenuUnreadVisible(showUnread: Boolean) {
        viewBinding.header.menuUnreadText.isVisible = showUnread
    }

    fun bindDriverImage(url: String) {
        val driverInfoBinding = getDriverInfoBinding()
        driverInfoBinding.driverInfoDriverImage.loadImage(url, R.drawable.ic_avatar_grey)
        viewBinding.driverBigPicture.loadCircular(url, errorDrawable = R.drawable.ic_avatar_grey)
        driverInfoBinding.driverInfoDriverImage.setSafeOnClickListener {
            // Hidden first so each tap runs the slide-up from a gone state.
            viewBinding.driverBigPicture.gone()
            viewBinding.driverBigPicture.slideUpAndVisible(withFade = true, startDelay = 100L)
            viewBinding.driverPictureView.visible()
            viewBinding.driverPictureView.fadeInAndVisible()

        }

        viewBinding.driverPictureView.setSafeOnClickListener {
            viewBinding.driverPictureView.fadeOutAndGone(150L, 150L)
            viewBinding.driverBigPicture.slideDownAndGone(200L)
        }
    }

    fun handleForwardDispatch(state: RideTripPresenter.State) {
        // A dialog is shown only when both status info and the active ride are loaded; otherwise
        // nothing happens.
        if (state.forwardDispatchDialogState != ForwardDispatchDialogState.NoForwardDispatch) {
            state.statusInfo.data?.let { statusInfo ->
                state.activeRide.data?.let { ride ->
                    showForwardDispatchDialog(
                        state.forwardDispatchDialogState,
                        statusInfo,
                        ride
                    )
                }
            }
        }
    }

    fun showDriverComingDialogIfNeeded() {
        if (rideTripPresenter.canShowForwardDispatchDriverIsComingDialog()) {
            rideTripPresenter.shownForwardDispatchDriverIsComingDialog()
            showForwardRideStatusSheet()
        }
    }

    fun showForwardDispatchDialog(
        dialogState: ForwardDispatchDialogState,
        statusInfo: StatusInfo,
        ride: Ride
    ) {
        with(statusInfo) {
            when (dialogState) {
                ForwardDispatchDialogState.ComingForYou -> {
                    // Negative arrival estimates are clamped, so -3 becomes 0, and a missing
                    // estimate also becomes 0.
                    onForwardRideStatusChanged(
                        ForwardRideStatus.ForwardDriverIsComingRideStatus(
                            RideStatusInfo(
                                text, description, ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            ),
                            ride.driverArrivalEstimation?.coerceAtLeast(0) ?: 0
                        )
                    )
                }
                ForwardDispatchDialogState.GettingOff -> {
                    onForwardRideStatusChanged(
                        ForwardRideStatus.ForwardDriverIsGettingOffRideStatus(
                            RideStatusInfo(
                                text,
                                description,
                                ContextCompat.getColor(requireContext(), R.color.black)
                            ),
                            ride.driverArrivalEstimation?.coerceAtLeast(0) ?: 0
                        )
                    )
                }
                else -> {
                }
            }

        }

    }

    fun showCancelRideButtons() {
        getDriverInfoBinding().cancelRideLoadingProgressbar.hide()
        getDriverInfoBinding().newCancelRideLoadingProgressbar.hide()
        getDriverInfoBinding().cancelRideImageView.show()
        getDriverInfoBinding().newCancelRideImageView.show()
    }

    fun showDriverGettingOffDialogIfNeeded() {
        if (rideTripPresenter.canShowForwardDispatchDriverIsGettingOffDialog()) {
            rideTripPresenter.shownForwardDispatchDriverIsGettingOffDialog()
            showForwardRideStatusSheet()
        }
    }

    fun hideLoadingButtons() {
        priceBinding.inRideChangePaymentToCashButton.showLoading(false)
        viewBinding.increaseCreditButton.showLoading(false)
    }

    fun updateSettingsBadge(
        finishedRidesCount: Int,
        hasNewItem: Boolean,
        unfinishedRidesCount: Int
    ) {
        // More than one finished ride, a new item, or any unfinished ride shows the badge; a
        // single finished ride alone does not.
        if (finishedRidesCount > 1 || hasNewItem || unfinishedRidesCount > 0) {
            viewBinding.bottomSheet.driverInfo.showSettingsIconBadge.show()
        } else {
            viewBinding.bottomSheet.driverInfo.showSettingsIconBadge.hide()
        }
    }

    fun hideRideHeaderItems() {
        with(viewBinding) {
            header.rideSettingGroup.hide()
            header.inRideMenuIcon.hide()
            bottomSheet.driverInfo.driverInfoLayoutsContainer.hide()
        }
    }

    fun bindLinePrice(binding: InRideBinding, state: RideTripPresenter.State) {
        (state.activeRide.data?.unCertainPrice)?.let {
            with(binding.linePriceLayout) {
                linePrice.text = toLocaleDigits(it.lowerBound.passengerShare, true)
                normalPrice.text = toLocaleDigits(it.upperBound.passengerShare, true)
            }
        } ?: bindPriceLayout(binding)
    }

    fun updateMapState(ride: Ride, extraInfo: RideExtraInfo, mapToken: String) {
        mapController.updateMap(
            ride,
            extraInfo,
            bottomSheetBehavior.peekHeight,
            mapToken
        ) { }
        when (ride.status) {
            // A finished or canceled ride clears all entries after the map has been updated.
            RideStatus.FINISHED, RideStatus.CANCELED -> {
                clearAllEntries()

            }
            else -> {
            }
        }
    }

    fun showNewsAndFreeRideSection() {
        // Skipped when the screen is not attached.
        if (isAdded) {
            getBottomSheetBinding().gallaRoNewsList.visible()
            // The adapter must be set before this runs; the title is shown only when the list
            // already holds items.
            if (getBottomSheetBinding().gallaRoNewsList.adapter!!.itemCount > 0)
                getBottomSheetBinding().newsTitle.visible()

            getBottomSheetBinding().inRideFreeRideSection.visible()
        }

    }

    fun bindPaymentInfo(binding: InRideBinding, ride: Ride) {
        if (ride.paymentMethod != PaymentMethod.Cash) {
            binding.increaseCreditButton.gone()
            binding.balanceStatusText.gone()
            // The divider stays hidden while the line price is uncertain.
            binding.dividerView.isVisible =
                rideTripPresenter.currentState.linePriceState != RideTripPresenter.LinePriceState.Uncertain
            binding.successfulPaymentTextView.show()
            // Only BNPL replaces the success text; other wallets keep the text already set.
            if (ride.walletType == WalletType.BNPL) {
                binding.successfulPaymentTextView.text = getString(R.string.enough_bnpl_balance)
            }
        }
        // The price is set for every payment method, cash included.
        binding.priceTextView.text = toLocaleDigits(ride.passengerShare, true)
        viewBinding.priceCurrencyView.text = requireContext().getString(R.string.gallaro_currency)
    }

    fun updatePaymentContainerVisibility(status: PaymentContainerStatus) {
        if (status is PaymentContainerStatus.Shown) {
            // Each call with Shown starts a new collector that shows the container only while the
            // sheet is fully expanded.
            lifecycleScope.launch {
                bottomSheetStateEvents.toObservable()
                    .collect {
                        if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                            viewBinding.cydeNixContainer.visible()
                        } else {
                            viewBinding.cydeNixContainer.gone()
                        }
                        // Stops following the bottom sheet once the container is no longer shown
                        if (safetyV2Presenter.status.value !is PaymentContainerStatus.Shown) {
                            // The check reads the presenter's current status rather than the
                            // argument, so a later change away from Shown ends this collector at
                            // the next bottom-sheet event.
                            cancel()
                        }
                    }
            }
        } else {
            viewBinding.cydeNixContainer.visible()
        }
    }
}

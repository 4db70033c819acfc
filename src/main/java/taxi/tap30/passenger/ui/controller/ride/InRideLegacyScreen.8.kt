package taxi.tap30.passenger.ui.controller.ride

import analytics.logCallDriverClickedEvent
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import animation.valueAnimatorRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dimensions.dp
import core.ui.extension.gone
import core.ui.extension.visible
import freeride.FreeRideViewModel
import map.state.Failed
import map.state.Loaded
import mapstyle.getAppMapStyle
import org.koin.androidx.viewmodel.ext.android.viewModel
import phone.makePhoneCall
import safetystatus.SafetyStatus
import safetytutorial.RideSafetyTutorial
import statusbar.getStatusBarHeight
import taxi.tap30.passenger.R
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.home.newridepreview.widget.SettingWidget
import taxi.tap30.passenger.ui.controller.FreeRideController
import tooltip.TooltipController
import tooltip.TooltipView

class InRideLegacyScreen : InRideScreen, Parcelable {

	private var sheetAnimator: ValueAnimator? = null

	private var tooltipController: TooltipController? = null

	private var tooltipView: TooltipView? = null

	private var hasShownReminder = false

	private var currentRide: Ride? = null

	private var isTipTutorialShown = false

	private var isFinalizing = false

	private var animator: ValueAnimator? = null

	private var maxSheetPaddingPx: Int? = null

	private var isOnBoard = false

	private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
		override fun onStateChanged(bottomSheet: View, newState: Int) {
		}

		override fun onSlide(bottomSheet: View, slideOffset: Float) {
		}
	}

	/**
	 * Parcelable needs a companion object named CREATOR for Android to rebuild this screen from a
	 * Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<InRideLegacyScreen> {
		override fun createFromParcel(parcel: Parcel): InRideLegacyScreen {
			return InRideLegacyScreen(parcel)
		}

		override fun newArray(size: Int): Array<InRideLegacyScreen?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Visibility rules: disabled hides both containers, and V3 off shows only the legacy
	 * container. With V3 on, an unavailable service hides both. Active safety returns early and
	 * skips the safety button and ride-status handling below.
	 */
	fun updateSafetyEnabled() {
		val currentState = rideTripPresenter.currentState
		val safetyStatus = safetyV2Presenter.status.value
		updateTipping()
		updateSafetyStatusView()
		// setRide runs here only when safety is not active.
		currentState.activeRide.onLoad { ride ->
			if (safetyStatus !is SafetyStatus.Active) setRide(ride)
		}
		val enable = safetyV2Presenter.currentState.enable
		val safetyAvailableForService = safetyV2Presenter.currentState.isSafetyAvailableForService
		val safetyV3Enabled = safetyV2Presenter.currentState.isSafetyV3Enabled
		val latestSafetyStatus = safetyV2Presenter.status.value
		val binding = bottomSheetBinding
		if (!enable) {
			binding.inRideSafetyV2Container.gone()
			binding.inRideSafetyContainer.gone()
		} else if (enable && !safetyV3Enabled) {
			binding.inRideSafetyV2Container.gone()
			binding.inRideSafetyContainer.visible()
		} else if (enable && !safetyAvailableForService) {
			binding.inRideSafetyV2Container.gone()
			binding.inRideSafetyContainer.gone()
		} else {
			if (enable && safetyAvailableForService && safetyStatus is SafetyStatus.Active) {
				binding.inRideSafetyV2Container.gone()
				binding.inRideSafetyContainer.gone()
				showSafetyActiveState()
				refreshPeekHeight()
				return
			}
			binding.inRideSafetyContainer.gone()
			// The V2 container is only shown when Inactive. Other non-active statuses leave its
			// visibility as it was.
			if (latestSafetyStatus is SafetyStatus.Inactive) {
				binding.inRideSafetyV2Container.visible()
			}
		}
		updateSafetyButton()
		currentState.activeRide.onLoad { ride ->
			when (ride.status) {
				RideStatus.ON_BOARD -> {
					isOnBoard = true
				}
				RideStatus.DRIVER_ARRIVED -> {
					isOnBoard = false
					showDriverArrived(ride)
				}
				else -> {
					isOnBoard = false
					showDriverOnTheWay(ride)
				}
			}
			refreshPeekHeight()
		}
	}

	fun showTipTutorialIfNeeded() {
		val safetyStatus = safetyV2Presenter.status.value
		val safetyV3Enabled = safetyV2Presenter.currentState.isSafetyV3Enabled
		val tipTutorial = sheetViewModel.tipTutorial.value
		if (safetyV3Enabled && safetyStatus is SafetyStatus.Active) {
			// Resetting the flag lets the tutorial show again once safety stops being active.
			isTipTutorialShown = false
			hideTipTutorial()
			return
		}
		// The tooltip is shown at most once until reset. A later call with the flag set hides it.
		if (tipTutorial != null && !isTipTutorialShown) {
			showTutorialTooltip(tipTutorial)
			isTipTutorialShown = true
		} else {
			hideTipTutorial()
		}
	}

	/**
	 * The peek height is the view-model height (in dp, converted by .dp) plus measured pixel
	 * heights of the driver-info views. When that height is not positive, content is measured
	 * after layout instead.
	 */
	fun updatePeekHeight(animated: Boolean) {
		val binding = bottomSheetBinding
		val bottomSheetHeight = bottomSheetViewModel.currentState.bottomSheetHeight
		val safetyStatus = safetyV2Presenter.status.value
		if (bottomSheetHeight > 0) {
			val height: Int
			val extraHeight: Int
			if (safetyStatus is SafetyStatus.Active) {
				height = bottomSheetHeight.dp + driverInfoBinding.driverInfoContainerLayout.height +
					driverInfoBinding.driverInfoContainerLayout.paddingBottom +
					driverInfoBinding.safetyMessage.safetyWatchingPassengerView.height
				val safetyWatchingPassengerView = driverInfoBinding.safetyMessage.safetyWatchingPassengerView
				val params = safetyWatchingPassengerView.layoutParams as? ViewGroup.MarginLayoutParams
				// The top margin counts only when the view has margin layout params; otherwise
				// nothing is added.
				extraHeight = params?.topMargin ?: 0
			} else {
				// Without active safety, the payment container height is taken out of the sheet
				// height and the divider height is added back.
				height = bottomSheetHeight.dp - paymentViews.cydeNixContainer.height +
					driverInfoBinding.driverInfoContainerLayout.height + driverInfoBinding.driverInfoContainerLayout.paddingBottom
				extraHeight = driverInfoBinding.newBottomDivider.height
			}
			setPeekHeight(animated, height + extraHeight, false)
			return
		}
		// The sheet height is not known yet, so measure it once the content is laid out
		binding.gallaRoBottomSheetContainer.getChildAt(0).post {
			val contentHeight = binding.gallaRoBottomSheetContainer.getChildAt(0).height
			val safetyHeight = if (safetyStatus is SafetyStatus.Active) {
				driverInfoBinding.safetyMessage.safetyWatchingPassengerView.height
			} else {
				0
			}
			setPeekHeight(animated, contentHeight + safetyHeight, false)
		}
	}

	fun updateTipping() {
		val safetyStatus = safetyV2Presenter.status.value
		val sheetState = sheetViewModel.currentState
		if (safetyStatus is SafetyStatus.Active) {
			hideTipping(tippingBinding)
			return
		}
		sheetState.tippingInfo.onLoad {
			showTipping(tippingBinding, it)
		}
		// A Loading state leaves the tipping view as it was. Only Failed hides it.
		if (sheetState.tippingInfo is Failed) {
			hideTipping(tippingBinding)
		}
	}

	fun callDriver() {
		// Without an active ride nothing is done. The event below is logged even when the driver
		// has no phone number.
		val ride = rideTripPresenter.currentState.activeRide.data ?: return
		ride.driver?.profile?.phoneNumber?.let { phoneNumber ->
			requireContext().makePhoneCall(phoneNumber)
		}
		rideTripPresenter.currentState.activeRide.data?.status?.let { status ->
			logCallDriverClickedEvent(status)
		}
	}

	fun setPeekHeight(animated: Boolean, height: Int, force: Boolean) {
		if (animated) {
			val peekHeight = bottomSheetBehavior.peekHeight
			// Cancelling first keeps two animations from writing the peek height at once. On
			// Android a cancelled animator still calls onAnimationEnd, so the map label is
			// refreshed then too.
			sheetAnimator?.cancel()
			// Animates from the current peek height to the target over 300 ms.
			sheetAnimator = valueAnimatorRunnable(peekHeight, height, 300L) {
				applyPeekHeight(it, force)
			}
			sheetAnimator?.addListener(object : Animator.AnimatorListener {
				override fun onAnimationCancel(animator: Animator) {
				}

				override fun onAnimationEnd(animator: Animator) {
					rideTripPresenter.updateMapLabel()
				}

				override fun onAnimationRepeat(animator: Animator) {
				}

				override fun onAnimationStart(animator: Animator) {
				}
			})
			sheetAnimator?.start()
		} else {
			// The non-animated path never calls updateMapLabel.
			applyPeekHeight(height, force)
		}
	}

	fun showLinePriceFinalizationDialogIfNeeded() {
		if (rideTripPresenter.shouldShowLinePriceFinalizationDialog()) {
			// Marked as shown before display so the dialog is offered once.
			rideTripPresenter.shownLinePriceFinalizationDialog()
			showLinePriceFinalizationDialog()
		}
	}

	fun setupView(view: View) {
		paymentViews
		maxSheetPaddingPx = getStatusBarHeight(resources)
		val definition = deepLinkStore.currentDeepLink()
		if (definition is DeepLinkDefinition.Payment) {
			handlePaymentDeepLink(definition.amount)
			// Marking the deep link handled keeps it from being applied again on the next setup.
			deepLinkStore.deepLinkHandled(definition)
		}
		getAppMapStyle()?.let {
			applyMapStyle(it)
		}
		isFinalizing = false
		val layout = rootLayout
		// Runs before the first draw so the sheet opens at its peek height without animation.
		layout.doOnPreDraw {
			updatePeekHeight(false)
		}
		bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
		subscribeToViewModels()
		setupListeners()
		setupBottomSheet()
	}

	fun renderRide() {
		val currentState = rideTripPresenter.currentState
		val safetyStatus = safetyV2Presenter.status.value
		showTipTutorialIfNeeded()
		bindHeader()
		updateBottomSheetViews()
		updateShareTripButton()
		val ride = currentState.activeRide.data
		if (ride != null) {
			val driver = ride.driver
			if (driver != null) {
				setRide(currentState.activeRide.data)
				bindCallButtons(currentState.isHearingImpaired, driver.profile.phoneNumber)
				currentState.activeRide.data?.status
				driverInfoBinding.driverInfoLicencePlate.setData(driver.vehicle.plateNumber)
				driverInfoBinding.driverInfoDriverName.text = driver.profile.fullName
				driverInfoBinding.driverInfoDriverCarText.text = driver.vehicle.fullCarInfo
				// The car text is hidden when there is no car info.
				driverInfoBinding.driverInfoDriverCarText.visibility = if (driver.vehicle.fullCarInfo != null) View.VISIBLE else View.GONE
				driverInfoBinding.driverInfoCallDriverText.text = getString(R.string.driverinfo_call_button)
			}
		}

		// With active safety, the cancel button, driver gravity, hearing-impaired intro, map
		// config and tutorials below are skipped.
		if (safetyStatus is SafetyStatus.Active) {
			showSafetyMode()
			updateSafetyEnabled()
			return
		}

		resetSafetyState()
		setCancelRideVisible(currentState.canCancelRide)
		// Any status other than ON_BOARD, including a missing ride, uses CENTER_VERTICAL.
		setDriverInfoGravity(if (currentState.activeRide.data?.status != RideStatus.ON_BOARD) Gravity.CENTER_VERTICAL else Gravity.CENTER)
		val driverName = currentState.activeRide.data?.driver?.profile?.fullName

		if (driverName != null && rideTripPresenter.shouldShowHearingImpairedScreen()) {
			// Recorded as shown before display so the intro appears once.
			rideTripPresenter.shownHearingImpairedScreen()
			showHearingImpairedIntro(driverName)
		}

		updateSafetyEnabled()
		currentState.mapConfig.onLoad { updateMapConfig(it) }
		currentState.hasFaqNotification.onLoad { setMenuUnreadVisible(it) }

		// A loaded marker URL triggers a map-config reapply so the marker can be updated.
		currentState.driverMarkerUrl.onLoad {
			currentState.mapConfig.onLoad { mapConfig -> updateMapConfig(mapConfig) }
		}

		currentState.rideSafetyTutorial.onLoad {
			when (it) {
				RideSafetyTutorial.SafetyTutorialMode.Full -> {
					showFullSafetyTutorial()
				}
				RideSafetyTutorial.SafetyTutorialMode.Small -> {
					showSmallSafetyTutorial()
				}
				else -> {}
			}
		}

		// The pending job is cancelled whenever the pickup timer is not loaded.
		if (currentState.pickUpTimer !is Loaded<*>) {
			cancelPendingJob()
		}
	}

	fun showReferralFreeRide(referral: Referral) {
		if (referral.isShowInNotification) {
			val freeRideViewModel: FreeRideViewModel by viewModel()
			val inRideFreeRideSection = bottomSheetBinding.inRideFreeRideSection
			FreeRideController(inRideFreeRideSection, freeRideViewModel, this, requireActivity())
		}
	}

	fun updateRideSettings() {
		// Requires a loaded active ride. The !! calls throw otherwise.
		val settingWidget = requireView().findViewById<SettingWidget>(R.id.rideSettingGroup)
		val currentState = rideTripPresenter.currentState
		settingWidget.setBadgeForOption(
			currentState.activeRide.data!!.destinations.size,
			currentState.activeRide.data!!.hasReturn,
			currentState.activeRide.data!!.waitingTime,
		)
		updateRideSettingOptions(
			currentState.activeRide.data!!.destinations.size,
			currentState.activeRide.data!!.hasReturn,
			currentState.activeRide.data!!.waitingTime,
		)
	}
}

package taxi.tap30.passenger.ui.controller.ride

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import bindings.InRideBottomSheetBinding
import bindings.ScreenInRideBinding
import ui.safeclick.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.Dialogs
import common.dp
import kotlinx.coroutines.Job
import preview.RidePreviewViewModel
import preview.RideStateHolder
import taxi.tap30.passenger.domain.entity.BlueNotification
import ride.RideViewModel
import sheet.RideSheetEvent
import taxi.tap30.api.Hint
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.BottomSheetStateEvent
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.duringride.DriverIsHearingImpairedScreen
import taxi.tap30.passenger.feature.ride.duringride.ForwardRideStatusDescriptionBottomSheet
import taxi.tap30.passenger.feature.ride.duringride.HearingImpairedDriverIntroductionScreen
import app.theme2.PassengerTheme
import units.dpToPx
import utils.hide
import utils.secToMinFormatted
import utils.setVisible
import utils.show
import utils.toLocaleDigits
import core.ui.extension.gone
import core.ui.extension.visible

class LegacyInRideScreen() : InRideScreen(), Parcelable {

    val viewBinding: ScreenInRideBinding by viewBound(ScreenInRideBinding::bind)

    private var bottomSheetExpanded = false

    private var chatPreviewAnimator: ValueAnimator? = null

    private var marginAnimator: ValueAnimator? = null

    private var isAnonymousCall = false

    private var currentRide: Ride? = null

    private var cachedMarginValue: Int? = null

    private var priceLineVisible: Boolean = false

    private var ridePreviewViewModel: RidePreviewViewModel? = null

    private var rideStateHolder: RideStateHolder? = null

    private var forceExpanded = false

    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(viewBinding.gallaRoBottomSheetLayout)
    }

    private var bottomSheetSlideOffset: Float = 0f

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            bottomSheetSlideOffset = slideOffset
            // onSlide can fire while the fragment is detached, and viewBinding is only readable
            // while it is added.
            if (isAdded) {
                viewBinding.apply {
                    // Pad the top of the bottom sheet in proportion to the slide offset
                    gallaRoBottomSheetLayout.setPadding(
                        0,
                        cachedMarginValue?.times(slideOffset)?.toInt() ?: 0,
                        0,
                        0
                    )

                    // Fade out the other views
                    bottomSheetRelated.gallaRoBottomSheetRelatedContainer.alpha =
                        1 - 20 * slideOffset
                    gallaRoStatusMessageContainer.alpha = 1 - 2 * slideOffset

                    rideBottomSheetBackground.rotationX = 200 * slideOffset

                    // The corners go from 20dp when collapsed to 0 when fully expanded, so offset
                    // 0.5 gives 10dp.
                    val cornerRadius = 20.dp * (1 - slideOffset)
                    val gradientDrawable: GradientDrawable =
                        gallaRoBottomSheetLayout.background as GradientDrawable
                    // The radii are (x, y) pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the top corners round.
                    gradientDrawable.cornerRadii =
                        floatArrayOf(
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            0f, 0f,
                            0f, 0f
                        )
                    gallaRoBottomSheetLayout.background = gradientDrawable
                }
            }
        }

        // Only the two settled states are handled. Dragging, settling and the other states leave
        // the flag and scroll untouched.
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    bottomSheetExpanded = true
                    // Scrolling back to the top on each settle means the sheet always reopens at
                    // its first item.
                    viewBinding.gallaRoBottomSheetScrollableLayout.scrollTo(0, 0)
                    rideInfoViewModel.send(BottomSheetStateEvent(BottomSheetBehavior.STATE_EXPANDED))
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    viewBinding.gallaRoBottomSheetScrollableLayout.scrollTo(0, 0)
                    // The flag is cleared after the send, so it still reads true while the
                    // collapsed event is sent.
                    rideInfoViewModel.send(BottomSheetStateEvent(BottomSheetBehavior.STATE_COLLAPSED))
                    bottomSheetExpanded = false
                }
            }
        }
    }

    fun onBottomSheetLayoutChanged(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        animateChatTriangle(chatNewMessageView)
    }

    fun onRelatedLayoutChanged(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        animateChatTriangle(chatNewMessageView)
    }

    private fun updateBottomSheetHeight(
        event: RideSheetEvent?,
        animate: Boolean,
        bottomSheet: InRideBottomSheetBinding
    ) {
        // Every height read below comes from the view, so nothing runs without one.
        view ?: return
        when (event) {
            is RideSheetEvent.Content -> {
                // The 70 is raw pixels, not dp. Heights of 300, 40 and 60 give a target of 470.
                animateBottomSheetTo(
                    animate,
                    driverInfo.driverInfoContainerLayout.height + driverInfo.safetyMessage.safetyWatchingPassengerView.height +
                            driverInfo.safetyHintLayout.height + 70,
                    true
                )
            }
            else -> {
                // When forced, only the driver info counts. Otherwise the container must have at
                // least one child.
                val bottomSheetHeight = if (forceExpanded)
                    driverInfo.driverInfoContainerLayout.height
                else
                    bottomSheet.gallaRoBottomSheetContainer.getChildAt(0).height
                // This is used only to compare against the related container's current bottom
                // margin.
                val targetBottomMargin =
                    bottomSheetHeight - 8.dpToPx()

                val needsMarginUpdate =
                    targetBottomMargin !=
                            (bottomSheetRelated.gallaRoBottomSheetRelatedContainer.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin
                // The third argument is false only when animating and the margin already matches.
                // Without animation it is always true.
                animateBottomSheetTo(
                    animate,
                    bottomSheetHeight,
                    !(animate && !needsMarginUpdate)
                )
            }
        }
    }

    fun onTutorialHintChanged(newHint: Hint.Tutorial) {
        checkTipTutorial()
    }

    fun onMarginAnimationUpdate(
        minMarginValue: Int,
        maxMarginValue: Int,
        currentAnimator: ValueAnimator,
        animation: ValueAnimator
    ) {
        // This is linear interpolation of currentAnimator, not animation. With min 0, max 16 and
        // fraction 0.25 the margin is 4.
        val value =
                (minMarginValue + (maxMarginValue - minMarginValue) * currentAnimator.animatedFraction).toInt()
        viewBinding.gallaRoBottomSheetLayout.apply {
            // Reassigning layoutParams requests a new layout. Top and bottom margins are reset to
            // 0.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    value,
                    0,
                    value,
                    0
                )
            }
        }
    }

    fun updateNewsListVisibility(
        binding: InRideBottomSheetBinding,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The list shows at the top and while scrollY grows. It hides while scrollY shrinks.
        when {
            scrollY == 0 -> {
                binding.gallaRoNewsList.visible()
            }
            scrollY < oldScrollY -> {
                binding.gallaRoNewsList.gone()
            }
            else -> {
                binding.gallaRoNewsList.visible()
            }
        }
    }

    fun onBottomSheetToggleClick(view: View?) {
        // Any state other than collapsed, including dragging or settling, collapses the sheet.
        val newExpanded = bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED

        setSheetExpanded(newExpanded)
    }

    private fun setupAlertsComposeView() {
        viewBinding.alertsComposeView.setVisible(true)
        viewBinding.alertsComposeView.setContent {
            PassengerTheme {
                AlertsContent()
            }
        }
    }

    private fun showCancelRideLoading() {
        driverInfo.cancelRideLoadingProgressbar.show()
        driverInfo.newCancelRideLoadingProgressbar.show()
        driverInfo.cancelRideImageView.hide()
        driverInfo.newCancelRideImageView.hide()
    }

    private fun showPaymentButtonsLoading() {
        // The cash button only gets a loading state while it is visible.
        if (price.inRideChangePaymentToCashButton.visibility == View.VISIBLE) {
            price.inRideChangePaymentToCashButton.showLoading(true)
        }
        viewBinding.increaseCreditButton.showLoading(true)
    }

    private var anonymousCallDialog: Dialog? = null

    private var pendingJob: Job? = null

    private fun showAnonymousCallDisabledDialog() {
        anonymousCallDialog = Dialogs.show(
            requireActivity(),
            getString(R.string.disabled_anonymous_call_title),
            getString(R.string.disabled_anonymous_call_message),
            null,
            getString(R.string.ok),
            null
        )
    }

    private fun showBlueNotification(inRideModal: BlueNotification) {
        rideBanner.inRideBlueNotificationText.setLines(1)
        rideBanner.inRideBlueNotificationText.ellipsize =
            TextUtils.TruncateAt.END
        rideBanner.inRideBlueNotificationText.text = inRideModal.title
        rideBanner.inRideBlueNotificationBanner.visible()
        rideBanner.inRideBlueNotificationIcon.isVisible = inRideModal.infoIcon

        rideBanner.inRideBlueNotificationBanner.setSafeOnClickListener {
            showForwardRideStatusDescription()
        }
    }

    private fun showPriceInfo(binding: ScreenInRideBinding) {
        binding.linePriceLayout.root.gone()
        binding.linePriceLayout.lineFinalizationTimeView.gone()
        binding.priceInfoLayout.visible()

        // A null active ride counts as non-cash, so the divider is shown.
        binding.dividerView.isVisible =
            (rideViewModel.currentState as RideViewModel.RideViewState)
                .activeRide
                .data
                ?.paymentMethod != PaymentMethod.Cash
    }

    private fun showForwardRideStatusDescription() {
        val dialog = ForwardRideStatusDescriptionBottomSheet()
        // This requires a FragmentActivity to be attached, whereas the hearing-impaired screens
        // below return silently without one.
        dialog.show(
            (activity as FragmentActivity).supportFragmentManager,
            "ForwardRideStatusBox"
        )
    }

    private fun updatePriceLine(finalizationTime: String?, rideViewState: RideViewModel.RideViewState) {
        val binding = viewBinding

        // Only Uncertain shows the finalization timer. Every other state shows plain price info.
        when (rideViewState.linePriceState) {
            RideViewModel.LinePriceState.Uncertain -> {
                showLineFinalization(binding, rideViewState, finalizationTime)
            }

            else -> {
                showPriceInfo(binding)
            }
        }
    }

    private fun showHearingImpairedIntroduction(driverName: String?) {
        // create() runs before the activity check, so with no activity the new screen is dropped.
        HearingImpairedDriverIntroductionScreen.create(driverName).show(
            activity?.supportFragmentManager
                ?: return,
            "HearingImpairedDriverIntroductionScreen"
        )
    }

    private fun showLineFinalization(
        binding: ScreenInRideBinding,
        rideViewState: RideViewModel.RideViewState,
        finalizationTime: String?
    ) {
        applyLinePriceVisibility(binding)
        updateLinePrice(binding, rideViewState)
        // A null or empty time triggers the dialog check and shows zero in locale digits.
        if (finalizationTime.isNullOrEmpty()) {
            checkLinePriceDialog()
            binding.linePriceLayout.lineFinalizationTimeView.text =
                secToMinFormatted(0).toLocaleDigits()
        } else {
            binding.linePriceLayout.lineFinalizationTimeView.text = finalizationTime
        }
    }

    private fun showDriverHearingImpaired(driverName: String?, anonymousCall: Boolean) {
        DriverIsHearingImpairedScreen.create(driverName, anonymousCall)
            .show(
                (activity ?: return).supportFragmentManager,
                "DriverIsHearingImpairedScreen"
            )
    }

    /**
     * Parcelable looks up a static field named CREATOR, and naming the companion CREATOR provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {
        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen = LegacyInRideScreen()

        override fun newArray(size: Int): Array<LegacyInRideScreen?> = arrayOfNulls(size)
    }
}

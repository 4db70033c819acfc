package taxi.tap30.passenger.ui.controller.ride

import analytics.getInRideAdvertisementBottomSheetClickedEvent
import analytics.log
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.s_2
import ui.safeclick.setSafeOnClickListener
import databinding.InRideBottomSheetBinding
import databinding.ScreenInRideBinding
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
import taxi.tap30.passenger.domain.entity.BlueNotification
import taxi.tap30.passenger.domain.entity.BlueNotificationType
import inride.RideViewModel
import intents.startActivityIfExists
import news.NewsAdapter
import result.Error
import result.Loading
import map.state.NotLoaded
import result.Success
import ridequestion.RideQuestionViewBinder
import ridestate.RideStateHolder
import showup.Feedback
import taxi.tap30.passenger.R
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import core.ui.extension.gone
import core.ui.extension.visible

class LegacyInRideScreen :
        InRideScreen(),
        Parcelable {
    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {

        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen = LegacyInRideScreen(parcel)

        override fun newArray(size: Int): Array<LegacyInRideScreen?> = arrayOfNulls(size)
    }

    var bottomSheetSlideOffset = 0.0f

    lateinit var rideStateHolder: RideStateHolder

    val blueNotificationBinding: Lazy<BlueNotificationBinding>

    val newsBinding: Lazy<InRideBottomSheetBinding>

    override fun subscribeToViewModel() {
        super.subscribeToViewModel()

        cancelRideReasonViewModel.getCancellationReasonAction.observe(
                this, Observer {
            when (it) {
                is Success -> {
                    hideCancelRideLoading()
                    // The `!!` below relies on this null check; the compiler does not carry it
                    // into the lambda as a smart cast.
                    if (it.data.warning != null) {
                        // With no active ride, nothing navigates, but the loading indicator has
                        // already been hidden.
                        rideViewModel.currentState
                                .activeRide.data
                                ?.let { ride -> navigateToCancelRideWarning(ride.id, it.data.warning!!, it.data.reasons) }
                    } else {
                        rideViewModel.currentState
                                .activeRide.data
                                ?.let { ride -> navigateToCancelRide(ride.id, it.data.reasons) }
                    }
                }
                Loading -> showCancelRideLoading()
                is Error -> {
                    hideCancelRideLoading()
                    // Falls back to the internet connection message when the throwable yields no
                    // parsed error message.
                    Toast.makeText(
                            activity,
                            it.throwble.error()?.message
                                    ?: getString(R.string.errorparser_internetconnectionerror),
                            Toast.LENGTH_LONG
                    )
                            .show()
                }
                NotLoaded -> {
                    // Do Nothing
                }
            }
        }
        )

        subscribe(inRideShowUpViewModel) { viewState ->

            viewState.feedback?.let {
                // Show-up feedback takes over the header. A dialog or banner hides the ride banner
                // and the question view, and closing it hands the header back to the blue
                // notification.
                when (it) {
                    is Feedback.ShowDialog -> {
                        getRideBanner().root.gone()
                        getRideQuestionView().root.gone()
                        viewBinding.header.showUpView.setContent {
                            FeedbackContent(it)
                        }
                        viewBinding.header.showUpView.visible()
                    }
                    is Feedback.ShowBanner -> {
                        getRideBanner().root.gone()
                        getRideQuestionView().root.gone()
                        viewBinding.header.showUpView.setContent {
                            FeedbackBanner(it)
                        }
                        viewBinding.header.showUpView.visible()
                    }

                    is Feedback.CloseBanner -> {
                        viewBinding.header.showUpView.gone()
                        updateBlueNotification(viewState.blueNotification.data)
                    }
                }
            } ?: updateBlueNotification(viewState.blueNotification.data)
        }

        RideQuestionViewBinder(
                requireContext(),
                getRideMessageViewModel(),
                getRideQuestionView().rideQuestionTitleText,
                getRideQuestionView().root,
                getRideQuestionView().rideQuestionPositiveButton,
                getRideQuestionView().rideQuestionNegativeButton,
                safetyStatusViewModel
        ).bind(this)

        rideViewModel.observe(this) { state ->
            handleForwardDispatchState(state)
            updateRideSettingBadge()
            state.mapLabel.onLoad { mapLabel ->
                animateMapChange(
                        newAddress = mapLabel.text,
                        showErrorDialog = rideViewModel.shouldShowDmsErrorDialog(state),
                        showErrorBanner = rideViewModel.shouldShowDmsErrorBanner(state),
                        isLoading = rideViewModel.shouldShowDmsProgress(state)
                )
            }
            checkLinePriceDialog()
            state.lineFinalizationTime.onLoad {
                if (state.shouldShowLineFinalizationDialog) {
                    this.showLineFinalizationDialog(it)
                }
            }
            state.activeRide.data?.let {
                with(viewBinding) { bindRidePaymentViews(this, it) }
            }
        }

        rideViewModel.driverImageProfile.observe(this) {
            // An error keeps whatever image is already shown; loading and not-loaded states show
            // the default avatar.
            when (it) {
                is Success -> it.data.loadDriverImage()
                is Error -> {
                }
                is Loading, is NotLoaded -> loadDriverAvatar()
            }
        }

        val advertisementClickHandler: (String) -> Unit = { destination ->
            activity?.let {
                it.startActivityIfExists(
                        Intent(Intent.ACTION_VIEW, Uri.parse(destination))
                )
            }
            log(getInRideAdvertisementBottomSheetClickedEvent())
        }

        val newsAdapter = NewsAdapter(advertisementClickHandler)

        getBottomSheet().gallaRoNewsList.adapter = newsAdapter

        s_2()
                .attachToRecyclerView(getBottomSheet().gallaRoNewsList)

        subscribe(getNewsViewModel()) { newsState ->
            newsState.inRideNews.onLoad { news ->
                if (news.isEmpty()) {
                    getBottomSheet().inRideNewsDivider.gone()
                    getBottomSheet().gallaRoNewsList.gone()
                } else {
                    getBottomSheet().inRideNewsDivider.visible()
                    getBottomSheet().gallaRoNewsList.visible()
                    newsAdapter.submitList(news) {
                    }
                }
            }
        }
    }

    fun setDriverInfoGravity(gravity: Int) {
        for (index in 0 until getDriverInfo().driverInfoLayoutsContainer.childCount) {
            // Only LinearLayout children take the gravity; other children are skipped.
            if (getDriverInfo().driverInfoLayoutsContainer.getChildAt(index) is LinearLayout)
                (getDriverInfo().driverInfoLayoutsContainer.getChildAt(index) as LinearLayout).gravity =
                        gravity
        }
    }

    /**
     * The receiver string is the image source, loaded into both the small and the big picture with
     * the grey avatar as placeholder.
     */
    fun String.loadDriverImage() {
        val driverInfo = getDriverInfo()
        driverInfo.driverInfoDriverImage.loadImage(this, R.drawable.ic_avatar_grey)
        this@LegacyInRideScreen.viewBinding.driverBigPicture.loadCircular(this, placeholder = R.drawable.ic_avatar_grey)
        driverInfo.driverInfoDriverImage.setSafeOnClickListener {
            // The picture is hidden first so the slide-up always starts from a gone view.
            this@LegacyInRideScreen.viewBinding.driverBigPicture.gone()
            //Element Animation
            this@LegacyInRideScreen.viewBinding.driverBigPicture.slideUpAndVisible(enableMoving = true, duration = 100L)
            this@LegacyInRideScreen.viewBinding.driverPictureView.visible()
            this@LegacyInRideScreen.viewBinding.driverPictureView.fadeInAndVisible()
        }
        this@LegacyInRideScreen.viewBinding.driverPictureView.setSafeOnClickListener {
            //hide big image after fade out it
            this@LegacyInRideScreen.viewBinding.driverPictureView.fadeOutAndGone(150L, 150L)
            this@LegacyInRideScreen.viewBinding.driverBigPicture.slideDownAndGone(200L)
        }

    }


    /**
     * A null state hides the banner. Driver-related types need resources, so they are skipped once
     * the view is gone. Other types leave the banner as it is.
     */
    fun updateBlueNotification(viewState: BlueNotification?) {
        if (viewState != null) {
            when (viewState.type) {
                BlueNotificationType.ShowUp -> showBlueNotificationBanner(viewState)
                BlueNotificationType.DriverWaiting, BlueNotificationType.DriverToPassengerDestination, BlueNotificationType.DriverToPassengerOrigin, BlueNotificationType.DriverToUserDestination, BlueNotificationType.DriverToUserOrigin ->
                    view?.resources?.let { resources ->
                        showBlueNotification(viewState, resources)
                    }
                // Do nothing
                else -> Unit
            }
        } else {
            getRideBanner().inRideBlueNotificationBanner.gone()
        }

        // Forward dispatch is handled apart from the types above.
        viewState?.let {
            when (it.type) {
                BlueNotificationType.ForwardDispatch -> {
                    showBlueNotification(viewState)
                }
                else -> Unit
            }
        }
    }


    fun updateDriverInfo(ride: Ride) {
        setRide(ride)
        // With no driver, the cancel layouts keep their current visibility. Otherwise they show
        // only while the driver is assigned or has arrived.
        ride.driver?.let {
            getDriverInfo().driverInfoCancelRideLayout
                    .setVisible(listOf(RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED).contains(ride.status))

            getDriverInfo().newDriverInfoCancelRideLayout
                    .setVisible(listOf(RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED).contains(ride.status))
        }
    }

    fun checkForwardDispatchComingDialog() {
        if (rideViewModel.canShowForwardDispatchDriverIsComingDialog()) {
            // The dialog is marked as shown before it appears, so one state change cannot show it
            // twice.
            rideViewModel.shownForwardDispatchDriverIsComingDialog()
            showForwardRideStatusDescription()
        }
    }

    fun checkForwardDispatchGettingOffDialog() {
        if (rideViewModel.canShowForwardDispatchDriverIsGettingOffDialog()) {
            rideViewModel.shownForwardDispatchDriverIsGettingOffDialog()
            showForwardRideStatusDescription()
        }
    }

    /**
     * Only the bottom sheet offset is written, so whatever reads the parcel back must read exactly
     * one float, first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(bottomSheetSlideOffset)
    }

    fun updateSettingsIconBadge(answeredCount: Int, hasAfterRideFeedback: Boolean, unreadCount: Int) {
        // One answered question alone does not raise the badge. For example, answered 1, no
        // feedback and unread 0 hides it, while answered 2 shows it.
        if ((answeredCount > 1) || hasAfterRideFeedback || (unreadCount > 0))
            viewBinding.bottomSheet.driverInfo.showSettingsIconBadge.show()
        else
            viewBinding.bottomSheet.driverInfo.showSettingsIconBadge.hide()
    }

    fun ScreenInRideBinding.updateLinePrice(state: RideViewModel.RideViewState) {
        // For an uncertain price, the lower bound is shown as the line price and the upper bound
        // as the normal price. Without an active ride or an uncertain price, the regular price
        // info is shown.
        state.activeRide.data?.unCertainPrice?.let {

            this.linePriceLayout.linePrice.text =
                    it.lowerBound.passengerShare.toLocaleDigits(true)
            this.linePriceLayout.normalPrice.text = it.upperBound.passengerShare.toLocaleDigits(true)
        }
                ?: run { this.showPriceInfo() }
    }

}

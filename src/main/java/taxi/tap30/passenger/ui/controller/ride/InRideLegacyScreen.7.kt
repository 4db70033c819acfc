package taxi.tap30.passenger.ui.controller.ride

import analytics.inRideAdvertisementBottomSheetClickedEvent
import analytics.inRideSafetyBottomSheetClickedEvent
import analytics.log
import analytics.logInRideTipSelectionClickedEvent
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.s_2
import chat.ChatMessage
import chat.ChatMessageBody
import ui.safeclick.setSafeOnClickListener
import databinding.ChatNewMessageBinding
import errorhandling.error
import featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.BlueNotification
import taxi.tap30.passenger.domain.entity.BlueNotificationType
import inride.InRideViewModel
import intentutils.startActivityIfExists
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import news.InRideNewsAdapter
import ridequestion.RideQuestionController
import showup.Feedback
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.feature.ride.tip.InRideTipScreen
import viewanimation.slideUpAndVisible
import core.ui.extension.gone
import core.ui.extension.visible

/**
 * Legacy in-ride screen. It wires the ride, chat, map, news and cancellation observers to views,
 * and it can be parcelled through the CREATOR companion.
 */
class InRideLegacyScreen : InRideScreen, Parcelable {

    private var isBannerVisible: Boolean = false

    private lateinit var animator: ValueAnimator

    var hasAnonymousCall: Boolean = false

    private var chatMessage: ChatMessage? = null

    private var chatPreviewVisible: Boolean = false

    private var bottomSheetExpanded = false

    fun observeViewModels() {

        subscribeOnView(rideTipController) { }

        cancelRideViewModel.getCancellationReasonAction.observe(this, Observer { action ->
            action ?: return@Observer
            when (action) {
                is Loaded -> {
                    // The buttons are restored first because Loading replaced them with a loading
                    // state.
                    showCancelRideButtons()
                    // The warning screen needs both a warning and the enabled toggle. Otherwise
                    // the plain cancel screen opens, even when a warning exists.
                    if (action.data.warning != null && FeatureToggle.cancellationFraud.enabled) {
                        (rideTripPresenter.currentState as InRideViewModel.State).activeRide.data?.let { ride ->
                            navigateToCancelRideWarning(ride.id, action.data.warning!!, action.data.reasons)
                        }
                    } else {
                        (rideTripPresenter.currentState as InRideViewModel.State).activeRide.data?.let { ride ->
                            navigateToCancelRide(
                                ride.id,
                                action.data.reasons
                            )
                        }
                    }
                }
                Loading -> showCancelRideLoading()
                is Failed -> {
                    showCancelRideButtons()
                    Toast.makeText(
                        activity,
                        action.throwble.error()?.message
                            ?: getString(R.string.errorparser_internetconnectionerror),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // NotLoaded leaves the buttons as they are.
                NotLoaded -> Unit
            }
        })


        subscribe(rideInfoViewModel) {
            val handled = it.feedback?.let { feedback ->
                when (feedback) {
                    is Feedback.LongWaiting -> {
                        // The banner and question views are hidden so they do not show alongside
                        // the show-up sheet.
                        bannerBinding.root.gone()
                        questionBinding.root.gone()
                        viewBinding.header.showUpView.setContent {
                            PassengerThemeLongTermContent { LongWaitingSheet(feedback) }
                        }
                        viewBinding.header.showUpView.visible()
                    }
                    is Feedback.ShortWaiting -> {
                        bannerBinding.root.gone()
                        questionBinding.root.gone()
                        viewBinding.header.showUpView.setContent {
                            PassengerThemeShortTermContent { ShortWaitingSheet(feedback) }
                        }
                        viewBinding.header.showUpView.visible()
                    }
                    is Feedback.Hidden -> {
                        viewBinding.header.showUpView.gone()
                        handleBlueNotification(it.blueNotification.data)
                    }
                }
                // Returning Unit keeps the result non-null for every feedback type, so the
                // fallback below runs only when there is no feedback. The Hidden branch already
                // shows the blue notification itself, and this stops it being shown twice.
                Unit
            }
            // Without show-up feedback the blue notification is shown instead
            if (handled == null) handleBlueNotification(it.blueNotification.data)
        }

        rideTripPresenter.driverImageProfile.observe(this, Observer {
            it ?: return@Observer
            // Failed keeps whatever avatar is shown now. Loading and NotLoaded both start loading
            // it.
            when (it) {
                is Loaded -> bindDriverImage(it.data)
                is Failed -> Unit
                is Loading -> loadDriverAvatar()
                is NotLoaded -> loadDriverAvatar()
            }
        })

        RideQuestionController(
            requireContext(),
            sheetPresenter,
            questionBinding.rideQuestionTitleText,
            questionBinding.root,
            questionBinding.rideQuestionPositiveButton,
            questionBinding.rideQuestionNegativeButton,
            safetyV2Presenter
        ).bind(this)

        rideTripPresenter.observe(this) {
            handleForwardDispatch(it)
            updateRideSettings()
            renderRide()
            it.mapLabel.onLoad(ActiveRideClickHandler(this, it))
            showLinePriceDialogIfNeeded()
            it.lineFinalizationTime.onLoad(TextCallback(this, it))
            // Payment info is bound only once the active ride is loaded.
            it.activeRide.data?.let { viewData ->
                bindPaymentInfo(viewBinding, viewData)
            }
        }

        rideTripPresenter.anonymousCallDialog.observe(this, Observer {
            it?.let {
                showAnonymousCallTutorial(it)
            }
        })

        navigationViewModel.observe(viewLifecycleOwner) {
            handleNavigation(it.navigation)
        }

        val adapter = InRideNewsAdapter {
            // The click is logged after the open attempt, whether or not any activity handled the
            // link.
            activity?.startActivityIfExists(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            log(inRideAdvertisementBottomSheetClickedEvent)
        }
        bottomSheetBinding.gallaRoNewsList.setAdapter(adapter)
        s_2().attachToRecyclerView(bottomSheetBinding.gallaRoNewsList)

        subscribe(newsViewModel) {
            it.inRideNews.onLoad { news ->
                adapter.submitList(news)
            }
        }

        rideMapSetupViewModel.mapConfigChangesLiveData.observe(this, Observer { mapConfig ->
            mapConfig?.let { updateMapConfig(it) }
        })

        subscribe(rideMapSetupViewModel) { state ->
            (state.activeRide as? Loaded)?.data?.let {
                updateDriverMarkerOnMap(it)
                updateMapState(it, state.rideExtraInfo, state.driverMapMarkerUrl.data)
            }
        }
    }

    fun onAnonymousCallClicked() {
        if (hasAnonymousCall) {
            rideTripPresenter.anonymousCallClicked()
        } else {
            showAnonymousCallDisabledDialog()
        }
    }

    fun ChatNewMessageBinding.updateChatNewMessage(chatMessage: ChatMessage?, visibility: Boolean) {
        // The same message (by equality) returns early, so a new visibility value is ignored until
        // the message changes.
        if (this@InRideLegacyScreen.chatMessage == chatMessage) {
            return // it's already wired
        }
        this@InRideLegacyScreen.chatMessage = chatMessage
        chatNewMessageView.visibility = if (chatMessage == null || visibility.not()) View.GONE else View.VISIBLE
        // Only text bodies fill the title, click handler and triangle animation. Other bodies, or
        // null, only set the visibility.
        when (val body = chatMessage?.body) {
            is ChatMessageBody.Text -> {
                chatNewMessageTitle.text = body.content
                if (visibility) chatNewMessageView.slideUpAndVisible()
                chatNewMessageView.setSafeOnClickListener {
                    openChat()
                }
                animateChatTriangle(this)
            }
        }
        refreshChatIndicator()
    }

    fun updateBannerVisibility(visibility: Boolean) {
        when (visibility) {
            true -> expandBottomSheet()
            false -> collapseBottomSheet()
        }
    }

    fun showSafetyBottomSheet() {
        fragmentNavigator.showFragment(requireActivity(), DeepLinkDestination.Safety)
        log(inRideSafetyBottomSheetClickedEvent)
    }

    fun handleBlueNotification(it: BlueNotification?) {
        if (it != null) {
            when (it.type) {
                BlueNotificationType.ForwardDispatch -> bindBlueNotification(it)
                BlueNotificationType.ShowUp -> handleShowUp(it)
                // Text-based updates need the view's resources, so they are skipped while there is
                // no view. Unlisted types are ignored.
                BlueNotificationType.DriverWaiting -> view?.resources?.let { res ->
                    updateBlueNotification(it, res)
                }
                BlueNotificationType.DriverToPassengerOrigin -> view?.resources?.let { res ->
                    updateBlueNotification(it, res)
                }
                BlueNotificationType.DriverToPassengerDestination -> view?.resources?.let { res ->
                    updateBlueNotification(it, res)
                }
                BlueNotificationType.DriverToUserOrigin -> view?.resources?.let { res ->
                    updateBlueNotification(it, res)
                }
                BlueNotificationType.DriverToUserDestination -> view?.resources?.let { res ->
                    updateBlueNotification(it, res)
                }
                else -> Unit
            }
        } else {
            // A null notification hides the banner.
            bannerBinding.inRideBlueNotificationBanner.gone()
        }
    }

    fun updateDriverInfoVisibility() {
        val state = chatViewModel.currentState
        // The message and chat layouts are exclusive: exactly one is visible.
        driverInfoBinding.driverInfoMessageDriverLayout.visibility =
            if (state.isChatEnabled) View.GONE else View.VISIBLE
        driverInfoBinding.driverInfoChatDriverLayout.visibility =
            if (state.isChatEnabled) View.VISIBLE else View.GONE
        // The chat state update is deferred on the view lifecycle scope, so it is dropped if the
        // view is destroyed first.
        launchWithDelay(scope = viewLifecycleOwner.lifecycleScope) {
            updateChatState()
        }
    }

    /**
     * activeRide must be set before calling this, or the non-null assertion throws.
     */
    fun showTipScreen(toDriverId: String) {
        InRideTipScreen
            .create(activeRide!!.id, toDriverId)
            .show(childFragmentManager, screenName)
        (rideTripPresenter.currentState as InRideViewModel.State).activeRide.data?.status?.let {
            logInRideTipSelectionClickedEvent(
                it
            )
        }
    }

    /**
     * This is the Parcelable factory. It rebuilds the screen through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InRideLegacyScreen> {
        override fun createFromParcel(parcel: Parcel): InRideLegacyScreen = InRideLegacyScreen(parcel)

        override fun newArray(size: Int): Array<InRideLegacyScreen?> = arrayOfNulls(size)
    }
}

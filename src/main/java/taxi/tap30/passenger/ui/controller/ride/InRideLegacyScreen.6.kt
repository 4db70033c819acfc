package taxi.tap30.passenger.ui.controller.ride

import adapters.RidePreviewSharedViewModel
import adapters.SafetyHintAdapter
import analytics.cancelRideClickedEvent
import analytics.inRideShakeSosEvent
import analytics.log
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import chat.ChatMessageController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.safeclick.setSafeOnClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.asFlow
import map.state.Loaded
import mylocation.MyLocationPresenter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import screen.updateStatusBarMargin
import shake.RideDispatcher
import statusbar.StatusBarStyler
import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipConfig
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.BottomSheetStateChangeEvent
import taxi.tap30.passenger.feature.home.HomeNavigationEvent
import taxi.tap30.passenger.feature.ride.safetyv2.screens.SafetyShakeBottomSheetDialog
import app.theme2.PassengerTheme
import vibration.vibrateByPattern

class InRideLegacyScreen : InRideScreen(),
    Parcelable {

    var isBannerVisible = false
    var isBottomSheetLocked = false

    private var lineInfoAdapter: RidePreviewSharedViewModel? = null
    private var deepLinkStore: SafetyHintAdapter? = null
    private var locationJob: Job? = null
    private var cancelJob: Job? = null
    private var bottomSheetExpanded = false

    private var hasShownReminder = false

    private var sheetAnimator: ValueAnimator? = null
    private var animator: ValueAnimator? = null

    private var activeDialog: Dialog? = null

    private var bannerBindingHolder: MyLocationPresenter? = null

    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    private lateinit var chatMessage: ChatMessageController
    private lateinit var rideDispatcher: RideDispatcher

    fun showTutorialTooltip(tutorial: Hint.Tutorial) {
        // Only the in-ride tip tutorial is shown; any other tutorial key is ignored.
        if (tutorial.key.value == "gallaRoTipTutorial") {
            viewBinding.gallaRoTooltip.show(
                bottomSheetRelatedBinding.gallaRoAddTipContainer,
                TooltipConfig {
                    text = tutorial.text
                    lifecycleOwner = viewLifecycleOwner
                },
            )
        }
    }

    fun shareRideFromState() {
        val message = shareRideViewModel.currentState.shareRideMessage.data
        val reminders = shareRideViewModel.currentState.shareRideReminders.data
        // The reminders are shown only when both the message and the reminders are loaded;
        // otherwise nothing happens.
        if (message != null && reminders != null) {
            showShareRideReminders(reminders, message)
        }
    }

    /**
     * Any failure while starting detection is swallowed by runCatching, so a missing sensor or a
     * detached screen leaves the ride screen running without shake detection.
     */
    fun startShakeDetection() {
        runCatching {
            rideDispatcher.start(requireContext()) {
                // The shake callback can arrive after the fragment is removed, so it bails out
                // before requireContext() could throw.
                if (!isAdded) return@start
                val manager = activity?.supportFragmentManager ?: return@start
                // The tag lookup keeps repeated shakes from stacking a second safety dialog while
                // one is already showing; vibration and the analytics event happen only when a new
                // dialog is shown.
                if (manager.findFragmentByTag("SafetyShakeBottomSheetDialog") == null) {
                    requireContext().vibrateByPattern(
                        longArrayOf(0, 50, 50, 40),
                    )
                    log(inRideShakeSosEvent)
                    SafetyShakeBottomSheetDialog().show(
                        manager,
                        "SafetyShakeBottomSheetDialog",
                    )
                }
            }
        }
    }

    fun cancelPendingAnimator() {
        sheetAnimator?.cancel()
        sheetAnimator = null
    }

    fun stopShakeDetection() {
        // requireContext() throws once the fragment is detached; runCatching turns that into a
        // silent no-op.
        runCatching {
            rideDispatcher.stop(requireContext())
        }
    }

    fun cancelSheetAnimator() {
        animator?.cancel()
        animator = null
    }

    fun expandBottomSheetIfNeeded() {
        // Does nothing once bottomSheetExpanded is true.
        if (!bottomSheetExpanded) {
            updateBannerVisibility(true)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed while the sheet is expanded. The content is scrolled to the top before
        // collapsing, and true stops the event from reaching super.
        if (isBottomSheetExpanded()) {
            viewBinding.gallaRoBottomSheetScrollableLayout.let {
                it.fullScroll(View.FOCUS_UP)
                it.smoothScrollTo(0, 0)
            }
            collapseBottomSheet()
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This is set on every view creation, including recreation after returning from the back
        // stack.
        hasShownReminder = true
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        mapController.onDestroyed()
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView() while bottomSheetRelatedBinding is still read
        // for the banner holder. Animators are nulled so a later cancel does nothing.
        dismissBottomSheetDialog()
        activeDialog?.dismiss()
        mapStyleController.removeMapPresenter(mapController)
        mapController.onViewDetached()
        cancelJob?.cancel()
        cancelJob = null
        bannerBindingHolder?.destroy(bottomSheetRelatedBinding.gallaRoMyLocationComponentView)
        cancelPendingAnimator()
        cancelSheetAnimator()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mapController.clearAll()
        // locationJob is cancelled on detach rather than on view destruction, so it can outlive a
        // recreated view. The sheet callback is removed here for the same reason.
        locationJob?.cancel()
        locationJob = null
        if (::bottomSheetCallback.isInitialized) {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 0 is PackageManager.PERMISSION_GRANTED. grantResults can be empty when the permission
        // request is interrupted, hence the size check before reading index 0.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == 0) {
            bannerBindingHolder?.getLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        paymentViewModel.execute()
        updateDriverInfoVisibility()
        // The lock is cleared on every resume, whatever set it before.
        isBottomSheetLocked = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        setupView(view)

        notificationViewModel.navigateProvider.observe(viewLifecycleOwner) { event ->
            if (event is HomeNavigationEvent.OpenCoreServiceLoading) {
                rideEventViewModel.openCoreServiceLoading(requireActivity())
            }
        }

        binding.originComposableView.setContent {
            PassengerTheme { AlertComposable(screen = this) }
        }

        mapStyleController.decorate(this)
        deepLinkStore = SafetyHintAdapter()
        mapStyleController.updateMapStyle(this, bannerViewModel.getMapStyle())
        mapStyleController.addMapPresenter(mapController)

        val infoBinding = bottomSheetBinding

        driverInfoBinding.safetyHintRecyclerView.adapter = deepLinkStore
        subscribe(safetyFeature) { state ->
            val safetyHints = state.safetyHints
            if (safetyHints is Loaded) {
                deepLinkStore?.setItemsAndNotify(safetyHints.data)
            }
        }
        setupChatListeners(chatNewMessageView)
        bindClickListeners()

        binding.gallaRoBottomSheetScrollableLayout.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    sv: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int,
                ->
                updateNewsVisibility(infoBinding, sv, scrollX, scrollY, oldScrollX, oldScrollY)
            },
        )

        statusViewModel.send(false)
        StatusBarStyler.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()

        (activity as? MainActivity)?.unlockMenu()

        tooltipViewModel.toObservable()
            .asFlow()
            .asLiveData()
            .observe(viewLifecycleOwner) { event: BottomSheetStateChangeEvent ->
                updateBannerVisibility(event.state)
            }

        binding.header.inRideMenuIcon.setSafeOnClickListener {
            (activity as? MainActivity)?.openMenu()
        }
        infoBinding.inRideLineInfoList.itemAnimator = DefaultItemAnimator()
        lineInfoAdapter = RidePreviewSharedViewModel()
        infoBinding.inRideLineInfoList.adapter = lineInfoAdapter

        rideStatusViewModel.observe(viewLifecycleOwner) {
            updatePeekHeight(true)
        }

        val mapLayout = binding.tordeRaLayout
        mapController.initializeView(mapLayout)
        updateStatusBarMargin(0)
        // The my-location button is disabled both here and in deferredOnInitialized below. Each
        // call sits in runCatching because requireContext() throws if the screen is detached when
        // the callback runs.
        mapController.deferred {
            runCatching {
                it.setMyLocationButtonEnabled(requireContext(), false)
            }
        }

        // Both cancel layouts trigger the same action, so whichever driver-info variant is visible
        // behaves identically.
        driverInfoBinding.driverInfoCancelRideLayout.setSafeOnClickListener {
            cancelRideViewModel.loadCancellationReasons()
            log(cancelRideClickedEvent)
        }
        driverInfoBinding.newDriverInfoCancelRideLayout.setSafeOnClickListener {
            cancelRideViewModel.loadCancellationReasons()
            log(cancelRideClickedEvent)
        }

        observeViewModels()
        observePaymentBadge()
        setupRideObservers()
        observeShareRideReminders()
        setupScreenObservers()
        setupSafetyFab()
        observeRideState()

        val primaryViewModel: PrimaryViewModel by inject()

        mapController.deferredOnInitialized {
            runCatching {
                it.setMyLocationButtonEnabled(requireContext(), false)
            }
        }

        // The presenter is resolved lazily with this screen as one of its parameters.
        val inRideViewModel by lazy {
            val presenter: MyLocationPresenter by inject {
                parametersOf(primaryViewModel, this@InRideLegacyScreen)
            }
            presenter
        }

        // Assigning here resolves the lazy presenter at once. setUp must run before getLocation()
        // is called below.
        bannerBindingHolder = inRideViewModel
        inRideViewModel.setUp(
            distanceLayout = bottomSheetRelatedBinding.gallaRoMyLocationComponentView,
            lifecycleOwner = this@InRideLegacyScreen.viewLifecycleOwner,
            isRideRequestRedesignEnabled = primaryViewModel
                .isRideRequestRedesignOn(),
        )

        costViewModel.observe(viewLifecycleOwner) { state ->
            state.referral.onLoad { showReferral(it) }
        }

        bannerBindingHolder?.getLocation()

        val state = cancelDialogViewModel.currentState
        // The map is redrawn only if an active ride is already loaded; with no ride data this step
        // is skipped.
        state.activeRide.data?.let {
            updateMapState(it, state.rideExtraInfo, state.driverMapMarkerUrl.data)
        }
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<InRideLegacyScreen> {
        override fun createFromParcel(parcel: Parcel): InRideLegacyScreen = InRideLegacyScreen()

        override fun newArray(size: Int): Array<InRideLegacyScreen?> = arrayOfNulls(size)
    }
}

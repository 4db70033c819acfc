package taxi.tap30.passenger.ui.controller.ride

import analytics.AnalyticsEvents
import analytics.AnalyticsLogger
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.doOnPreDraw
import androidx.core.view.marginEnd
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import ui.safeclick.setSafeOnClickListener
import app.ui.view.DimensionUtils
import inride.RidePreviewViewModel
import inride.SafetyHintAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.asFlow
import map.state.Loaded
import safety.RideSheetEvent
import statusbar.updateStatusBarMargin
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.BottomSheetStateChangeEvent
import core.ui.extension.gone
import core.ui.extension.visible

class LegacyInRideScreen : InRideScreen(), Parcelable {

    /**
     * The companion is the Parcelable creator that rebuilds the screen from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {
        private const val CREATE_CHAT_ANIMATION_DURATION = 400L
        private const val CHAT_DOCKED_ANIMATION_DELAY = 200L

        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen = LegacyInRideScreen()

        override fun newArray(size: Int): Array<LegacyInRideScreen?> = arrayOfNulls(size)
    }

    var pendingJob: Job? = null

    private var anonymousCallDialog: Dialog? = null

    private var cachedMarginValue: Int? = null
    private var chatPreviewAnimator: ValueAnimator? = null

    private var rideStateHolder: SafetyHintAdapter? = null

    private var dispatchController: RidePreviewViewModel? = null

    private val bottomSheetCallback: BottomSheetListener

    override fun onOpenChatScreen(totalMarginPercentage: Float, animated: Boolean) {
        // Cancel any running margin animation first so two animators never write the sheet margins
        // at once.
        chatPreviewAnimator?.cancel()
        // The side margin is 12dp scaled by the ratio, so 0.5 gives 6dp in pixels on each side and
        // 0 removes the margin.
        val horizontalMarginInPixel = (DimensionUtils.getDp(12) * totalMarginPercentage).toInt()
        if (!animated) {
            with(viewBinding.gallaRoBottomSheetLayout) {
                val params = layoutParams as MarginLayoutParams
                params.setMargins(horizontalMarginInPixel, 0, horizontalMarginInPixel, 0)
                layoutParams = params
            }
            return
        }

        // Start from the current end margin, so a cancelled animation continues from where it
        // stopped instead of jumping.
        val startMarginValue = viewBinding.gallaRoBottomSheetLayout.marginEnd

        // Only a ratio of exactly 1.0 counts as opening the chat; it gets a 400 ms animation after
        // a 200 ms delay, and any other ratio gets 100 ms with no delay.
        val isCreateChat = totalMarginPercentage == 1.0f
        val duration = if (isCreateChat) CREATE_CHAT_ANIMATION_DURATION else 100L
        val animator = ValueAnimator.ofFloat(totalMarginPercentage).setDuration(duration)
        val delay = if (isCreateChat) CHAT_DOCKED_ANIMATION_DELAY else 0L
        animator.startDelay = delay
        animator.addUpdateListener {
            onMarginAnimationUpdate(startMarginValue, horizontalMarginInPixel, animator, this, it)
        }
        animator.start()
        // Kept so the next call can cancel it.
        chatPreviewAnimator = animator

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Scroll back to the top only once the chat preview has been shown.
                if (chatPreviewHasBeenShown) {
                    viewBinding.gallaRoBottomSheetScrollableLayout.smoothScrollTo(0, 0)
                }
            }
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
    }

    override fun observeSafetyStatusViewModel() {
        super.observeSafetyStatusViewModel()
        safetyStatusViewModel.status.observe(viewLifecycleOwner, object : Observer<Any?> {

            override fun onChanged(status: Any?) {
                // A null status is ignored; any non-null value must be a RideSheetEvent or the
                // cast throws.
                status?.let { event ->
                    event as RideSheetEvent
                    setDriverInfoGravity(if (event is RideSheetEvent.Watching) Gravity.CENTER else Gravity.CENTER_VERTICAL)
                    updatePaymentContainerVisibility(event)
                    updateSafetyHintVisibility(event)
                    updateSafetyWatchingViews(event)
                }
            }
        })
    }

    private fun updateSafetyWatchingViews(event: RideSheetEvent) {
        // The watching view and the payment container are never shown together.
        if (event is RideSheetEvent.Watching) {
            safetyMixin.safetyWatchingPassengerText.text = event.statusMessage
            safetyMixin.safetyWatchingPassengerView.visible()
            viewBinding.cydeNixContainer.gone()
            return
        }
        viewBinding.cydeNixContainer.visible()
        safetyMixin.safetyWatchingPassengerView.gone()
    }

    override fun onBackPressed(): Boolean {
        // While the sheet is expanded, back is consumed: the sheet scrolls to the top and
        // collapses instead of leaving the screen.
        return if (isBottomSheetExpanded()) {
            viewBinding.gallaRoBottomSheetScrollableLayout.fullScroll(View.FOCUS_UP)
            viewBinding.gallaRoBottomSheetScrollableLayout.smoothScrollTo(0, 0)
            collapseBottomSheet()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dismisses the open dialog and cancels the running animators.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        anonymousCallDialog?.dismiss()
        cancelTipAnimator()
        cancelBottomSheetAnimator()
    }

    /**
     * Cancels the pending job and removes the bottom sheet callback.
     */
    override fun onDetach() {
        super.onDetach()
        // Cleared so a later check sees no pending job.
        pendingJob?.cancel()
        pendingJob = null
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onPrepareView(view: View) {
        super.onPrepareView(view)
        viewBinding
        // The measured height is only known after layout, so the peek height is set just before
        // the first draw.
        gallaRoStatusMessageContainer.doOnPreDraw {
            statusSheetBehavior.peekHeight = gallaRoStatusMessageContainer.measuredHeight
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rideStateHolder = SafetyHintAdapter()

        driverLocationTracker.observe(viewLifecycleOwner) {
            updateBottomSheetPadding(true)
        }

        val screenBinding = viewBinding
        val binding = bottomSheet

        driverInfo.safetyHintRecyclerView.adapter = rideStateHolder

        // Only loaded hints replace the list; other states keep the items already shown.
        subscribe(rideMapSetupController) {
            when (it.safetyHints) {
                is Loaded -> rideStateHolder?.setItemsAndNotify(it.safetyHints.data)
            }
        }

        bindClickListeners()
        setUpClickListeners()

        screenBinding.gallaRoBottomSheetScrollableLayout.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                onNewsListScroll(binding, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        // The Rx stream is turned into LiveData so it follows the view lifecycle and stops when
        // the view is destroyed.
        rideReportViewModel.toObservable().asFlow().asLiveData()
            .observe(viewLifecycleOwner) { event: BottomSheetStateChangeEvent -> setSheetExpanded(event.state) }
        screenBinding.header.inRideMenuIcon.setSafeOnClickListener {
            (activity as? MainActivity)?.openMenu()
        }
        binding.inRideLineInfoList.itemAnimator = DefaultItemAnimator()
        dispatchController = RidePreviewViewModel()
        binding.inRideLineInfoList.adapter = dispatchController
        updateStatusBarMargin(0)
        driverInfo.driverInfoCancelRideLayout
            .setSafeOnClickListener {
                cancelRideReasonViewModel.loadCancellationReasons()
                AnalyticsLogger.log(AnalyticsEvents.cancelRideClickedEvent)
            }

        // Both cancel layouts load the reasons and log the same event.
        driverInfo.newDriverInfoCancelRideLayout
            .setSafeOnClickListener {
                cancelRideReasonViewModel.loadCancellationReasons()
                AnalyticsLogger.log(AnalyticsEvents.cancelRideClickedEvent)
            }

        observeInRidePaymentBadge()

        observeTipTutorial()

        observeShareRideReminders()
        setupSafetyV3FabClickListener()
        priceViewModel.observe(viewLifecycleOwner) { state ->
            state.referral.onLoad(ReferralStateCallback(this@LegacyInRideScreen))
        }

        setupAlertsComposeView()
    }
}

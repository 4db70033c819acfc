package taxi.tap30.passenger.ui.controller.finding

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import extensions.fadeInAndVisible
import extensions.fadeOutAndGone
import extensions.setVisible
import extensions.vibrateByPattern
import taxi.tap30.passenger.extension.viewBound
import app.bindings.BrateNorBinding
import app.feature.findingdriver.FindingDriverTooltipViewModel
import app.feature.findingdriver.FindingDriverViewModel
import app.findingscreen.FindingScreenViewModel
import app.findingdriver.game.FindingDriverGameController
import app.resource.Loading
import officialprice.OfficialPriceArgs
import sollania.SollaNia
import prebook.ui.PreBookViewModel
import riderequest.RideRequestFailure
import theme.PassengerOldTheme
import urgentride.UrgentRideViewModel
import app.view.util.StatusBar
import app.changeprice.navigation.ChangePriceScreenArgs
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import uiextension.gone
import uiextension.visible
import colors.getColorFromTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.SollaNiaInfo
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.feature.home.ridepreview.ui.changeprice.ChangePriceScreen
import taxi.tap30.passenger.feature.ui.screen.CancelFindingDriverDialog
import taxi.tap30.passenger.feature.ui.screen.OfficialPriceDialog
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton
import ui.safeclick.setSafeOnClickListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows the finding-driver screen in one of two modes. When findingDriverGameEnabled is true, the
 * game controller drives the visuals and most animation helpers below return early. Otherwise
 * Lottie animations play over two scrolling background images.
 */
@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class OldFindingDriverScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.finding_driver

    internal val viewBinding by viewBound {
        BrateNorBinding.bind(it)
    }
    private val findingViewModel by activityViewModel<PreBookViewModel>()

    /**
     * The controller's callbacks feed back into this screen. Updates refresh the status message,
     * and onStop runs markCancelHandled, so the cancel flow fires whether the game or the Lottie
     * animation finishes first.
     */
    private val sollaNiaController = FindingDriverGameController(
        screen = this,
        onUpdate = { refreshFindingViews(viewBinding) },
        onStateUpdate = { refreshRideViews(viewBinding) },
        onStop = {
            viewBinding
            markCancelHandled()
        },
    )

    internal val viewModel: FindingDriverViewModel by viewModel()
    private val rideViewModel by viewModel<FindingDriverTooltipViewModel>()
    internal val findingDriverGameViewModel by viewModel<FindingScreenViewModel>()
    private val urgentRideViewModel by viewModel<UrgentRideViewModel> { parametersOf() }
    private val urgentTooltip get() = viewBinding.urgentLayout.urgentToolTip

    override fun onDestroy() {
        super.onDestroy()
        dismissDialogs()
        lottieCompostions.clear()
        sollaNiaController.onDestroy()
    }

    /**
     * The urgent animator repeats forever and its listener touches binding views, so it is
     * cancelled together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sollaNiaController.onDestroyView()
        urgentAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        sollaNiaController.pause()
    }

    /**
     * Local UI state, separate from the view model's rideState. Only onDriverNotFound sets
     * CancelledState, and onResume and markCancelHandled read it.
     */
    private var screenState: RideRequestState = RideRequestState.SearchingState
    /**
     * Last state passed to applyRideState. Repeated equal emissions are skipped, so transitions
     * run once per change.
     */
    private var rideState: FindingDriverViewModel.RideState? = null
    var count = 0
    var bottomSheetFragment: BaseBottomSheetDialogFragment? = null
    var dialog: Dialog? = null

    private var animationRepeatCount = 0
    private var urgentAnimator: ValueAnimator? = null
    private val lottieCompostions = mutableMapOf<Int, LottieComposition>()

    private val urgentToolTipView
        get() = viewBinding.urgentLayout.urgentToolTip
    /**
     * Both parts are read on every call, so the mode can change between calls. It is true only
     * when the config enables the game and the new game is not enabled.
     */
    internal val findingDriverGameEnabled: Boolean
        get() = viewModel.gameConfig.enabled(requireContext()) && !findingDriverGameViewModel.isNewGameEnabled()

    /**
     * Receives results from ChangePriceScreen and CancelFindingDriverDialog. Returning true marks
     * the result as consumed, and any other pair goes to the base class.
     */
    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        if (request is ChangePriceRequest && result is ChangePriceResult) {
            if (result.accepted) {
                viewModel.approvePriceChange()
            } else {
                // A rejected price change moves the screen to the not-found state, with retry
                // allowed, before the view model is told.
                viewBinding.showDriverNotFound(true)
                viewModel.disapprovePriceChange()
            }
            return true
        }
        if (request is CancelFindingRequest && result is CancelFindingResult) {
            if (result.cancel) {
                viewModel.cancel()
            }
            return true
        }
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // If CancelledState was reached while paused, the cancel flow is replayed on every resume.
        // This does not depend on the cancelHandled flag.
        if (screenState is RideRequestState.CancelledState) {
            showCancelFlow()
        }
        EmbraceMomentTracker.endEvent(EmbraceMoment.SupTtiMoment)
        EmbraceMomentTracker.endAppStartup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeServiceType()
        StatusBar
            .zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColorRaw(view.context.getColorFromTheme(R.attr.grayThree))
            .dawn()
        with(viewBinding) {
            // Starting at alpha 0 makes the first non-null status message fade in (see the check
            // below). Later messages are only swapped.
            bottomViewMessageTextView.alpha = 0f
            urgentridebuttonBratenor.setSafeOnClickListener {
                requestUrgentRide()
            }
            setupAnimations()
            setupOfficialPriceIcon()
            retryBtn.setSafeOnClickListener {
                viewModel.retryFindingDriver()
            }
            urgentRideViewModel.urgentRidePrice.observe(
                this@OldFindingDriverScreen,
                UrgentPriceObserver(
                    binding = viewBinding,
                    screen = this@OldFindingDriverScreen,
                    view = view,
                ),
            )
            urgentTooltip.setOnClickListener { it.visible = false }

            // When the urgent button is shown immediately, state emissions never hide it, because
            // the hide branch below checks the same condition.
            if (viewModel.shouldShowUrgentImmediately()) {
                showUrgentButton()
            }

            // Runs on every emission. applyRideState ignores repeats, but the status message and
            // refreshAllViews are applied each time.
            viewModel.observe(viewLifecycleOwner) { state ->
                applyRideState(state.rideState)
                updateStatusMessage()
                state.statusMessage?.let {
                    if (bottomViewMessageTextView.alpha == 0f) {
                        bottomViewMessageTextView.fadeInAndVisible()
                    }
                    bottomViewMessageTextView.setCurrentText(it)
                }
                refreshAllViews()
                if (state.urgentEnabled) {
                    showUrgentButton()
                } else if (!viewModel.shouldShowUrgentImmediately()) hideUrgentButton()

                // The official-price icon is tied to the service type only once the state carries
                // a disclaimer price.
                if (state.disclaimerRidePrice != null) {
                    viewModel.serviceTypeLiveData.observe(viewLifecycleOwner) { isComing ->
                        onOfficialPriceVisibility(isComing)
                    }
                }
            }
            viewModel.cancelRideLiveDate.observe(viewLifecycleOwner) {
                if (it is Loading) cancelBtn.showLoading() else refreshAllViews()
                // A RideRequestFailure gets a fixed message. Any other failure shows its own
                // message, and nothing is shown when that message is null.
                it.onFailed { throwable, error ->
                    if (throwable is RideRequestFailure) {
                        showErrorMessage(getString(R.string.cancel_request_error))
                    } else {
                        if (error != null) {
                            showErrorMessage(error)
                        }
                    }
                }
            }
            viewModel.priceChangedLiveData.observe(viewLifecycleOwner) {
                it.onLoad {
                    val state = viewModel.currentState.rideState
                    // The dialog opens only when the current state is a RequestRideFailed carrying
                    // this same error. A price-change value that no longer matches the ride state
                    // is ignored.
                    if (state is FindingDriverViewModel.RideState.RequestRideFailed && state.priceChangeError == it) {
                        showPriceChangeDialog(it)
                    }
                }
            }
            rideViewModel.observe(viewLifecycleOwner) {
                if (it.shouldShowUrgentTooltip) showUrgentTooltip()
            }
            setupCancelButton()
            sollaNiaController.showFindingGame()
        }
        viewBinding.refreshAllViews()
    }

    private fun observeServiceType() {
        viewModel.serviceTypeLiveData.observe(viewLifecycleOwner) { isComing ->
            onServiceTypeChanged(isComing)
        }
    }

    /**
     * For a coming service type, the Compose peyk view replaces the classic bottom views. The
     * content shows nothing until rideFlow holds a ride. Index 0 requires at least one
     * destination. The price falls back to passengerShare when the state has none.
     */
    private fun onServiceTypeChanged(isComing: Boolean) {
        if (isComing) {
            viewModel.observe(viewLifecycleOwner) { state ->
                viewBinding.hidePeykViews()
                sollaNiaController.handleGameForPeyk(state.isRideRequested)
                viewBinding.sollaNiaComposable.setContent {
                    PassengerOldTheme {
                        val ride = viewModel.rideFlow.collectAsState().value ?: return@PassengerOldTheme
                        SollaNia(
                            sollaNiaInfo =
                            SollaNiaInfo(
                                title = ride.statusInfo?.text ?: stringResource(id = R.string.finding_driver),
                                origin = ride.origin.shortAddress,
                                destination = ride.destinations[0].shortAddress,
                                price = state.price?.price ?: ride.passengerShare,
                                progress = state.progress,
                                rideRequested = state.isRideRequested,
                            ),
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }

    private fun onOfficialPriceVisibility(isComing: Boolean) {
        if (isComing) gone(viewBinding.officialPriceIcon) else visible(viewBinding.officialPriceIcon)
    }

    private fun onBottomMessageVisibility(isComing: Boolean) {
        if (!isComing) {
            viewBinding.bottomViewMessageTextView.visibility = View.VISIBLE
        }
    }

    /**
     * This tag must match the one dismissCancelDialog looks up.
     */
    private fun showCancelDialog() {
        if (viewModel.shouldShowCancelDialog()) CancelFindingDriverDialog().show(
            (activity as AppCompatActivity).supportFragmentManager,
            "Cancel Finding Dialog",
        ) else viewModel.cancel()
    }

    private fun configureBackgroundImages() {
        if (findingDriverGameEnabled) return
        // For example, a width of 1080 px gives 1080 * 3.5787036 = 3864.99…, which truncates to a
        // height of 3864 px.
        resources.displayMetrics.widthPixels.also { defaultWidth ->
            // Height-to-width ratio of the background artwork.
            (defaultWidth * 3.5787036f).toInt().also { defaultHeight ->
                viewBinding.background1ImageView.layoutParams.width = defaultWidth
                viewBinding.background2ImageView.layoutParams.width = defaultWidth
                viewBinding.background1ImageView.layoutParams.height = defaultHeight
                viewBinding.background2ImageView.layoutParams.height = defaultHeight
                (R.drawable.finding_driver_background_color).also { background ->
                    Glide.with(requireActivity())
                        .load(background)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(defaultWidth, defaultHeight)
                        .into(viewBinding.background1ImageView)
                    Glide.with(requireActivity())
                        .load(background)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .override(defaultWidth, defaultHeight)
                        .into(viewBinding.background2ImageView)
                }
            }
        }
    }

    /**
     * Parses the raw resource synchronously on the calling thread. If parsing fails, value is null
     * and the non-null cast throws.
     */
    private fun loadLottieComposition(resId: Int) {
        val compositionResult = LottieCompositionFactory.fromRawResSync(
            requireContext(),
            resId,
        )

        lottieCompostions[resId] = compositionResult.value as LottieComposition
    }

    private fun BrateNorBinding.setupOfficialPriceIcon() {
        officialPriceIcon.setSafeOnClickListener {
            showDisclaimer()
        }
    }

    /**
     * The view check skips this when the fragment has no view. For CancelledState the button keeps
     * whatever state it already had.
     */
    private fun BrateNorBinding.setupCancelButton() {
        val state = screenState
        if (view != null) {
            cancelBtn.onClickListener { showCancelDialog() }
            when (state) {
                RideRequestState.SearchingState -> cancelBtn.handleState(BrateNorCancelButton.State.Finding)
                is RideRequestState.DriverNotFound -> {
                    retryBtn.isVisible = state.canRequestRide
                    cancelBtn.handleState(
                        if (state.canRequestRide) {
                            BrateNorCancelButton.State.NotFound
                        } else {
                            BrateNorCancelButton.State.NotFound_Cannot_Request
                        },
                    )
                }

                else -> {}
            }
        }
    }

    private fun dismissDialogs() {
        dialog?.dismiss()
        errorSnackBar?.dismiss()
    }

    var errorSnackBar: TopErrorSnackBar? = null

    private fun shouldShowRetryText(): Boolean {
        return viewModel.shouldShowAutomaticRetryText()
    }

    /**
     * Moves to CancelledState and disables cancelling. The cancel flow itself runs later through
     * markCancelHandled, once the found animation or the game stops.
     */
    private fun BrateNorBinding.onDriverNotFound() {
        bottomSheetFragment?.dismiss()
        screenState = RideRequestState.CancelledState
        findingViewModel.reloadPrebooks()
        cancelBtn.button.isEnabled = false
        showFindingAnimation()
    }

    private fun BrateNorBinding.onRetryLoading() {
        showRetryLoading()
    }

    private fun BrateNorBinding.showDriverNotFound(canRequestRide: Boolean) {
        cancelBtn.isEnabled = true
        screenState = RideRequestState.DriverNotFound(canRequestRide)
        urgentridebuttonBratenor.visible = false
        showCancelState(canRequestRide)
        showNotFoundAnimation()
    }

    /**
     * Takes the cancel button out of its loading state after a failed cancel.
     */
    private fun showErrorMessage(message: String) {
        showSnackBar(message)
        viewBinding.cancelBtn.handleState(BrateNorCancelButton.State.NotFound)
    }

    private fun showSnackBar(message: String) {
        TopErrorSnackBar.make(viewBinding.rootLayout, message, true)
            .show()
    }

    private fun BrateNorBinding.resetToSearching() {
        resetRetryMessage()
        showSearchingState()
        showFindingBackground()
        screenState = RideRequestState.SearchingState
        cancelBtn.isEnabled = true
    }

    /**
     * The bottom message is made visible only for service types that are not coming.
     */
    private fun BrateNorBinding.showSearchingState() {
        cancelBtn.handleState(BrateNorCancelButton.State.Finding)
        retryBtn.visibility = View.GONE
        hideRetryLoading()
        viewModel.serviceTypeLiveData.observe(viewLifecycleOwner) { isComing ->
            onBottomMessageVisibility(isComing)
        }
        bottomViewTextView.text = getString(R.string.finding_driver_searching)
    }

    private fun showOfficialPriceDialog(title: String, description: String) {
        val args = OfficialPriceArgs(title, description).toBundle()
        bottomSheetFragment = OfficialPriceDialog()
        bottomSheetFragment?.arguments = args
        bottomSheetFragment?.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "OfficialPriceDialog",
        )
    }

    private fun BrateNorBinding.showPriceChangeDialog(error: PriceChangeError) {
        hideRetryState()
        showChangePriceScreen(error.oldPrice, error.newPrice, error.currency)
    }

    private fun BrateNorBinding.showChangePriceScreen(
        oldPrice: Long,
        newPrice: Long,
        currency: String,
    ) {
        cancelBtn.isEnabled = true
        val args = ChangePriceScreenArgs(
            oldPrice = oldPrice,
            newPrice = newPrice,
            currency = currency,
        ).toBundle()
        ChangePriceScreen().apply {
            arguments = args
            show(
                (activity as AppCompatActivity).supportFragmentManager,
                "ChangePriceDiaog",
            )
        }
    }

    /**
     * While the game is playing, the retry message is hidden and status text is not shown.
     */
    private fun BrateNorBinding.updateStatusMessage() {
        if (findingDriverGameEnabled && sollaNiaController.isPlaying) {
            fadeOutRetryMessage()
            return
        }
        val currentState = viewModel.currentState
        val showRetryText = shouldShowRetryText()
        val statusMessage = currentState.statusMessage
        if (showRetryText && statusMessage != null) {
            showRetryMessage(statusMessage)
        }
    }

    private fun BrateNorBinding.showRetryLoading() {
        retryBtn.showLoading()
        cancelBtn.isEnabled = false
    }

    private fun BrateNorBinding.showUrgentPrice() {
        startUrgentAnimation()
    }

    /**
     * Same as showDriverNotFound(false). A failed ride request leaves no retry option.
     */
    private fun BrateNorBinding.showUrgentFallback() {
        cancelBtn.isEnabled = true
        screenState = RideRequestState.DriverNotFound(canRequestRide = false)
        urgentridebuttonBratenor.visible = false
        showCancelState(false)
        showNotFoundAnimation()
    }

    private fun BrateNorBinding.resetRetryMessage() {
        hideRetryState()
    }

    private fun BrateNorBinding.showRetryMessage(message: String) {
        retryMessageArea.fadeInAndVisible(resetAlpha = false)
        // The text fades in only when it was blank. Later messages replace the text without
        // animating.
        if (textviewRetryMessage.text.isBlank()) textviewRetryMessage.fadeInAndVisible(resetAlpha = true)
        textviewRetryMessage.text = message
    }

    private fun BrateNorBinding.showUrgentButton() {
        urgentridebuttonBratenor.visible = true
    }

    /**
     * repeatCount 0 plays once, so onAnimationEnd fires and markCancelHandled can show the cancel
     * flow.
     */
    private fun BrateNorBinding.showFindingAnimation() {
        if (findingDriverGameEnabled) {
            sollaNiaController.driverFound()
            return
        }
        // Uses the preloaded composition when present and otherwise loads the resource by id.
        lottieCompostions[R.raw.finding_driver_found]?.let {
            animationView.setComposition(it)
        } ?: run {
            animationView.setAnimation(R.raw.finding_driver_found)
        }
        animationView.repeatCount = 0
        animationView.playAnimation()
    }

    private fun BrateNorBinding.showUrgentTooltip() {
        if (urgentridebuttonBratenor.isVisible && (!findingDriverGameEnabled || !sollaNiaController.isPlaying)) {
            // The tooltip is marked as shown before it appears. Posting defers the display until
            // the anchor has been laid out.
            rideViewModel.shownUrgentTooltip()
            urgentToolTipView.setAnchorView(urgentridebuttonBratenor)
            urgentTooltip.post(::showUrgentTooltipBubble)
        }
    }

    private fun BrateNorBinding.showFindingBackground() {
        if (findingDriverGameEnabled) return
        animationView.setAnimation(R.raw.finding_driver_searching)
        animationView.repeatCount = 0
        animationView.playAnimation()
    }

    private fun showUrgentTooltipBubble() {
        urgentTooltip.visible = true
    }

    private fun BrateNorBinding.showCancelState(canRequestRide: Boolean) {
        urgentTooltip.visible = false
        bottomViewMessageTextView.visibility = View.GONE
        bottomViewMessageTextView.setText("")
        bottomViewTextView.text = getString(R.string.finding_driver_not_found)
        if (canRequestRide) {
            cancelBtn.handleState(BrateNorCancelButton.State.NotFound)
            visible(cancelBtn)
            retryBtn.hideLoading()
            retryBtn.visibility = View.VISIBLE
        } else {
            retryBtn.visibility = View.GONE
            cancelBtn.handleState(BrateNorCancelButton.State.NotFound_Cannot_Request)
        }
    }

    private fun BrateNorBinding.startUrgentAnimation() {
        if (findingDriverGameEnabled) {
            return
        }
        urgentAnimator?.cancel()
        urgentAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 5000
            addUpdateListener {
                if (view != null) {
                    val value = it.animatedValue as Float
                    // This keeps the second image directly above the first. For example, at height
                    // 3864 and value 0.25, image 1 sits at 966 and image 2 at -2898. At value 1
                    // the pair has moved one full height, so each 5 s cycle loops with no gap.
                    val translation1 = background1ImageView.height * value
                    background1ImageView.translationY = translation1
                    background2ImageView.translationY = -background1ImageView.height + translation1
                }
            }
        }
        urgentAnimator?.start()
    }

    private fun BrateNorBinding.showNotFoundAnimation() {
        if (findingDriverGameEnabled) return
        lottieCompostions[R.raw.finding_driver_not_found]?.let {
            animationView.setComposition(it)
        } ?: run {
            animationView.setAnimation(R.raw.finding_driver_not_found)
        }
        animationView.repeatCount = 0
        animationView.playAnimation()
    }

    private fun BrateNorBinding.hidePeykViews() {
        officialPriceIcon.visibility = View.GONE
        bottomViewTextView.visibility = View.GONE
        bottomViewMessageTextView.visibility = View.GONE
        visible(sollaNiaComposable)
        brateNorBottomView.layoutParams.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun BrateNorBinding.hideRetryLoading() {
        setupMessageSwitcher()
    }

    private fun BrateNorBinding.refreshAllViews() {
        hideRetryLoading()
        setupCancelButton()
        showUrgentPrice()
    }

    /**
     * States are compared with ==, so a data-class state with equal fields counts as unchanged.
     */
    private fun BrateNorBinding.applyRideState(newState: FindingDriverViewModel.RideState) {
        if (rideState == newState) return
        rideState = newState
        when (newState) {
            FindingDriverViewModel.RideState.Initial -> resetToSearching()
            is FindingDriverViewModel.RideState.NotFound -> showDriverNotFound(newState.canRequestRide)
            FindingDriverViewModel.RideState.Loading -> onRetryLoading()
            is FindingDriverViewModel.RideState.Canceled -> Unit
            FindingDriverViewModel.RideState.DriverOnTheWay -> onDriverNotFound()
            is FindingDriverViewModel.RideState.Finished -> Unit
            FindingDriverViewModel.RideState.Retrying -> showRetryLoading()

            is FindingDriverViewModel.RideState.RequestRideFailed -> {
                hideRetryState()
                showUrgentFallback()
            }
        }
    }

    private fun BrateNorBinding.hideRetryState() {
        retryBtn.hideLoading()
        cancelBtn.isEnabled = true
    }

    private fun BrateNorBinding.fadeOutRetryMessage() {
        retryMessageArea.fadeOutAndGone()
    }

    private fun hideUrgentButton() {
        viewBinding.urgentridebuttonBratenor.visible = false
    }

    /**
     * True only for NotFound(true), which relies on value equality of the state class.
     */
    private val FindingDriverViewModel.FindingDriverState.isRideRequested get() = rideState == FindingDriverViewModel.RideState.NotFound(true)

    /**
     * onAnimationEnd is how the Lottie path reaches markCancelHandled.
     */
    private fun addAnimationListener() {
        if (findingDriverGameEnabled) return
        viewBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
                animationRepeatCount++
            }

            override fun onAnimationEnd(p0: Animator) {
                markCancelHandled()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
    }

    /**
     * Compositions are preloaded here so later swaps in showFindingAnimation and
     * showNotFoundAnimation can use the cache.
     */
    private fun setupAnimations() {
        if (findingDriverGameEnabled) {
            return
        }
        loadLottieComposition(R.raw.finding_driver_searching_animation)
        loadLottieComposition(R.raw.finding_driver_not_found)
        loadLottieComposition(R.raw.finding_driver_found)
        addAnimationListener()
        viewBinding.showFindingBackground()
        configureBackgroundImages()
    }

    private fun setupMessageSwitcher() {
        val fadeIn =
            AnimationUtils.loadAnimation(
                requireContext(),
                android.R.anim.fade_in,
            )
        fadeIn.duration = 300
        val fadeOut =
            AnimationUtils.loadAnimation(
                requireContext(),
                android.R.anim.fade_out,
            )
        fadeOut.duration = 300
        // Checked after the animations are built, so no view is touched once the view is gone.
        if (view == null) return
        viewBinding.bottomViewMessageTextView.inAnimation = fadeIn
        viewBinding.bottomViewMessageTextView.outAnimation = fadeOut
        // The factory is installed only while the switcher is empty. A switcher holds at most two
        // children, and installing the factory again would try to add more.
        if (viewBinding.bottomViewMessageTextView.childCount == 0) {
            viewBinding.bottomViewMessageTextView.setFactory {
                LayoutInflater.from(
                    activity,
                ).inflate(R.layout.item_driver_state, null) as TextView
            }
        }
    }

    private fun runWithDialogDismissed(action: () -> Unit) {
        dismissCancelDialog()
        action()
    }

    private fun showCancelFlow() {
        runWithDialogDismissed {
            // The pattern is: no delay, vibrate 450 ms, pause 200 ms, vibrate 400 ms.
            requireContext().vibrateByPattern(longArrayOf(0, 450, 200, 400))
            viewBinding.cancelBtn.handleState(BrateNorCancelButton.State.Stop)
        }
    }

    private fun requestUrgentRide() {
        urgentRideViewModel.estimateUrgentRidePrice()
        rideViewModel.urgentRequested()
        urgentTooltip.visible = false
    }

    private fun dismissCancelDialog() {
        // Failures are swallowed, for example when the activity is not an AppCompatActivity or the
        // dialog cannot be dismissed.
        runCatching {
            ((activity as AppCompatActivity).supportFragmentManager
                .findFragmentByTag("Cancel Finding Dialog") as? CancelFindingDriverDialog)?.dismiss()
        }
    }

    /**
     * The flag is consumed only by the first call made while screenState is CancelledState, so
     * earlier calls leave the flow available for later ones.
     */
    private fun markCancelHandled() {
        if (screenState == RideRequestState.CancelledState && cancelHandled.compareAndSet(false, true)) {
            showCancelFlow()
        }
    }

    private fun refreshFindingViews(binding: BrateNorBinding) {
        binding.updateStatusMessage()
    }

    private fun refreshRideViews(binding: BrateNorBinding) {
        binding.updateStatusMessage()
    }

    private val cancelHandled = AtomicBoolean(false)

    private fun showDisclaimer() {
        val disclaimerRidePrice = viewModel.currentState.disclaimerRidePrice
        if (disclaimerRidePrice != null) {
            showOfficialPriceDialog(
                disclaimerRidePrice.title,
                disclaimerRidePrice.description,
            )
        }

    }

    /**
     * Local state that drives the cancel and retry buttons. It is independent of
     * FindingDriverViewModel.RideState.
     */
    sealed class RideRequestState {

        object CancelledState : RideRequestState()

        data class DriverNotFound(
            val canRequestRide: Boolean,
        ) : RideRequestState()

        object SearchingState : RideRequestState()
    }

    companion object
}

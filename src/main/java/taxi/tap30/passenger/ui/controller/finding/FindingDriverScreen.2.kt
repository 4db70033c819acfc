package taxi.tap30.passenger.ui.controller.finding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.ui.controller.finding.BrateNorBinding
import findinggame.FindingGame
import changeprice.ChangePriceArgs
import androidutils.StatusBar
import androidutils.openUrl
import deeplink.DeepLinkDefinition
import extensions.AdsAnimator
import extensions.fadeInAndVisible
import extensions.fadeOutAndGone
import extensions.setVisible
import taxi.tap30.passenger.extension.viewBound
import extensions.vibrate
import extensions.vibrateByPattern
import officialprice.OfficialPriceArgs
import themeutils.getColorFromTheme
import themeutils.getDrawableCompat
import core.ui.extension.gone
import core.ui.extension.visible
import urgentride.UrgentRideViewModel
import findingdriver.FindingDriverViewModel
import findingdriver.FindingDriverViewModel.RideState
import findingdriver.FindingDriverViewModel.ViewState
import findingdriver.RideRequestViewModel
import findingdriver.UrgentTooltipViewModel
import navigation.RideRequestNavigator
import navigation.SuperAppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.resource.Loading
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.BubbleView
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.R
import taxi.tap30.passenger.datastore.FindingDriverAds
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.home.ridepreview.ui.changeprice.ChangePriceScreen
import taxi.tap30.passenger.feature.prebook.ui.PrebookViewModel
import taxi.tap30.passenger.feature.ui.screen.CancelFindingDriverDialog
import taxi.tap30.passenger.feature.ui.screen.OfficialPriceDialog
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton
import tapsinavigator.SollafenNavigator
import startup.AppStartupEvent
import startup.AppStartupTracker
import gameviewmodel.FindingDriverGameViewModel
import cancellation.CannotCancelException
import java.util.concurrent.atomic.AtomicBoolean

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class FindingDriverScreen : BaseFragment() {
    sealed class FindingDriverState {
        object Finding : FindingDriverState()
        object Cancelled : FindingDriverState()
        data class DriverNotFound(
            val canRequestRide: Boolean,
        ) : FindingDriverState()
    }

    private val urgentViewModel: UrgentRideViewModel by activityViewModel(parameters = { parametersOf() })
    private val urgentView: BubbleView
        get() = viewBinding.urgentLayout.urgentToolTip
    private val urgentTooltip: BubbleView
        get() = viewBinding.urgentLayout.urgentToolTip
    private val urgentTooltipViewModel: UrgentTooltipViewModel by activityViewModel()
    private val sollafenNavigator by inject<SollafenNavigator>()
    private val rideRequestViewModel: RideRequestViewModel by activityViewModel()
    private val rideRequestNavigator by inject<RideRequestNavigator>()
    internal val findingDriverGameViewModel: FindingDriverGameViewModel by activityViewModel()
    private val prebookViewModel: PrebookViewModel by activityViewModel()
    /**
     * The callbacks read viewBinding when they run, so they are valid only while the view exists.
     */
    private val findingGame = FindingGame(
        taxiFragment = this,
        onGameEnded = { hideAdsBanner(viewBinding) },
        onStartGame = { showStateAndBanner(viewBinding) },
        onFinishGame = { with(viewBinding) { navigateHomeOnce() } },
    )
    private val superAppNavigator by inject<SuperAppNavigator>()
    /**
     * True only when the configured game is enabled and the new game is not. While true, the
     * Lottie and background animations on this screen are skipped.
     */
    internal val findingDriverGameEnabled: Boolean
        get() = viewModel.gameConfig.enabled(requireContext()) && !findingDriverGameViewModel.isNewGameEnabled

    override val layoutId: Int = R.layout.controller_bratenor

    internal val viewBinding by viewBound { BrateNorBinding.bind(it) }
    internal val viewModel: FindingDriverViewModel by activityViewModel()

    private var officialPriceDialog: BaseBottomSheetDialogFragment? = null
    private var dialog: Dialog? = null
    private var lastRideState: RideState? = null
    private var errorSnackBar: TopErrorSnackBar? = null
    private var adsShown: Boolean = false
    private var bannerShown: Boolean = false
    /**
     * Guards navigateHomeOnce; see there.
     */
    private val dismissedOnce = AtomicBoolean(false)

    /**
     * Drives the cancel button appearance and the resume-time navigation. It is updated only by
     * the show*State methods and onRideCancelled.
     */
    private var screenState: FindingDriverState = FindingDriverState.Finding

    var count = 0
    private var repeatCount = 0
    private lateinit var backgroundAnimator: ValueAnimator
    private var expandableAdsAreaMaxHeight: Int = 0
    private val lottieCompositions = mutableMapOf<Int, LottieComposition>()

    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean =
        if (request is ChangePriceRequest && result is ChangePriceResult) {
            // On rejection the screen falls back to not-found with retry allowed before the view
            // model is told.
            if (result.accepted) {
                viewModel.approvePriceChange()
            } else {
                showNotFoundState(viewBinding, true)
                viewModel.disapprovePriceChange()
            }
            // Returning true marks the result as handled here; other pairs go to the base class.
            true
        } else if (request is CancelFindingRequest && result is CancelFindingResult) {
            if (result.cancel) {
                viewModel.cancel()
            }
            true
        } else {
            super.onResultProvided(request, result)
        }

    override fun onDestroy() {
        super.onDestroy()
        // Dialogs and the snackbar are dismissed along with the fragment. The cached compositions
        // are dropped too.
        dismissDialogs()
        lottieCompositions.clear()
        findingGame.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        findingGame.onDestroyView()
        // The animator exists only if startBackgroundAnimation ran, which it never does while the
        // game is enabled.
        if (::backgroundAnimator.isInitialized) {
            backgroundAnimator.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // The game is paused whenever the fragment leaves the foreground.
        findingGame.pause()
    }

    override fun onResume() {
        super.onResume()
        // Covers a cancellation whose animation ended, or whose navigation was skipped, while the
        // screen was not resumed.
        if (screenState is FindingDriverState.Cancelled) {
            navigateToMainScreen()
        }
        // Runs on every resume; the tracker receives the same end events each time.
        AppStartupTracker.endEvent(AppStartupEvent.Ready)
        AppStartupTracker.endAppStartup()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeServiceTypeLiveData()
        observeRideRequestResult()
        StatusBar
            .zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColorRaw(
                view.context.getColorFromTheme(R.attr.colorBackground),
            )
            .dawn()
        with(viewBinding) {
            bottomViewMessageTextView.alpha = 0f
            viewBinding.urgentridebuttonBratenor.setSafeOnClickListener { onUrgentRequested() }

            setupAnimations(this)

            setupOfficialPriceIcon(this)

            brateNorBanner.setSafeOnClickListener { onBannerClicked(viewBinding) }
            arrowImageView.setSafeOnClickListener { onArrowClicked(viewBinding) }
            retryBtn.setSafeOnClickListener { viewModel.retryFindingDriver() }

            urgentViewModel.urgentRidePrice.observe(
                viewLifecycleOwner,
                UrgentRideStateObserver(this, this@FindingDriverScreen, view),
            )
            urgentView.setOnClickListener {
                it.setVisible(false)
            }

            if (viewModel.shouldShowUrgentImmediately()) {
                showUrgentButton(this)
            }
            viewModel.observe(viewLifecycleOwner) { state ->
                renderRideState(this, state.rideState)
                updateBottomState(this)
                if (state.statusMessage != null) {
                    // The alpha is set to 0 in onViewCreated, so only the first message fades the
                    // switcher in. Later messages just switch text using the switcher's own 300 ms
                    // in/out animations.
                    if (bottomViewMessageTextView.alpha == 0f) {
                        bottomViewMessageTextView.fadeInAndVisible()
                    }
                    bottomViewMessageTextView.setCurrentText(state.statusMessage)
                }
                applyInitialState(this)
                // The button stays visible when urgent is disabled but the view model asked for it
                // to show immediately.
                if (state.urgentEnabled) {
                    showUrgentButton(this)
                } else if (!viewModel.shouldShowUrgentImmediately()) {
                    hideUrgentButton(this)
                }
                if (state.disclaimerRidePrice != null) {
                    viewModel.serviceTypeLiveData.observe(
                        viewLifecycleOwner,
                        Observer { isPeyk ->
                            if (isPeyk) {
                                officialPriceIcon.gone()
                            } else {
                                officialPriceIcon.visible()
                            }
                        },
                    )
                }
            }
            viewModel.cancelRideLiveDate.observe(
                viewLifecycleOwner,
                Observer {
                    // Any non-loading result restores the cancel button through the full
                    // initial-state setup, including failures.
                    if (it is Loading) {
                        cancelBtn.showLoading()
                    } else {
                        applyInitialState(this)
                    }
                    it.onFailed { throwable, message ->
                        if (throwable is CannotCancelException) {
                            showErrorMessage(
                                this,
                                getString(R.string.cannot_cancel_finding_driver),
                            )
                        } else {
                            message?.let {
                                showErrorMessage(
                                    this,
                                    it,
                                )
                            }
                        }
                    }
                },
            )
            viewModel.priceChangedLiveData.observe(viewLifecycleOwner) { resource ->
                resource.onLoad { priceChanged ->
                    viewModel.currentState.rideState.takeIf { (it as? RideState.PriceChanged)?.priceChangeError == priceChanged }
                        ?.let {
                            showPriceChangeError(this, priceChanged)
                        }
                }
            }
            urgentTooltipViewModel.observe(viewLifecycleOwner) { state ->
                if (state.shouldShowUrgentTooltip) {
                    showUrgentTooltip(this)
                }
            }
            applyCancelButtonState(this)
            findingGame.showFindingGame()
            applyInitialState(viewBinding)
        }
    }

    /** Control the UI state of finding driver according to ViewModel's ViewState*/
    private fun renderRideState(
        binding: BrateNorBinding,
        rideState: RideState,
    ) {
        // The view model emits a new ViewState for any field change (status message, urgent flag,
        // ads), so the same ride state can arrive many times. This equality check keeps the
        // state's UI and its one-shot Lottie animation from replaying on each emission.
        if (lastRideState == rideState) {
            return
        }
        lastRideState = rideState
        when (rideState) {
            RideState.Finding -> {
                showFindingState(binding)
            }
            is RideState.NotFound -> {
                showNotFoundState(binding, rideState.canRequestRide)
            }
            RideState.Loading -> {
                showLoadingState(binding)
            }
            is RideState.DeepLink -> {
                handleDeepLink(rideState.deepLinkDefinition)
            }
            RideState.Cancelled -> {
                onRideCancelled(binding)
            }
            is RideState.RateRide -> openRateRide(rideState.rideId)
            RideState.Retrying -> {
                showRetryLoading(binding)
            }
            is RideState.PriceChanged -> {
                resetRetryAndCancel(binding)
                showCannotRequestState(binding)
            }
        }
    }

    private fun navigateToMainScreen() {
        dismissDialogsThen {
            vibrateByPattern(
                requireContext(),
                longArrayOf(0, 450, 200, 400),
            )
            // Resets the cancel button before leaving the screen.
            viewBinding.cancelBtn.handleState(BrateNorCancelButton.State.Stop)
            sollafenNavigator.navigateToSollafenScreen(requireActivity(), SollafenScreen.Ride.Main)
        }
    }

    private fun dismissDialogsThen(block: () -> Unit) {
        dismissCancelDialog()
        block()
    }

    private fun dismissCancelDialog() {
        // Failures, such as a host that is not an AppCompatActivity, are swallowed. The inline
        // `return` ends dismissCancelDialog when no dialog is showing.
        runCatching {
            val cancelDialog =
                (activity as AppCompatActivity).supportFragmentManager
                    .findFragmentByTag(CANCEL_FINDING_DRIVER_DIALOG_TAG) as? CancelFindingDriverDialog
                    ?: return
            cancelDialog.dismiss()
        }
    }

    private fun applyInitialState(binding: BrateNorBinding) {
        setupBottomMessageView(binding)
        applyCancelButtonState(binding)

        startBackgroundAnim(binding)
    }

    private fun navigateHomeOnce() {
        // Only the first caller in the Cancelled state navigates. The animation-end listener and
        // the game's onFinishGame both call here. The flag is spent only once the state is
        // Cancelled; onResume covers the Cancelled case separately.
        if (screenState == FindingDriverState.Cancelled && dismissedOnce.compareAndSet(false, true)) {
            navigateToMainScreen()
        }
    }

    private fun handleDeepLink(deepLinkDefinition: DeepLinkDefinition) {
        dismissDialogsThen {
            vibrate(requireContext())
            rideRequestNavigator.findingToRideRequest(requireActivity(), deepLinkDefinition)
        }
    }

    private fun showFindingState(binding: BrateNorBinding) {
        hideRetryLoading(binding)
        setupFindingUi(binding)
        playEnterFindingAnimation(binding)
        screenState = FindingDriverState.Finding
        binding.cancelBtn.isEnabled = true
    }

    private fun showNotFoundState(
        binding: BrateNorBinding,
        canRequestRide: Boolean,
    ) {
        binding.cancelBtn.isEnabled = true
        // Stored so applyCancelButtonState can restore the right button state when it runs again.
        screenState = FindingDriverState.DriverNotFound(canRequestRide)
        binding.urgentridebuttonBratenor.setVisible(false)
        showDriverNotFoundUi(binding, canRequestRide)
        playDriverNotFoundAnimation(binding)
    }

    private fun showCannotRequestState(binding: BrateNorBinding) {
        binding.cancelBtn.isEnabled = true
        // Same as the not-found state with requesting disallowed: retry is hidden and the cancel
        // button shows the cannot-request state.
        screenState = FindingDriverState.DriverNotFound(false)
        binding.urgentridebuttonBratenor.setVisible(false)
        showDriverNotFoundUi(binding, false)
        playDriverNotFoundAnimation(binding)
    }

    private fun showRetryLoading(binding: BrateNorBinding) {
        binding.retryBtn.showLoading()
        // Cancel is disabled while a retry is loading. The Finding, NotFound and PriceChanged
        // states re-enable it.
        binding.cancelBtn.isEnabled = false
    }

    private fun hideRetryLoading(binding: BrateNorBinding) {
        resetRetryAndCancel(binding)
    }

    private fun resetRetryAndCancel(binding: BrateNorBinding) {
        binding.retryBtn.hideLoading()
        binding.cancelBtn.isEnabled = true
    }

    private fun onRideCancelled(binding: BrateNorBinding) {
        officialPriceDialog?.dismiss()
        screenState = FindingDriverState.Cancelled
        prebookViewModel.reloadPrebooks()
        // Blocks a second cancel while the driver-found animation plays.
        binding.cancelBtn.button.isEnabled = false
        playDriverFoundAnimation(binding)
    }

    private fun playDriverFoundAnimation(binding: BrateNorBinding) {
        if (findingDriverGameEnabled) {
            findingGame.driverFound()
        } else {
            // The preloaded composition is used when present. Otherwise, as when the map was never
            // filled because the game was enabled at setup, the view loads the resource itself.
            lottieCompositions[R.raw.driver_found_animation]?.let {
                binding.animationView.setComposition(it)
            } ?: binding.animationView.setAnimation(R.raw.driver_found_animation)
            // Plays once, so onAnimationEnd fires and reaches navigateHomeOnce.
            binding.animationView.repeatCount = 0
            binding.animationView.playAnimation()
        }
    }

    private fun playEnterFindingAnimation(binding: BrateNorBinding) {
        if (findingDriverGameEnabled) return
        binding.animationView.setAnimation(R.raw.enter_finding_animation)
        binding.animationView.repeatCount = 0
        binding.animationView.playAnimation()
    }

    private fun showDriverNotFoundUi(
        binding: BrateNorBinding,
        canRequestRide: Boolean,
    ) {
        urgentView.setVisible(false)
        // The message switcher is cleared so an old finding message does not reappear later.
        binding.bottomViewMessageTextView.visibility = View.GONE
        binding.bottomViewMessageTextView.setText("")

        binding.bottomViewTextView.text = getString(R.string.driver_not_found)

        if (canRequestRide) {
            with(binding.cancelBtn) {
                handleState(BrateNorCancelButton.State.NotFound)
                visible()
            }
            binding.retryBtn.hideLoading()
            binding.retryBtn.visibility = View.VISIBLE
        } else {
            binding.retryBtn.visibility = View.GONE
            binding.cancelBtn.handleState(BrateNorCancelButton.State.NotFound_Cannot_Request)
        }
    }

    private fun showPriceChangeError(
        binding: BrateNorBinding,
        priceChanged: PriceChangeError,
    ) {
        resetRetryAndCancel(binding)
        showChangePriceScreen(binding, priceChanged.oldPrice, priceChanged.newPrice, priceChanged.currency)
    }

    private fun showChangePriceScreen(
        binding: BrateNorBinding,
        oldPassengerShare: Long,
        newPassengerShare: Long,
        currency: String,
    ) {
        binding.cancelBtn.isEnabled = true
        val args = ChangePriceArgs(oldPassengerShare, newPassengerShare, currency)
        val changePriceScreen = ChangePriceScreen()
        changePriceScreen.arguments = args.toBundle()
        changePriceScreen.show((activity as AppCompatActivity).supportFragmentManager, "ChangePriceDiaog")
    }

    private fun playDriverNotFoundAnimation(binding: BrateNorBinding) {
        if (findingDriverGameEnabled) return
        lottieCompositions[R.raw.driver_not_found_animation]?.let { binding.animationView.setComposition(it) }
            ?: binding.animationView.setAnimation(R.raw.driver_not_found_animation)
        binding.animationView.repeatCount = 0
        binding.animationView.playAnimation()
    }

    private fun setupFindingUi(binding: BrateNorBinding) {
        binding.cancelBtn.handleState(BrateNorCancelButton.State.Finding)

        binding.retryBtn.visibility = View.GONE
        setupBottomMessageView(binding)
        // The message view is shown only for non-Peyk rides. For Peyk it keeps its current
        // visibility.
        viewModel.serviceTypeLiveData.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.bottomViewMessageTextView.visibility = View.VISIBLE
            }
        })
        binding.bottomViewTextView.text = getString(R.string.finding_driver)
    }

    private fun startBackgroundAnim(binding: BrateNorBinding) {
        startBackgroundAnimation(binding)
    }

    private fun updateBottomState(binding: BrateNorBinding) {
        // While the game is being played the retry message is hidden, and ads are neither bound
        // nor shown.
        if (findingDriverGameEnabled && findingGame.isPlaying()) {
            hideRetryMessage(binding)
            return
        }

        viewModel.currentState.let {
            val currentAutomaticRetry = isAutomaticRetryEnabled()
            val statusMessage = it.statusMessage
            val brateNorAds = it.brateNorAds

            if (currentAutomaticRetry) {
                statusMessage?.let { message -> showRetryMessage(binding, message) }
            } else {
                // Ads are bound at most once per fragment instance, and only while automatic retry
                // text is off.
                brateNorAds.onLoad { ads ->
                    if (!adsShown) {
                        adsShown = true
                        bindAds(binding, ads)
                    }
                }
            }
        }
    }

    private fun showRetryMessage(
        binding: BrateNorBinding,
        statusMessage: String,
    ) {
        binding.brateNorBanner.fadeOutAndGone()
        binding.retryMessageArea.fadeInAndVisible(resetAlpha = false)
        // A blank text view is faded in once. Later messages only replace the text.
        if (binding.textviewRetryMessage.text.isBlank()) {
            binding.textviewRetryMessage.fadeInAndVisible(resetAlpha = true)
        }
        binding.textviewRetryMessage.text = statusMessage
    }

    private fun showErrorMessage(
        binding: BrateNorBinding,
        message: String,
    ) {
        showSnackBar(binding, message)
        binding.cancelBtn.handleState(BrateNorCancelButton.State.NotFound)
    }

    private fun showSnackBar(
        binding: BrateNorBinding,
        message: String,
    ) {
        TopErrorSnackBar.make(binding.rootLayout, message, true).show()
    }

    private fun hideRetryMessage(binding: BrateNorBinding) {
        binding.retryMessageArea.fadeOutAndGone()
    }

    private fun toggleAdsArea(binding: BrateNorBinding) {
        // Height is 0 while the area is gone or not yet laid out. Only measured heights can raise
        // the recorded maximum.
        if (binding.expandableAdsArea.height > 0) {
            if (binding.expandableAdsArea.height > expandableAdsAreaMaxHeight) {
                expandableAdsAreaMaxHeight = binding.expandableAdsArea.height
            }
        }
        when (binding.expandableAdsArea.visibility) {
            View.GONE -> {
                binding.expandableAdsArea.visible()
                binding.arrowImageView.setImageResource(R.drawable.ic_up)
            }
            View.VISIBLE -> {
                binding.expandableAdsArea.gone()
                binding.arrowImageView.setImageResource(R.drawable.ic_down)
            }
        }
    }

    private fun loadBackgroundImages(binding: BrateNorBinding) {
        if (findingDriverGameEnabled) return
        val screenWidth = resources.displayMetrics.widthPixels
        // Height-to-width ratio applied to the screen width. For a 720 px wide screen, height =
        // (3.5787036 * 720).toInt() = 2576 px.
        val ratio = 3.5787036f
        val height = (ratio * screenWidth).toInt()
        val width = screenWidth
        binding.background1ImageView.layoutParams.width = width
        binding.background2ImageView.layoutParams.width = width
        binding.background1ImageView.layoutParams.height = height
        binding.background2ImageView.layoutParams.height = height
        Glide
            .with(requireActivity())
            .load(R.drawable.finding_driver_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .override(width, height)
            .into(binding.background1ImageView)

        Glide
            .with(requireActivity())
            .load(R.drawable.finding_driver_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .override(width, height)
            .into(binding.background2ImageView)
    }

    private fun startBackgroundAnimation(binding: BrateNorBinding) {
        if (findingDriverGameEnabled) return
        if (::backgroundAnimator.isInitialized && backgroundAnimator.isRunning) return
        // The two background copies are stacked vertically and move down together. One copy covers
        // the view while the other enters from above, and the loop restarts every 5 s. For
        // example, with height h = 2576 at value 0.5, background1 sits at 1288 and background2 at
        // -1288.
        backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 5000
            addUpdateListener { a ->
                if (view == null) return@addUpdateListener
                val value = a.animatedValue as Float
                binding.background1ImageView.translationY = value * binding.background1ImageView.height
                binding.background2ImageView.translationY =
                    -binding.background1ImageView.height + value * binding.background1ImageView.height
            }
        }
        backgroundAnimator.start()
    }

    private fun setupAnimations(binding: BrateNorBinding) {
        if (findingDriverGameEnabled) return
        preloadLottie(R.raw.finding_driver_background_animation)
        preloadLottie(R.raw.driver_not_found_animation)
        preloadLottie(R.raw.driver_found_animation)
        setupAnimationListener(binding)
        playEnterFindingAnimation(binding)
        loadBackgroundImages(binding)
    }

    private fun preloadLottie(
        @RawRes rawRes: Int,
    ) {
        // Parses on the calling (main) thread. A raw resource that yields no composition makes
        // this cast throw.
        lottieCompositions[rawRes] = LottieCompositionFactory.fromRawResSync(requireContext(), rawRes).value as LottieComposition
    }

    private fun setupAnimationListener(binding: BrateNorBinding) {
        if (findingDriverGameEnabled) return

        // This listener receives the end of every animation played on animationView, not only the
        // driver-found one.
        binding.animationView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // Increments the fragment's repeatCount field, not the animation view's.
                    repeatCount++
                }

                override fun onAnimationEnd(animation: Animator) {
                    navigateHomeOnce()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            },
        )
    }

    private fun setupBottomMessageView(binding: BrateNorBinding) {
        setupBottomMessage(binding)
    }

    private fun setupBottomMessage(binding: BrateNorBinding) {
        val `in` =
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in).apply {
                duration = 300
            }
        val out =
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out).apply {
                duration = 300
            }
        if (view != null) {
            binding.bottomViewMessageTextView.inAnimation = `in`
            binding.bottomViewMessageTextView.outAnimation = out
            // applyInitialState runs on every view model emission. ViewSwitcher refuses a third
            // child, so the factory, which adds two children, must be installed only while the
            // switcher is still empty.
            if (binding.bottomViewMessageTextView.childCount == 0) {
                binding.bottomViewMessageTextView.setFactory {
                    (
                        LayoutInflater.from(activity).inflate(
                            R.layout.finding_driver_text_switcher,
                            null,
                        ) as TextView
                    )
                }
            }
        }
    }

    private fun isAutomaticRetryEnabled(): Boolean = viewModel.shouldShowAutomaticRetryText()

    private fun showLoadingState(binding: BrateNorBinding) {
        showRetryLoading(binding)
    }

    private fun openRateRide(rideId: String) {
        dismissDialogsThen {
            superAppNavigator.navigateToSuperApp(requireActivity())
            sollafenNavigator.navigateToSollafenScreen(requireActivity(), SollafenScreen.Ride.RateById(rideId = rideId))
        }
    }

    private fun observeRideRequestResult() {
        rideRequestViewModel.observe(viewLifecycleOwner) {
            it.onRideRequestFailedDeepLink?.let { deepLink -> handleDeepLink(deepLink) }
        }
    }

    private fun onBannerClicked(binding: BrateNorBinding) {
        toggleAdsArea(binding)
    }

    private fun onArrowClicked(binding: BrateNorBinding) {
        toggleAdsArea(binding)
    }

    private fun applyCancelButtonState(binding: BrateNorBinding) {
        val state = screenState
        // Skipped when the fragment has no view, because the bindings cannot be used then.
        if (view != null) {
            binding.cancelBtn.onClickListener { onCancelRequested() }
            if (state == FindingDriverState.Finding) {
                binding.cancelBtn.handleState(BrateNorCancelButton.State.Finding)
            } else if (state is FindingDriverState.DriverNotFound) {
                // Retry is offered only when another ride request is allowed.
                binding.retryBtn.isVisible = state.canRequestRide
                binding.cancelBtn.handleState(
                    if (state.canRequestRide) {
                        BrateNorCancelButton.State.NotFound
                    } else {
                        BrateNorCancelButton.State.NotFound_Cannot_Request
                    },
                )
            }
        }
    }

    private fun onCancelRequested() {
        if (viewModel.shouldShowCancelDialog()) {
            val dialog =
                CancelFindingDriverDialog()
            // This tag must equal CANCEL_FINDING_DRIVER_DIALOG_TAG, or dismissCancelDialog will
            // not find the dialog.
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "Cancel Finding Dialog")
        } else {
            viewModel.cancel()
        }
    }

    private fun onUrgentRequested() {
        urgentViewModel.estimateUrgentRidePrice()
        urgentTooltipViewModel.urgentRequested()
        urgentView.setVisible(false)
    }

    private fun setupOfficialPriceIcon(binding: BrateNorBinding) {
        binding.officialPriceIcon.setSafeOnClickListener {
            onDisclaimerClicked()
        }
    }

    private fun showStateAndBanner(binding: BrateNorBinding) {
        updateBottomState(binding)
        updateBannerVisibility(binding)
    }

    private fun updateBannerVisibility(binding: BrateNorBinding) {
        val isGameNotPlaying = !(findingDriverGameEnabled && findingGame.isPlaying())
        // The banner appears only after ads were bound, automatic retry is off, and no game is
        // being played. Every other case hides it.
        if (bannerShown && !isAutomaticRetryEnabled() && isGameNotPlaying) {
            binding.brateNorBanner.fadeInAndVisible()
        } else {
            binding.brateNorBanner.fadeOutAndGone()
        }
    }

    private fun onDisclaimerClicked() {
        viewModel.currentState.disclaimerRidePrice?.let {
            showOfficialPriceDialog(it.title, it.description)
        }
    }

    private fun bindAds(
        binding: BrateNorBinding,
        ads: FindingDriverAds,
    ) {
        binding.adsHeader.text = ads.title
        binding.adsDescription.text = ads.body
        binding.moreText.text = ads.link?.title?.text

        Glide
            .with(binding.adsImage.context)
            .load(ads.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(
                binding.adsImage.context.getDrawableCompat(R.drawable.ic_ads_placeholder),
            ).error(binding.adsImage.context.getDrawableCompat(R.drawable.ic_ads_placeholder))
            .into(binding.adsImage)

        binding.expandableAdsArea.setOnClickListener {
            ads.link?.let { link ->
                requireContext().openUrl(link.url)
            }
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether((AdsAnimator()))

        bannerShown = true
        updateBannerVisibility(binding)
    }

    private fun hideAdsBanner(binding: BrateNorBinding) {
        updateBottomState(binding)
        binding.brateNorBanner.fadeOutAndGone()
    }

    private fun showOfficialPriceDialog(
        title: String,
        description: String,
    ) {
        officialPriceDialog =
            OfficialPriceDialog().apply {
                arguments =
                    OfficialPriceArgs(
                        title = title,
                        description = description,
                    ).toBundle()
            }
        officialPriceDialog?.show((activity as AppCompatActivity).supportFragmentManager, "OfficialPriceDialog")
    }

    private fun hideUrgentButton(binding: BrateNorBinding) {
        binding.urgentridebuttonBratenor.setVisible(false)
    }

    private fun showUrgentButton(binding: BrateNorBinding) {
        binding.urgentridebuttonBratenor.setVisible(true)
    }

    private fun observeServiceTypeLiveData() {
        viewModel.serviceTypeLiveData.observe(viewLifecycleOwner, Observer { isPeyk ->
            if (isPeyk) {
                // For Peyk rides, every state emission hides the classic finding views and
                // re-renders the composable with the latest ride state.
                viewModel.observe(viewLifecycleOwner) { state ->
                    hideFindingLayouts()
                    findingGame.handleGameForPeyk(isFindingState(state))
                    viewBinding.sollaNiaComposable
                        .setContent {
                            ComposeTheme {
                                FindingDriverScreenContent(
                                    navigateBack = { navigateToMainScreen() },
                                    rideState = state.rideState,
                                    serviceType = viewModel.serviceTypeLiveData.value,
                                )
                            }
                        }
                }
            }
        })
    }

    private fun hideFindingLayouts() {
        viewBinding.officialPriceIcon.visibility = View.GONE
        viewBinding.bottomViewTextView.visibility = View.GONE
        viewBinding.bottomViewMessageTextView.visibility = View.GONE
        viewBinding.sollaNiaComposable.visible()
        // Lets the bottom view shrink or grow to fit the composable content.
        viewBinding.brateNorBottomView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun isFindingState(state: ViewState) = state.rideState == RideState.Finding

    private fun showUrgentTooltip(binding: BrateNorBinding) {
        with(binding) {
            // The tooltip needs its anchor button on screen and no game in progress.
            if ((urgentridebuttonBratenor.visibility == View.VISIBLE) && (!findingDriverGameEnabled || !findingGame.isPlaying())
            ) {
                urgentTooltipViewModel.shownUrgentTooltip()
                urgentTooltip.setAnchorView(urgentridebuttonBratenor)
                // Posted rather than shown right away, so it runs after the anchor set above.
                urgentView.post {
                    urgentView.setVisible(true)
                }
            }
        }
    }

    private fun dismissDialogs() {
        dialog?.dismiss()
        errorSnackBar?.dismiss()
    }

    companion object {
        private const val CANCEL_FINDING_DRIVER_DIALOG_TAG = "Cancel Finding Dialog"
    }
}

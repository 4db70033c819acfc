/*
 * A post-ride rating screen. The user swipes a score on SwipeRateTripView, which calls
 * onRateSelected and updates the activity-scoped view model. The view model's question map is
 * combined with the current rate to choose which question and reason list to bind, and the
 * adapter's selection flow turns the rate button on or off. A tap on the rate or tip button is
 * paired with the latest selected reasons and submitted. The view model's after-rate navigation
 * state then finishes the activity, opens the tip activity or moves to app store rating. All
 * collectors stop with the view lifecycle.
 */
package taxi.tap30.passenger.feature.ride.nps

import analytics4.log
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import core.ui.extension.gone
import core.ui.extension.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import navigation.MainNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import rateride.RateReasonsAdapter
import rateride.RateRideScreenArgs
import ride.R
import ride.RateQuestion
import rideanalytics.changeDriverScoreEvent
import rideanalytics.selectTipNpsEvent
import rideanalytics.showNpsScreenEvent
import analytics.nps.submitNpsScoreEvent
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipConfig
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.ScreenRateRideBinding
import taxi.tap30.passenger.feature.ride.nps.widget.swiperatetrip.SwipeRateTripView
import app.ui.view.getColorFromTheme
import app.tooltip.TooltipDirection
import app.android.ext.fadeInAndVisible
import app.android.ext.makeLongToast

/**
 * Registers itself as the swipe view's RateListener in setupViews, so swipe changes arrive in
 * onRateSelected.
 */
class RateRideScreen : BaseFragment(), SwipeRateTripView.RateListener {

    /**
     * Used only to open the end-of-ride tip activity after rating.
     */
    private val mainNavigator: MainNavigator by inject()
    override val applyTopMargin: Boolean
        get() = false

    /**
     * The driver card is hidden while the comment input has focus and shown again when the input
     * loses it.
     */
    private sealed class DriverCardState {
        object Visible : DriverCardState()

        object Hidden : DriverCardState()
    }

    /**
     * Marks which button asked for submission: true for the tip button, false for the rate button.
     */
    @JvmInline
    private value class ShowTip(val show: Boolean)

    private val navArgs by navArgs<RateRideScreenArgs>()
    /**
     * Scoped to the activity and built with the ride id and initial rate from the nav args; if an
     * instance already exists in the activity, it is reused and these parameters are not applied
     * again.
     */
    private val viewModel by activityViewModel<RateRideViewModel>() { parametersOf(RideId(navArgs.rideId), navArgs.rate) }
    private val viewBinding by viewBound { ScreenRateRideBinding.bind(it) }
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again if the
     * view is recreated.
     */
    private val reasonsAdapter = RateReasonsAdapter()

    override val layoutId: Int
        get() = R.layout.screen_rate_ride

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.move)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the view model with the base fragment and adds no handling of its own.
        subscribeOnView(viewModel) {}
        log(showNpsScreenEvent)
        setupViews()
        // Runs after setupViews, which has already attached the adapter and started collecting the
        // button clicks.
        collectFlows()
    }

    override fun onBackPressed(): Boolean {
        // Always consumes back and pops this destination, without going to the base handling.
        findNavController().popBackStack()
        return true
    }

    private fun collectFlows() {
        collectTipState()
        collectRatingAndQuestions()
        observeDriverDetails()
        collectRateNavigation()
        observeExtraParams()
        collectSelectionFlow()
    }

    private fun observeExtraParams() {
        // Null values are skipped; any non-null question only opens the extra-question destination
        // and is not passed along.
        viewModel.extraParamsNeeded.observe(viewLifecycleOwner) { question ->
            if (question == null) return@observe
            findNavController().navigate(RateRideScreenDirections.actionOpenNpsExtraQuetion())
        }
    }

    private fun collectRateNavigation() {
        lifecycleScope.launch {
            // combine waits until both the navigation state and the ride id have emitted; a later
            // ride id change re-delivers the last navigation state with the new id.
            viewModel.afterRateNavigationLiveEvent.asFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .combine(viewModel.rideIdState) { stateOp, rideId ->
                    stateOp to rideId
                }.collect { (state, rideId) ->
                    when (state) {
                        is Loaded -> onNavigate(state, rideId)
                        is Loading -> showProgress()
                        is Failed -> handleNavigationError(state)
                        // NotLoaded means no submission has started yet, so there is nothing to
                        // show.
                        NotLoaded -> Unit
                    }
                }
        }
    }

    private fun onNavigate(
        result: Loaded<RateRideViewModel.AfterRateNavigation>,
        rideId: RideId,
    ) {
        // Hides the submit spinner that Loading turned on.
        viewBinding.rateRideProgress.gone()

        when (result.data) {
            is RateRideViewModel.AfterRateNavigation.Finish -> requireActivity().finish()
            is RateRideViewModel.AfterRateNavigation.EndRideTip -> activity?.let { activity ->
                mainNavigator.openEndRideTipActivity(activity, rideId)
                activity.finish()
            }
            is RateRideViewModel.AfterRateNavigation.AppStoreRating -> navigateToAppStoreRating()
        }
    }

    private fun handleNavigationError(state: Failed<RateRideViewModel.AfterRateNavigation>) {
        viewBinding.rateRideProgress.gone()
        // The toast appears only when the failure has a title; the spinner is hidden either way.
        state.title?.let { it.makeLongToast(requireContext()) }
    }

    private fun collectRatingAndQuestions() {
        lifecycleScope.launch {
            // Preloads icons for every Loaded question map before the lifecycle gate, so images
            // are likely cached before any reason list is bound.
            viewModel.ratingQuestionsStateFlow.onEach {
                it.onLoad { reasons ->
                    preloadAnswerIcons(reasons.values)
                }
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .combine(viewModel.rateState) { state, rating ->
                    rating to state
                }.collect { (rating, state) ->
                    when (state) {
                        is Loading -> onRatingLoading()
                        is Loaded -> onRatingLoaded(rating, state.data)
                        is Failed -> onRatingError()
                        // NotLoaded starts a fetch; the result comes back through this same
                        // collector as Loading, then Loaded or Failed.
                        NotLoaded -> onRatingRetry()
                    }
                }
        }
    }

    private fun onRatingLoaded(rating: Int, reasons: Map<Int, RateQuestion>) {
        onRatingLoaded()
        // A missing key gives null, which clears the question and leaves the rate button enabled.
        bindRatingState(reasons[rating])
    }

    private fun onRatingRetry() {
        disableRateButton()
        viewModel.retrieveRatingQuestions()
    }

    private fun collectSelectionFlow() {
        lifecycleScope.launch {
            reasonsAdapter.selectionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { (minRequiredSize, selectedReasons) ->
                    hideKeyboard()
                    viewBinding.rateRideQuestion.clearCommentFocus()
                    // For example, a minimum of 2 with one reason selected disables the button; a
                    // minimum of 0 enables it even when nothing is selected.
                    if (selectedReasons.size >= minRequiredSize) {
                        enableRateButton()
                    } else {
                        disableRateButton()
                    }
                }
        }
    }

    private fun collectShowTipEvents(showTipEvents: SharedFlow<ShowTip>) {
        lifecycleScope.launch {
            // flatMapLatest subscribes to the click events again on each new selection, so a click
            // is paired with the latest reasons. Because the shared flow keeps no replay, clicks
            // made before selectionFlow first emits are dropped.
            reasonsAdapter.selectionFlow
                .flatMapLatest { (_, reasons) ->
                    showTipEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).map { showTip -> showTip to reasons }
                }.collect { (showTip, reasons) ->
                    val shouldShowTip = showTip.show
                    // toInt drops any fraction of the swipe view's rate; the comment text is sent
                    // even when the comment box is hidden.
                    viewModel.submitRateRequested(
                        viewBinding.swipeRateTripView.getRate().toInt(),
                        reasons,
                        viewBinding.ratingCommentTextInput.text.toString(),
                        shouldShowTip,
                    )

                    // Sends one analytics event for each submission, chosen by which button was
                    // pressed.
                    if (shouldShowTip) {
                        log(selectTipNpsEvent)
                    } else {
                        log(submitNpsScoreEvent)
                    }
                }
        }
    }

    private fun collectTipState() {
        lifecycleScope.launch {
            viewModel.tipState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { shouldShowTip ->
                    if (shouldShowTip) showTip() else hideTip()
                }
        }
    }

    private fun bindRatingState(state: RateQuestion?) {
        hideKeyboard()
        viewBinding.swipeRateTripView.clearCommentFocus()
        bindQuestion(state)
        bindReasons(state)
        // A null question or a minimum of 0 or less enables the button at once. A minimum of 1
        // keeps it disabled until the adapter reports a selection.
        if ((state?.minimumRequiredReasons ?: 0) <= 0) {
            enableRateButton()
        } else {
            disableRateButton()
        }
    }

    private fun onRatingLoaded() {
        // The spinner, the error layout and the list are shown one at a time; showDataProgress and
        // showError set the other two combinations.
        viewBinding.rateRideDataProgressBar.isVisible = false
        viewBinding.rateRideErrorLayout.isVisible = false
        viewBinding.rateRideList.isVisible = true
    }

    private fun bindDriver(driver: Driver) {
        viewBinding.rideRatingDriverCard.apply {
            driverCardTitle.text = driver.profile.getFullName()
            val imageUrl = driver.profile.pictureUrl

            // Replaces the placeholder set in setupViews once the image has loaded.
            Glide.with(requireActivity())
                .load(imageUrl)
                .into(driverCardImage)
            // A null or blank car description hides the subtitle instead of showing an empty line.
            driverCardSubtitle.isVisible = !driver.vehicle.getFullCarInfo().isNullOrBlank()
            driverCardSubtitle.text = driver.vehicle.getFullCarInfo()
        }
    }

    private fun bindQuestion(question: RateQuestion?) {
        viewBinding.apply {
            rateRideQuestion.text = question?.text.orEmpty()
            // A null question or a question without comments hides the comment box.
            ratingCommentLayout.isVisible = question?.hasComments ?: false
        }
    }

    private fun bindReasons(state: RateQuestion?) {
        // Badge and Text questions pass their min and max limits to the adapter; null or any other
        // type empties the list.
        when (state) {
            is RateQuestion.Badge -> {
                reasonsAdapter.updateWithBadgeReasons(
                    state.answers,
                    state.minimumRequiredReasons,
                    state.maximumRequiredReasons
                )
            }
            is RateQuestion.Text -> {
                reasonsAdapter.updateWithTextReasons(
                    state.answers,
                    state.minimumRequiredReasons,
                    state.maximumRequiredReasons
                )
            }
            else -> {
                reasonsAdapter.updateWithEmpty()
            }
        }
    }

    private fun hideTip() {
        viewBinding.rateRideTip.gone()
        viewBinding.rateRideTipTooltipView.hide()
    }

    private fun showTip() {
        // The tooltip waits for the 400 ms fade so it anchors to the fully shown button; the view
        // lifecycle scope cancels the wait if the view is destroyed.
        val duration = 400L
        viewBinding.rateRideTip.fadeInAndVisible(duration)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(duration)
            showTipTooltip()
        }
    }

    private fun onRatingLoading() {
        disableRateButton()
        showDataProgress()
    }

    private fun onRatingError() {
        disableRateButton()
        showError()
        resetQuestionUi()
    }

    private fun showDataProgress() {
        viewBinding.rateRideDataProgressBar.isVisible = true
        viewBinding.rateRideErrorLayout.isVisible = false
        viewBinding.rateRideList.isVisible = false
    }

    private fun showError() {
        viewBinding.rateRideDataProgressBar.isVisible = false
        viewBinding.rateRideErrorLayout.isVisible = true
        viewBinding.rateRideList.isVisible = false
    }

    private fun resetQuestionUi() {
        // Clears the question text, hides the comment box and empties the reason list after a load
        // error.
        bindQuestion(question = null)
        bindReasons(state = null)
    }

    private fun showProgress() {
        viewBinding.rateRideProgress.visible()
    }

    private fun disableRateButton() {
        viewBinding.rateRideRate.isEnable(false)
    }

    private fun enableRateButton() {
        viewBinding.rateRideRate.isEnable(true)
    }

    override fun onRateSelected(rate: Int) {
        // Clears the comment, since a new rate can bind a different question.
        viewBinding.ratingCommentTextInput.text?.clear()
        viewModel.rateIsUpdated(rate)
        log(changeDriverScoreEvent)
    }

    // Moves the focus from the comment input to this view
    private fun View.clearCommentFocus() {
        // Does nothing unless the comment input holds focus, so it never takes focus from other
        // views.
        if (viewBinding.ratingCommentTextInput.hasFocus()) {
            viewBinding.ratingCommentTextInput.clearFocus()
            requestFocus()
        }
    }

    private fun navigateToAppStoreRating() {
        findNavController().apply {
            // Pops back to and including rate_ride_info, then opens app store rating on top of the
            // stack that remains.
            popBackStack(R.id.rate_ride_info, true)
            navigate(RateRideScreenDirections.actionAppStoreRating())
        }
    }

    private fun setupViews() {
        viewBinding.apply {

            ratingCommentTextInput.setOnFocusChangeListener { view, hasFocus ->
                onCommentFocusChanged(view, hasFocus)
            }
            // SRC_IN tints the spinner's shape with the theme's colorSecondary.
            rateRideDataProgressBar.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(
                    rateRideDataProgressBar.context.getColorFromTheme(design.R.attr.colorSecondary),
                    PorterDuff.Mode.SRC_IN
                )

            // Passes this screen as the listener so swipes reach onRateSelected.
            swipeRateTripView.setViews(
                rateRideSwipeParentLayout,
                swipeRateTripViewSwipeableIcon,
                this@RateRideScreen,
            )
            rateRideList.isNestedScrollingEnabled = false
            // Posted so the swipe view is laid out before the view model's current rate is shown
            // again, for example after the view is recreated.
            swipeRateTripView.post { restoreRate() }

            rateRideRetryLayout.setSafeOnClickListener { viewModel.retrieveRatingQuestions() }

            rateRideList.adapter = reasonsAdapter
            // Without animations, swapping the reason list for a new rate redraws at once.
            rateRideList.itemAnimator = null
            rideRatingDriverCard.driverCardImage.setImageResource(R.drawable.ic_driver_placeholder_grey)
            // Stays disabled until a question is bound and its minimum is met.
            disableRateButton()

            setOnClickListeners()
        }
    }

    private fun preloadAnswerIcons(answers: Collection<RateQuestion>) {
        answers.forEach {
            // Only Badge answers carry icons, so Text questions are skipped.
            if (it is RateQuestion.Badge) {
                it.answers.forEach { answer ->
                    Glide.with(requireContext())
                        .load(answer.icon)
                        .preload()
                }
            }
        }
    }

    private fun setOnClickListeners() {
        // A new flow is created each time the views are set up, so each view instance has its own
        // click stream and collector.
        val showTipEvents = MutableSharedFlow<ShowTip>()
        viewBinding.rateRideRate.setSafeOnClickListener {
            lifecycleScope.launch { showTipEvents.emit(ShowTip(show = false)) }
        }
        viewBinding.rateRideTip.setSafeOnClickListener {
            lifecycleScope.launch { showTipEvents.emit(ShowTip(show = true)) }
        }
        collectShowTipEvents(showTipEvents.asSharedFlow())
    }

    private fun observeDriverDetails() =
        viewModel.driverDetails.observe(viewLifecycleOwner) {
            // The non-null assertion throws if driverDetails ever posts null.
            bindDriver(driver = it!!)
        }

    private fun onCommentFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            updateDriverCardVisibility(DriverCardState.Hidden)
        } else {
            updateDriverCardVisibility(DriverCardState.Visible)
        }
    }

    private fun updateDriverCardVisibility(driverCardState: DriverCardState) {
        when (driverCardState) {
            is DriverCardState.Hidden -> {
                viewBinding.rideRatingDriverCard.root.isVisible = false
            }
            is DriverCardState.Visible -> {
                viewBinding.rideRatingDriverCard.root.isVisible = true
            }
        }
    }

    private fun restoreRate() {
        // Reads the current value once; later rate changes reach the swipe view through its own
        // callbacks.
        viewBinding.swipeRateTripView.showRate(viewModel.rateState.value)
    }

    private fun showTipTooltip() {
        // When the view model does not allow the tooltip, it is hidden without animation in case
        // it is already showing.
        val isCanShowTipToolTip = viewModel.canShowTipTooltip()
        if (isCanShowTipToolTip.not()) {
            viewBinding.rateRideTipTooltipView.hide(false)
        } else {
            viewBinding.rateRideTipTooltipView.show(
                viewBinding.rateRideTip,
                TooltipConfig config@{
                    tutorial {
                        direction = TooltipDirection.TOP
                        text = getString(R.string.raterideinfo_tip_tooltip)
                        // Set on the outer config from inside the tutorial block, so tapping the
                        // tooltip hides it without animation.
                        this@config.onClicked = {
                            viewBinding.rateRideTipTooltipView.hide(false)
                        }
                    }
                }
            )
        }
    }
}

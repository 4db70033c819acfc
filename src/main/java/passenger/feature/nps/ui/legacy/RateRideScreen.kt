/*
 * Lets a passenger rate a finished ride. A swipe view picks the rate, the view model supplies
 * rating questions keyed by rate, and the reasons adapter decides whether the rate button is
 * enabled. onViewCreated wires the views first and then starts collectors, each gated by the view
 * lifecycle. Rate and tip clicks go through a shared flow that is only listened to after the
 * adapter's selection flow has emitted, and each click becomes a submit request to the
 * activity-scoped view model. The view model's after-rate navigation state then finishes the
 * activity, opens the tip activity, or moves to store rating.
 */
package passenger.feature.nps.ui.legacy

import analytics.log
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
import databinding.ScreenRateRideBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import navigator.MainNavigator
import nps.R
import npsanalytics.getSubmitNpsScoreEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import passenger.feature.nps.ui.component.swiperatetrip.SwipeRateTripView
import rateride.RateRideScreenArgs
import rateride.RatingReasonAdapter
import rating.RatingQuestion
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import passenger.feature.nps.ui.legacy.TooltipConfig
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import themeutils.getColorFromTheme
import app.tooltip.TooltipDirection
import core.ui.extension.gone
import core.ui.extension.visible
import viewutils.fadeInAndVisible
import viewutils.makeLongToast
import taxi.tap30.passenger.extension.viewBound

/**
 * Acts as the swipe view's RateListener; setupViews passes this fragment to setViews so rate
 * changes come back through onRateSelected.
 */
class RateRideScreen : BaseFragment(), SwipeRateTripView.RateListener {

    override fun getLayoutId(): Int = R.layout.screen_rate_ride

    /**
     * Pops the navigation back stack and returns true to report the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    private val args: RateRideScreenArgs by navArgs()

    private val adapter = RatingReasonAdapter()

    private val mainNavigator: MainNavigator by inject()

    /**
     * Scoped to the activity, so other fragments of the same activity that request it share this
     * instance. The ride id and initial rate from the navigation args are only used as constructor
     * parameters when Koin first creates it.
     */
    private val viewModel: NpsViewModel by activityViewModel {
        parametersOf(RideId(args.rideId), args.rate)
    }

    private val viewBinding by viewBound<ScreenRateRideBinding> { ScreenRateRideBinding.bind(it) }

    override val applyTopMargin: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Applies the inflated move transition when this screen is entered with shared elements;
        // it is set after the view is built by the base class.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.move)
        return view
    }

    override fun onRateSelected(rate: Int) {
        // Clears the comment before telling the view model, because the shown question, and
        // whether it takes a comment at all, is chosen per rate in showRatingReasons.
        viewBinding.ratingCommentTextInput.text?.clear()
        viewModel.rateIsUpdated(rate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnView(viewModel) {
        }

        // setupViews runs first so the adapter is attached and the button starts disabled before
        // the observers can enable it.
        setupViews()
        startObservers()
    }

    private fun startObservers() {
        collectTipState()
        collectRatingAndQuestions()
        observeDriverDetails()
        collectRateNavigation()
        observeExtraParams()
        collectSelectionFlow()
    }

    private fun collectRateNavigation() {
        lifecycleScope.launch {
            // combine only emits after both the navigation event and rideIdState have produced a
            // value, then re-emits on either change. Only the event side is gated by the view
            // lifecycle.
            combine(
                viewModel.afterRateNavigationLiveEvent
                    .asFlow()
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .filterNotNull(),
                viewModel.rideIdState,
                transform = { loadableRate, rideId -> loadableRate to rideId }
            ).collect { (loadableRate, rideId) ->
                when (loadableRate) {
                    is Loaded -> onNavigate(loadableRate, rideId)
                    is Loading -> showProgress()
                    is Failed -> showRateError(loadableRate)
                    // NotLoaded leaves the screen unchanged.
                    NotLoaded -> {}
                }
            }
        }
    }

    private fun onNavigate(loadableRate: Loaded<NpsViewModel.AfterRateNavigation>, rideId: RideId) {
        // Hides the submit progress before leaving, whatever the destination.
        viewBinding.rateRideProgress.gone()

        when (loadableRate.data) {
            is NpsViewModel.AfterRateNavigation.Finish -> requireActivity().finish()
            is NpsViewModel.AfterRateNavigation.OpenTip -> activity?.let {
                // The tip activity is opened for the same ride and this activity is finished.
                // Nothing happens if the fragment is detached.
                mainNavigator.openEndRideTipActivity(it, rideId)
                it.finish()
            }
            is NpsViewModel.AfterRateNavigation.AppStoreRating -> navigateToStoreRating()
        }
    }

    private fun collectTipState() {
        lifecycleScope.launch {
            // A true value shows the tip button and false hides it together with its tooltip.
            viewModel.tipState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (it) {
                        true -> showTip()
                        false -> hideTip()
                    }
                }
        }
    }

    private fun collectRatingAndQuestions() {
        lifecycleScope.launch {
            // Any change to the questions state or to the rate re-renders. Example: rate 2 with a
            // Loaded map that has no key 2 gives a null question, so the list empties and the
            // button is enabled, since the minimum falls back to 0.
            combine(
                viewModel.ratingQuestionsStateFlow
                    .onEach {
                        // Badge icons are preloaded each time questions load, before the lifecycle
                        // gate, so a load is not skipped while the view is stopped.
                        it.onLoad { map ->
                            preloadIcons(map.values)
                        }
                    }
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle),
                viewModel.rateState,
                transform = { state, rate -> rate to state }
            ).collect { (rate, state) ->
                when (state) {
                    is Loading -> showQuestionsLoading()
                    is Loaded -> showRatingReasons(rate, state.data)
                    is Failed -> showRatingError()
                    NotLoaded -> showQuestionsEmpty()
                }
            }
        }
    }

    private fun collectSelectionFlow() {
        lifecycleScope.launch {
            // Each emission is (required count, selected answers). Example: required 2 with 1
            // selected disables the button; a second selection enables it.
            adapter.selectionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { (required, questions) ->
                    hideKeyboard()
                    // Moves focus off the comment box onto the question text, so the keyboard and
                    // the driver-card hiding do not linger after a tap on a reason.
                    clearCommentFocus(viewBinding.rateRideQuestion)
                    when (questions.size < required) {
                        true -> disableRateButton()
                        else -> enableRateButton()
                    }
                }
        }
    }

    private fun observeExtraParams() {
        // Any non-null event opens the extra-question destination.
        viewModel.extraParamsNeeded.observe(viewLifecycleOwner) { event ->
            event?.let {
                findNavController().navigate(RateRideScreenDirections.actionOpenNpsExtraQuetion())
            }
        }
    }

    private fun navigateToStoreRating() {
        findNavController().navigate(RateRideScreenDirections.actionAppStoreRating())
    }

    /**
     * Clears the question and reasons so the question of an earlier rate is not left showing under
     * the retry layout.
     */
    private fun showRatingError() {
        disableRateButton()
        showRetry()
        resetQuestion()
    }

    private fun showRatingReasons(rate: Int, data: Map<Int, RatingQuestion>) {
        showList()
        showQuestion(data[rate])
    }

    private fun showQuestionsLoading() {
        disableRateButton()
        showLoading()
    }

    private fun showQuestionsEmpty() {
        disableRateButton()
        // NotLoaded triggers a fetch, and the resulting Loading or Loaded state is handled by
        // collectRatingAndQuestions.
        viewModel.retrieveRatingQuestions()
    }

    private fun hideTip() {
        viewBinding.rateRideTip.gone()
        viewBinding.rateRideTipTooltipView.hide()
    }

    private fun showTip() {
        // The tooltip waits the same 400 ms as the fade-in, so it is anchored once the tip button
        // is fully shown. It runs in the view's scope and is cancelled with the view.
        viewBinding.rateRideTip.fadeInAndVisible(400L)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(400)
            updateTipTooltip()
        }
    }

    private fun enableRateButton() {
        viewBinding.rateRideRate.isEnable(true)
    }

    private fun disableRateButton() {
        viewBinding.rateRideRate.isEnable(false)
    }

    /**
     * Does nothing unless the comment box has focus. Otherwise focus goes to the given view, which
     * also fires the listener that shows the driver card again.
     */
    private fun clearCommentFocus(view: View) {
        if (viewBinding.ratingCommentTextInput.hasFocus()) {
            viewBinding.ratingCommentTextInput.clearFocus()
            view.requestFocus()
        }
    }

    private fun showQuestion(question: RatingQuestion?) {
        hideKeyboard()
        clearCommentFocus(viewBinding.swipeRateTripView)
        bindQuestion(question)
        bindReasons(question)
        // A null question or a minimum of 0 or less enables submitting at once. Otherwise the
        // button stays disabled until selectionFlow reports enough answers.
        if ((question?.minimumRequiredReasons ?: 0) > 0) {
            disableRateButton()
        } else {
            enableRateButton()
        }
    }

    private fun bindReasons(question: RatingQuestion?) {
        adapter.run {
            // Badge and Text questions pass their answers with the minimum and maximum counts.
            // Null or any other type empties the list.
            when (question) {
                is RatingQuestion.Badge ->
                    updateWithBadgeReasons(
                        question.answers,
                        question.minimumRequiredReasons,
                        question.maximumRequiredReasons
                    )
                is RatingQuestion.Text ->
                    updateWithTextReasons(
                        question.answers,
                        question.minimumRequiredReasons,
                        question.maximumRequiredReasons
                    )
                else -> updateWithEmpty()
            }
        }
    }

    private fun resetQuestion() {
        bindQuestion(null)
        bindReasons(null)
    }

    private fun bindQuestion(question: RatingQuestion?) {
        viewBinding.rateRideQuestion.text = question?.text.orEmpty()
        // The comment box is shown only when hasComments is exactly true, so a null question hides
        // it.
        viewBinding.ratingCommentLayout.visibility = when (question?.hasComments) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun bindDriver(data: Driver) {
        with(viewBinding.rideRatingDriverCard) {
            driverCardTitle.text = data.profile.getFullName()
            Glide.with(requireActivity())
                .load(data.profile.pictureUrl)
                .into(driverCardImage)
            // The subtitle is hidden when the car info is null or blank. Its text is still
            // assigned.
            driverCardSubtitle.isVisible = data.vehicle.getFullCarInfo().isNullOrBlank().not()
            driverCardSubtitle.text = data.vehicle.getFullCarInfo()
        }
    }

    private fun setupViews() {
        // The driver card is hidden while the comment box has focus and is shown again when focus
        // leaves it.
        viewBinding.ratingCommentTextInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateDriverCardVisibility(DriverCardVisibility.Hidden)
            } else {
                updateDriverCardVisibility(DriverCardVisibility.Shown)
            }
        }

        // Tints the loading spinner with the theme's colorSecondary. SRC_IN keeps the drawable's
        // shape and replaces its colour.
        viewBinding.rateRideDataProgressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                viewBinding.rateRideDataProgressBar.context.getColorFromTheme(designsystem.R.attr.colorSecondary),
                PorterDuff.Mode.SRC_IN
            )

        viewBinding.swipeRateTripView.setViews(
            viewBinding.rateRideSwipeParentLayout,
            viewBinding.swipeRateTripViewSwipeableIcon,
            this
        )
        viewBinding.rateRideList.isNestedScrollingEnabled = false

        // Posting defers the call until the swipe view has been attached and laid out, then shows
        // the rate the view model currently holds.
        viewBinding.swipeRateTripView.post {
            showCurrentRate()
        }
        viewBinding.rateRideRetryLayout.setSafeOnClickListener { viewModel.retrieveRatingQuestions() }
        viewBinding.rateRideList.adapter = adapter
        viewBinding.rateRideList.itemAnimator = null
        viewBinding.rideRatingDriverCard.driverCardImage.setImageResource(R.drawable.ic_driver_placeholder_grey)

        // Stays disabled until the questions state decides what the selected rate needs.
        disableRateButton()

        setOnClickListeners()
    }

    private fun showCurrentRate() {
        viewBinding.swipeRateTripView.showRate(viewModel.rateState.value)
    }

    private fun setOnClickListeners() {
        // Created on each view setup with no replay or buffer, so a click emitted while nothing
        // collects is dropped. emit suspends, hence each click launches a coroutine.
        val onClickFlow = MutableSharedFlow<ShowTip>()

        viewBinding.rateRideRate.setSafeOnClickListener {
            lifecycleScope.launch {
                onClickFlow.emit(ShowTip(show = false))
            }
        }

        viewBinding.rateRideTip.setSafeOnClickListener {
            lifecycleScope.launch {
                onClickFlow.emit(ShowTip(show = true))
            }
        }

        collectSubmitRequests(onClickFlow.asSharedFlow())
    }

    /**
     * flatMapLatest restarts the click subscription on every new selection, so each click is
     * paired with the latest selected answers (the pair's second value). The rate and the comment
     * are read from the views at click time.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun collectSubmitRequests(onClickFlow: SharedFlow<ShowTip>) {
        lifecycleScope.launch {
            // Nothing is submitted until the adapter's selectionFlow has emitted at least once,
            // because clicks are only listened for once a selection is present.
            adapter.selectionFlow.flatMapLatest { answers ->
                onClickFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .map { show -> ShowTip(show.show) to answers.second }
            }.collect { (showTip, answers) ->
                viewModel.submitRateRequested(
                    rate = viewBinding.swipeRateTripView.rate.toInt(),
                    feedbackAnswers = answers,
                    comment = viewBinding.ratingCommentTextInput.text.toString(),
                    withTip = showTip.show
                )
                // The submit-score event is logged only for a plain rate submission, not for a
                // submission through the tip button.
                if (!showTip.show) {
                    log(getSubmitNpsScoreEvent())
                }
            }
        }
    }

    /**
     * showLoading, showRetry and showList each make exactly one of the spinner, the error layout
     * and the list visible.
     */
    private fun showLoading() {
        viewBinding.rateRideDataProgressBar.visibility = View.VISIBLE
        viewBinding.rateRideErrorLayout.visibility = View.GONE
        viewBinding.rateRideList.visibility = View.GONE
    }

    private fun showRetry() {
        viewBinding.rateRideDataProgressBar.visibility = View.GONE
        viewBinding.rateRideErrorLayout.visibility = View.VISIBLE
        viewBinding.rateRideList.visibility = View.GONE
    }

    private fun showList() {
        viewBinding.rateRideDataProgressBar.visibility = View.GONE
        viewBinding.rateRideErrorLayout.visibility = View.GONE
        viewBinding.rateRideList.visibility = View.VISIBLE
    }

    /**
     * A separate indicator from the questions spinner, shown while a submit is in progress and
     * hidden on its Loaded or Failed result.
     */
    private fun showProgress() {
        viewBinding.rateRideProgress.visible()
    }

    private fun showRateError(
        state: Failed<NpsViewModel.AfterRateNavigation>
    ) {
        viewBinding.rateRideProgress.gone()
        // A toast is shown only when the failure carries a title.
        state.title?.let { it.makeLongToast(requireContext()) }
    }

    private fun preloadIcons(
        questions: Collection<RatingQuestion>
    ) {
        // Only Badge questions have answer icons, and these are warmed in Glide's cache before the
        // list shows them.
        questions.forEach { question ->
            if (question is RatingQuestion.Badge) {
                question.answers.forEach {
                    Glide.with(requireContext()).load(it.icon).preload()
                }
            }
        }
    }

    private fun observeDriverDetails() {
        // Each driver-details update rebinds the whole driver card.
        viewModel.driverDetails.observe(viewLifecycleOwner, ::bindDriver)
    }

    /**
     * Wraps the flag that tells whether a click came from the tip button (true) or the rate button
     * (false).
     */
    @JvmInline
    value class ShowTip(val show: Boolean)

    private fun updateTipTooltip() {
        /**
         * The tooltip is anchored above the tip button only when the view model allows it, and
         * tapping it hides it. Otherwise any tooltip already shown is hidden.
         */
        if (viewModel.canShowTipTooltip()) {
            viewBinding.rateRideTipTooltipView.show(
                viewBinding.rateRideTip,
                TooltipConfig {
                    tutorial {
                        direction = TooltipDirection.TOP
                        text = getString(R.string.raterideinfo_tip_tooltip)
                        onClicked = {
                            viewBinding.rateRideTipTooltipView.hide(false)
                        }
                    }
                }
            )
        } else {
            viewBinding.rateRideTipTooltipView.hide(false)
        }
    }

    private fun updateDriverCardVisibility(viewManager: DriverCardVisibility) {
        // Hidden removes the card from layout with GONE, and Shown makes it visible again.
        when (viewManager) {
            is DriverCardVisibility.Hidden ->
                viewBinding.rideRatingDriverCard.root.visibility = View.GONE
            is DriverCardVisibility.Shown ->
                viewBinding.rideRatingDriverCard.root.visibility = View.VISIBLE
        }
    }

    /**
     * Names the two states of the driver card, as used by the comment box's focus listener.
     */
    sealed class DriverCardVisibility {
        object Shown : DriverCardVisibility()
        object Hidden : DriverCardVisibility()
    }
}

/*
 * Shows a destination suggestion with a map pin and an eight-second countdown drawn on two
 * progress bars, then reports the user's answer. On attach it posts a task that fills the
 * suggestion view and shows the pin, installs a feedback handler, tells the presenter to start
 * showing, and starts the animation. Feedback from the view or the back arrow goes to
 * destinationPresenter.sendFeedBack. The PresenterView sendFeedBack override dismisses this
 * controller and forwards an answer event to the target controller. Detach, back and dismiss all
 * cancel the animation, and each path except back also hides the pin.
 */
package taxi.tap30.passenger.ui.controller

import AUT.NZV_2

import OJE.HUI_2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import di.ControllerComponent

import butterknife.BindView
import butterknife.OnClick

import mapper.FavoriteIconMapper

import suggestion.DestinationSuggestionPresenter

import JRP.AOP_2

import domain.FeedbackType
import domain.LocationType
import domain.SmartLocation
import domain.SuggestionAnswer
import domain.SuggestionEvent

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import base.BaseController

import presentation.ControllerPresenter
import presentation.SuggestionAnsweredListener

import map.MapPresenter

import injection.ComponentBuilder
import javax.inject.Inject

import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.widget.DestinationSuggestionView

class DestinationSuggestionController : BaseController<ControllerComponent>(), DestinationSuggestionPresenter.PresenterView {

    /**
     * Throws if the controller has no application context yet.
     */
    override fun getComponentBuilder(): ComponentBuilder = ComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: ControllerComponent) {
        component.injectTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return super.onCreateView(inflater, container).apply {
            controllerPresenter.initialize(this@DestinationSuggestionController, viewState)
        }

    }

    override val layoutId = R.layout.controller_destination_suggestion
    /**
     * Must be non-null before the controller is attached or the back arrow is tapped, because
     * startProgressAnimation and onBackPress dereference it with !!.
     */
    var smartLocation: SmartLocation? = null
    internal var errorSnackBar: TopErrorSnackBar? = null
    private var progressAnimator: ValueAnimator? = null

    @Inject
    lateinit var destinationPresenter: DestinationSuggestionPresenter
    private var viewState: NZV_2<DestinationSuggestionPresenter>? = null

    private var controllerPresenter = ControllerPresenter()

    @BindView(R.id.destinationSuggestionView)
    lateinit var suggestionView: DestinationSuggestionView

    @BindView(R.id.left_material_progressbar)
    lateinit var leftProgressBar: MaterialProgressBar

    @BindView(R.id.right_material_progressbar)
    lateinit var rightProgressBar: MaterialProgressBar

    @Inject
    internal lateinit var mapPresenter: MapPresenter

    override fun onAttach(view: View) {
        super.onAttach(view)
        controllerPresenter.attachView(this)
        smartLocation?.let {
            // Posting defers the task until after the pending layout pass, so the
            // suggestionView.height passed to showPin reflects the laid-out view.
            suggestionView.post(ShowPinTask(it, this, view))
            suggestionView.setFeedbackListener(FeedbackHandler(it, this, view))
        }

        startProgressAnimation()
    }

    @OnClick(R.id.destinationBackImageView)
    fun onBackPress() {
        // Tapping the back arrow counts as a LATER answer for the current suggestion.
        destinationPresenter.sendFeedBack(smartLocation!!, FeedbackType.LATER)
    }

    /**
     * A function object handed to the suggestion view; each feedback type it receives is sent to
     * the presenter with the captured location.
     */
    private class FeedbackHandler(private val smartLocation: SmartLocation, private val controller: DestinationSuggestionController, view: View) : (FeedbackType) -> kotlin.Unit {
        override fun invoke(feedbackType: FeedbackType) {
            controller.destinationPresenter.sendFeedBack(smartLocation, feedbackType)
        }
    }

    private class ShowPinTask(private val smartLocation: SmartLocation, private val controller: DestinationSuggestionController, private val view: View) : Runnable {
        override fun run() {
            controller.suggestionView.fillView(smartLocation)

            controller.mapPresenter.showPin(controller.applicationContext!!.theme, view.context,
                    AOP_2(smartLocation.place.location.latitude, smartLocation.place.location.longitude),
                    controller.suggestionView.height,
                    FavoriteIconMapper.mapFavoriteIconToPinResource(smartLocation.iconId))

        }
    }

    private fun dismiss() {
        cancelProgressAnimation()
        mapPresenter.hidePin()
        popController(this)
    }

    private fun cancelProgressAnimation() {
        // Listeners are removed only while running, so end() does not fire AnimationListener;
        // end() is used rather than cancel(), so stopTimer is not called from here, while the
        // update listener still jumps the bars to 100.
        progressAnimator?.let { animator ->
            if (animator.isRunning)
                animator.removeAllListeners()
            animator.end()
        }

        progressAnimator = null
    }

    private fun startProgressAnimation() {
        rightProgressBar.setUseIntrinsicPadding(false)
        leftProgressBar.setUseIntrinsicPadding(false)
        // Rotating the right bar by 180 degrees makes it fill in the opposite direction from the
        // left bar.
        rightProgressBar.rotation = 180f
        // The presenter is told the suggestion is showing before the countdown begins.
        destinationPresenter.startShowing(smartLocation!!)

        // Runs linearly from 0 to 100 over 8000 ms, so progress rises by 1 about every 80 ms; at
        // 4000 ms both bars show 50.
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 8000L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                // The bars may not be bound while the animation is still running
                if (this@DestinationSuggestionController::leftProgressBar.isInitialized &&
                        this@DestinationSuggestionController::rightProgressBar.isInitialized) {
                    leftProgressBar.progress = progress
                    rightProgressBar.progress = progress
                }

            }
            // The listener keeps a reference to this animator so it can unregister itself.
            addListener(AnimationListener(this, this@DestinationSuggestionController))
        }
        progressAnimator?.start()
    }

    private class AnimationListener(private val animator: ValueAnimator, private val controller: DestinationSuggestionController) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
            // Do Nothing
        }

        /**
         * Unregistering on end and cancel keeps the listener from staying attached to a finished
         * animator.
         */
        override fun onAnimationEnd(animation: Animator) {
            animator.removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {
            animator.removeListener(this)
            // Only cancellation stops the presenter's timer; a normal end leaves it untouched.
            controller.destinationPresenter.stopTimer()
        }

        override fun onAnimationStart(animation: Animator) {
            // Do Nothing
        }
    }

    override fun handleBack(): Boolean {
        // Stops the countdown before the base class handles the back press.
        cancelProgressAnimation()
        return super.handleBack()
    }

    override fun onDestroy() {
        controllerPresenter.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        // Hides the pin and stops the countdown before the presenter detaches from this view.
        mapPresenter.hidePin()
        cancelProgressAnimation()

        controllerPresenter.detachView()
        super.onDetach(view)
    }

    override fun sendFeedBack(smartLocation: SmartLocation, type: FeedbackType) {
        // Dismisses first, so the pin is hidden and this controller is popped before the target is
        // notified.
        dismiss()

        targetController?.let {
            // Only a YES answer toggles the pin view, and only when the target is a
            // HomeController.
            if (type == FeedbackType.YES) {
                (it as? HomeController)?.mapPinView?.switchHidden()
            }
            // The answer carries the suggested location as a DESTINATION with the chosen type,
            // plus the original smartLocation.
            if (it is SuggestionAnsweredListener) {
                it.onSuggestionAnswered(
                        SuggestionEvent.AnswerEvent(
                                SuggestionAnswer(
                                        smartLocation.place.location,
                                        LocationType.DESTINATION,
                                        type),
                                smartLocation))
            }
        }
    }

    /**
     * The two bounds ensure any target set here also passes the SuggestionAnsweredListener check
     * in sendFeedBack.
     */
    fun <T> setTargetControllerByListener(target: T) where T : HUI_2, T : SuggestionAnsweredListener {
        targetController = target
    }

    /**
     * Returns the injected instance, so it can only be called after injection.
     */
    override fun createMapPresenter(): MapPresenter = mapPresenter
}

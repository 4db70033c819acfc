/*
 * Shows the ride rating screen: the presenter fills in the driver's name and the rating questions,
 * and the question view reports a submitted rate back through sendAnswer. The presenter then
 * drives loading, errors and the next screen. The arguments carry a deep-link bundle and an
 * optional initial rate. After rating, the deep bundle is handed to a rate-flavoured
 * PreRequestController, or else the app store rating screen is pushed.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import base.BaseController
import builders.RateRideComponentBuilder
import butterknife.BindView
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import components.RateRideComponent
import holder.ViewStateHolder
import lifecycle.LifecycleView
import lifecycle.ViewLifecycleBinder
import presentation.RateRidePresenter
import ratemodel.Answer
import ratemodel.Question
import rating.IconSelection
import rating.Rate
import statusbar.StatusBarStyler
import taxi.tap30.core.ui.FancyToolbar
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.widget.ratetrip.RateTripQuestionView

class RateRideController(args: Bundle) : BaseController<RateRideComponent>(args), RateRidePresenter.Screen,
    RateTripQuestionView.AnswerListener, FancyToolbar.CloseListener, LifecycleView {

    override var lockDrawer: Boolean = true

    companion object {
        const val RATE = "rate"

        /**
         * The rate is stored only when given; showRateTripQuestions reads it with a default of 0,
         * so create(rate = 4) preselects 4 and create() passes 0.
         */
        fun create(
            deepBundle: Bundle? = null,
            rate: Int? = null
        ): RateRideController =
            RateRideController(Bundle().apply {
                putBundle("deepBundle", deepBundle)
                if (rate != null) putInt(RATE, rate)
            })
    }

    override val layoutId: Int
        get() = R.layout.controller_rateride

    @BindView(R.id.ratetripquestionview_ratetripquestions)
    lateinit var rateTripQuestionView: RateTripQuestionView

    @BindView(R.id.fancytoolbar_rateride)
    lateinit var toolbar: FancyToolbar

    @BindView(R.id.framelayout_ratetripquestion_root)
    lateinit var rootLayout: FrameLayout

    @BindView(R.id.framelayout_rateride_progress)
    lateinit var progressLayout: FrameLayout

    lateinit var presenter: RateRidePresenter

    /**
     * Only the most recently shown snack bar is kept, so hideError and dispose dismiss that one.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    @JvmField
    var viewLifecycle: ViewLifecycleBinder = ViewLifecycleBinder()

    @JvmField
    var presenterFactory: ViewStateHolder<RateRidePresenter>? = null

    override fun injectDependencies(component: RateRideComponent) {
        component.injectTo(this)
    }

    /**
     * The !! throws a NullPointerException if applicationContext is null, so the builder must be
     * requested while the controller has a context.
     */
    override fun getComponentBuilder() = RateRideComponentBuilder(applicationContext!!)

    override fun onAttach(view: View) {
        super.onAttach(view)
        viewLifecycle.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        val view = super.onCreateView(inflater, container)
        viewLifecycle.initialize(this, presenterFactory)
        return view
    }

    override fun onDestroy() {
        viewLifecycle.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        viewLifecycle.detachView()
        super.onDetach(view)
    }

    override fun onViewCreated(view: View) {
        rateTripQuestionView.setListener(this)
        StatusBarStyler.zero(activity).lightStatusBarTint().dawn()
        toolbar.setCloseListener(this)
        super.onViewCreated(view)
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        // Hides the keyboard only when this controller is removed by a pop, not when it is pushed
        // or covered by another controller.
        if (changeType == ControllerChangeType.POP_EXIT)
            hideKeyboard()
        super.onChangeEnded(changeHandler, changeType)
    }

    /**
     * Unhooks the question view and the toolbar listener and dismisses any open error before the
     * base dispose runs.
     */
    override fun dispose() {
        rateTripQuestionView.dispose()
        toolbar.setCloseListener(null)
        errorSnackBar?.dismiss()
        super.dispose()
    }

    override fun showDriverName(fullName: String) {
        toolbar.setTitle(fullName)
    }

    override fun showRateTripQuestions(map: Map<Int, IconSelection<Question, List<Answer>>>) {
        rateTripQuestionView.setValues(map, args.getInt(RATE, 0))
    }

    /**
     * Replaces the deep bundle that showHomePage later forwards.
     */
    fun updateDeepBundle(bundle: Bundle) {
        args.putBundle("deepBundle", bundle)
    }

    override fun onCloseClicked() {
        popCurrentController()
    }

    override fun sendAnswer(rate: Rate<Int, Answer, String>) {
        // The keyboard is hidden before the presenter handles the rate, which may show loading or
        // an error.
        hideKeyboard()
        presenter.onSendAnswerClicked(rate)
    }

    override fun showLoading() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressLayout.visibility = View.GONE
    }

    override fun showError(error: String) {
        errorSnackBar = TopErrorSnackBar.make(rootLayout, error, true)
        errorSnackBar?.show()
    }

    override fun hideError() {
        errorSnackBar?.dismiss()
    }

    override fun showHomePage() {
        // createForRate sets the rate flag and clears the splash flag, so the new controller's
        // navigateToHome installs the rate home variant with this deep bundle.
        forcePushController(PreRequestController.createForRate(args.getBundle("deepBundle")))
    }

    override fun showAppStoreRatingPage() {
        forcePushController(AppStoreRatingController())
    }
}

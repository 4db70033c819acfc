/*
 * Shows the list of FAQ categories and questions for reporting a problem with a ride, and opens a
 * subcategory or question screen when one is tapped. Every screen it opens gets this controller's
 * ride id. It implements the presenter's view interface. showFaq fills the adapter and sets up the
 * toolbar, showLoading and hideLoading toggle the progress bar, and one error snackbar is kept at
 * a time. The lifecycle helper is called in view lifecycle order: initialize in onCreateView,
 * attachView in onAttach, detachView in onDetach and destroy in onDestroy.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.main.passenger.di.builder.RideReportComponentBuilder
import app.main.passenger.di.component.ticket.RideReportComponent
import app.main.passenger.inject.ComponentBuilder
import app.main.passenger.presenter.RideReportPresenter
import app.main.passenger.ui.RideTicketNavigation
import app.main.passenger.ui.adapter.FaqAdapter
import app.main.passenger.ui.controller.BaseController2
import app.main.passenger.ui.controller.pushController
import app.main.passenger.ui.lifecycle.ControllerLifecycleHelper
import app.main.passenger.util.setUpAsLinear
import butterknife.BindView
import javax.inject.Inject
import taxi.tap30.core.ui.FancyToolbar
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.FaqTree
import taxi.tap30.passenger.viewmodel.FaqQuestionViewModel
import taxi.tap30.passenger.viewmodel.FaqSubCategoryViewModel

/**
 * Implements RideTicketNavigation so a screen that finishes a ticket can find this controller in
 * the router's back stack and remove it through popControllerForTicket.
 */
class RideReportTicketController(bundle: Bundle?) : BaseController2<RideReportComponent>(bundle),
    RideReportPresenter.RideReportView, RideTicketNavigation {

    /**
     * Stays -1 unless the Int constructor is used; the id is also written to the bundle and read
     * back from it when the controller is recreated.
     */
    private var rideId: Int = bundle?.getInt("ride_id", -1) ?: -1

    // required args constructor
    constructor(rideId: Int) : this(Bundle().apply { putInt("ride_id", rideId) }) {
        // The primary constructor's initializer already read this same value from the bundle built
        // just above, so this assignment leaves rideId unchanged.
        this.rideId = rideId
    }

    @BindView(R.id.fancyToolbar)
    lateinit var fancyToolbar: FancyToolbar

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.rootLayout)
    lateinit var rootLayout: ViewGroup

    /**
     * Null until onViewCreated runs; showFaq uses a safe call, so categories delivered before then
     * are dropped.
     */
    private var categoryAdapter: FaqAdapter? = null

    override fun getLayoutId(): Int = R.layout.controller_faq_sub_category

    /**
     * The !! throws if the controller has no application context when the component builder is
     * requested.
     */
    override fun getComponentBuilder(): ComponentBuilder<RideReportComponent, *> =
        RideReportComponentBuilder(applicationContext!!)

    /**
     * Passed to lifecycleHelper.initialize in onCreateView, together with this controller.
     */
    @JvmField
    @Inject
    var presenterProvider: m.a.a<RideReportPresenter>? = null

    private val lifecycleHelper = ControllerLifecycleHelper()

    @Inject
    lateinit var presenter: RideReportPresenter

    override fun injectDependencies(component: RideReportComponent) {
        component.injectTo(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The first lambda handles a tapped category and the second a tapped question; each pushes
        // a new controller whose bundle is built from the tapped item.
        categoryAdapter = FaqAdapter(applicationContext!!, { category ->

            pushController(FaqSubcategoryController(Bundle().also {
                it.putParcelable(
                    "ARG_FAQ_SUBCATEGORY", FaqSubCategoryViewModel(
                        title = category.title,
                        guide = category.guide,
                        questions = category.questions.map { question -> FaqQuestionViewModel(question.id, question.title, question.guide, question.ticketable, question.rideOptionality) }
                    )
                )
                // Pushed screens get the ride id under "ride_id" as an Int, which is -1 when this
                // controller's bundle holds no ride id.
                it.putInt("ride_id", this.rideId)
            }), i.f.a.j.d(false), i.f.a.j.d(false))

        }, { question ->

            pushController(FaqQuestionController(Bundle().also {
                it.putParcelable(
                    "ARG_FAQ_QUESTION",
                    FaqQuestionViewModel(question.id, question.title, question.guide, question.ticketable, question.rideOptionality)
                )
                it.putInt("ride_id", this.rideId)
            }), i.f.a.j.d(false), i.f.a.j.d(false))

        })
        // The !! cannot fail here because the adapter was assigned just above.
        recyclerView.setUpAsLinear(adapter = categoryAdapter!!)

    }

    override fun showFaq(tree: FaqTree) {
        // The toolbar's close action and title are set only when a FAQ tree arrives, not when the
        // view is created.
        fancyToolbar.setCloseListener(object : FancyToolbar.CloseListener {
            override fun onCloseClicked() {
                popCurrentController()
            }
        })
        fancyToolbar.title = getString(R.string.text_choose_problem)
        categoryAdapter?.updateWithCategories(tree.categories)
    }

    override fun popControllerForTicket() {
        router.popController(this)
    }

    private var errorSnackBar: TopErrorSnackBar? = null
    override fun showErrorMessage(message: String) {
        // The previous snackbar is dismissed before a new one is made, so repeated errors do not
        // stack on the screen.
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(rootLayout, message, true)
        errorSnackBar?.show()
    }

    override fun hideErrorMessage() {
        // The reference is kept after dismissal; showErrorMessage dismisses it again before
        // replacing it.
        errorSnackBar?.dismiss()
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return super.onCreateView(inflater, container).also {

            // Runs after super has created the view, so the helper is initialized before onAttach
            // calls attachView.
            lifecycleHelper.initialize(this, presenterProvider)
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleHelper.attachView(this)
    }

    override fun onDetach(view: View) {
        // The view is detached from the helper before super.onDetach, the reverse of the order in
        // onAttach.
        lifecycleHelper.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        lifecycleHelper.destroy(this)
        super.onDestroy()
    }

}

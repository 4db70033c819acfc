package taxi.tap30.passenger.ui.controller

import AUT.NZV_2
import adapters.DestinationsCallbacks
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseController
import base.pushController
import builders.InRideDestinationsComponentBuilder
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import common.MvpBinder
import components.InRideDestinationsComponent
import extensions.setUpAsLinear
import injection.ComponentBuilder
import javax.inject.Inject
import models.DestinationViewModel
import presentation.InRideDestinationsPresenter
import statusbar.StatusBarStyler
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.animation.transition.AddDestTransition

/**
 * Lists the destinations of the current ride. Tapping a row opens search for that stop, and the
 * add button opens search for a new stop.
 */
class InRideDestinationsController : BaseController<InRideDestinationsComponent?>(), InRideDestinationsPresenter.View {
    private val mvpBinder: MvpBinder = MvpBinder()

    @BindView(R.id.recyclerview_inridedestinations)
    internal lateinit var recyclerView: RecyclerView

    private lateinit var adapter: DestinationsCallbacks

    override fun getComponentBuilder(): ComponentBuilder<InRideDestinationsComponent, *> {
        // Throws if the controller has no application context yet.
        return InRideDestinationsComponentBuilder(applicationContext!!)
    }

    override fun injectDependencies(component: InRideDestinationsComponent) {
        component.injectTo(this)
    }

    override val layoutId: Int = R.layout.controller_in_ride_destinations

    private var presenterFactory: NZV_2<InRideDestinationsPresenter>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)

        // Runs after super has inflated the view and before onAttach, which relies on the binder
        // being set up.
        mvpBinder.initialize(this, presenterFactory)
        return view
    }

    @Inject
    lateinit var presenter: InRideDestinationsPresenter

    override fun onViewCreated(containerView: View) {
        // The status bar is styled before super.onViewCreated runs.
        StatusBarStyler.zero(activity).darkStatusBarTint().dawn()

        super.onViewCreated(containerView)

        // The adapter is created here, before onAttach loads the list, so showDestinations always
        // finds it assigned.
        setupRecyclerView()
    }

    override fun onDestroy() {
        mvpBinder.destroy(this)
        super.onDestroy()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The view is attached before loading so the presenter's result can reach
        // showDestinations.
        mvpBinder.attachView(this)
        presenter.loadDestinationList()

    }

    override fun onDetach(view: View) {
        mvpBinder.detachView()
        super.onDetach(view)
    }

    fun setupRecyclerView() {
        adapter = DestinationsCallbacks(object : DestinationsCallbacks.DestinationClickListener {
            override fun onItemClicked(startPosition: Int, endPosition: Int) {
                // A gap wider than one position picks the variant with removal. Start 1 and end 3
                // give 2, so it uses createSearchTrimLabelWithRemove(1); start 1 and end 2 use
                // createSearchTrimLabel(1).
                if (endPosition - startPosition > 1) {
                    this@InRideDestinationsController.pushController(
                            SearchController.createSearchTrimLabelWithRemove(startPosition),
                            AddDestTransition(),
                            AddDestTransition()
                    )
                } else {
                    this@InRideDestinationsController.pushController(
                            SearchController.createSearchTrimLabel(startPosition),
                            AddDestTransition(),
                            AddDestTransition()
                    )
                }
            }
        })

        recyclerView.adapter = adapter
        recyclerView.setUpAsLinear(adapter = adapter)

    }

    override fun showDestinations(inRideDestinationsViewModelList: List<DestinationViewModel>) {
        // Replaces the whole list rather than merging it.
        adapter.viewModelList = inRideDestinationsViewModelList
    }

    @OnClick(R.id.button_inridedestinations_addanother)
    fun addNewDestination() {
        pushController(SearchController.createSearchAddDestination(), AddDestTransition(), AddDestTransition())
    }

    override fun navigateToRateScreen() {
        // Bundle.getBundle returns null when "deepBundle" is absent from args.
        forcePushController(RateRideInfoController.create(args.getBundle("deepBundle")), VerticalChangeHandler(), VerticalChangeHandler())
    }

    @OnClick(R.id.close_toolbar)
    fun closeToolbarClicked() {
        popCurrentController()
    }

}

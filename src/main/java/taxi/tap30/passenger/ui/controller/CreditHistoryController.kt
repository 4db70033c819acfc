/*
 * Shows the user's credit history as a paged list with a progress bar and a toolbar whose back
 * button pops this controller. Lifecycle callbacks drive an MvpDelegate: onCreateView initializes
 * it, onAttach attaches this view, onDetach detaches it and onDestroy destroys it.
 * setupRecyclerView, run from onViewCreated, creates the adapter and an EndlessScrollListener that
 * asks the presenter for more items; onAttach then hands that listener to the presenter. Results
 * arrive through showCreditHistory, which passes the list to the adapter.
 */
package taxi.tap30.passenger.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import mvp.provider.PresenterProvider
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import common.app.core.di.builder.CreditHistoryComponentBuilder
import common.app.core.di.component.feature.CreditHistoryComponent
import common.app.core.ext.setUpAsLinear
import common.app.core.presenter.CreditHistoryPresenter
import common.app.core.ui.adapter.CreditHistoryAdapter
import common.app.core.ui.controller.BaseController2
import common.app.core.ui.mvp.MvpDelegate
import common.app.core.scroll.EndlessScrollListener
import common.app.core.inject.ComponentBuilder
import common.app.core.model.CreditHistory
import taxi.tap30.passenger.R

/**
 * Class [CreditHistoryController] represents a controller for user credit history screen.
 * this controller shows user credit history
 */

class CreditHistoryController : BaseController2<CreditHistoryComponent>(), CreditHistoryPresenter.CreditHistoryView {

    override fun getComponentBuilder(): ComponentBuilder<CreditHistoryComponent, *> {
        // The !! throws a NullPointerException if no application context is available when the
        // component builder is requested.
        return CreditHistoryComponentBuilder(applicationContext!!)
    }

    internal lateinit var creditHistoryPresenter: CreditHistoryPresenter

    @BindView(R.id.creditHistoryToolbar)
    internal lateinit var fancyToolbar: Toolbar

    @BindView(R.id.progressBar)
    internal lateinit var progressBar: MaterialProgressBar

    @BindView(R.id.recyclerCreditHistory)
    internal lateinit var recyclerView: RecyclerView

    private lateinit var adapter: CreditHistoryAdapter

    private lateinit var loadManager: EndlessScrollListener

    override val layoutId: Int
        get() = R.layout.controller_credit_history

    override var mustRevertStatusBarState: Boolean = false

    override fun showCreditHistory(creditHistoryViewModelList: List<CreditHistory>?) {
        adapter.setCreditHistoryViewModelList(creditHistoryViewModelList)
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // INVISIBLE hides the bar but keeps its layout space, unlike GONE.
        progressBar.visibility = View.INVISIBLE
    }

    override fun showError() {
    }

    fun setupRecyclerView() {
        adapter = CreditHistoryAdapter()
        recyclerView.adapter = adapter
        recyclerView.setUpAsLinear(adapter = adapter)

        // The cast needs the recycler's layout manager to be a LinearLayoutManager; if it is null
        // or another type, the cast throws.
        loadManager = EndlessScrollListener(recyclerView.layoutManager as LinearLayoutManager, object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                creditHistoryPresenter.loadMore()
            }
        })
        recyclerView.addOnScrollListener(loadManager)
    }

    private val mvpDelegate = MvpDelegate<CreditHistoryPresenter, CreditHistoryPresenter.CreditHistoryView>()

    override fun onAttach(view: View) {
        super.onAttach(view)

        mvpDelegate.attachView(this)
        // loadManager is lateinit and only setupRecyclerView assigns it, so setupRecyclerView must
        // have run before onAttach or this line throws.
        creditHistoryPresenter.loadManagerConfigured(loadManager)
        fancyToolbar.setNavigationOnClickListener {
            this.popCurrentController()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupRecyclerView()
    }

    private var presenterProvider: PresenterProvider<CreditHistoryPresenter>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val toReturn = super.onCreateView(inflater, container)
        // The delegate is initialized only after super.onCreateView has built the view.
        mvpDelegate.initialize(this, presenterProvider)
        return toReturn
    }

    override fun onDestroy() {
        // The delegate is torn down before super.onDestroy, and onDetach detaches it before
        // super.onDetach. This reverses onAttach, where super runs first.
        mvpDelegate.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        mvpDelegate.detachView()
        super.onDetach(view)
    }

    override fun injectDependencies(component: CreditHistoryComponent) {
        // Passes this controller to the component to fill its members; creditHistoryPresenter has
        // no other assignment in this class.
        component.injectTo(this)
    }
}

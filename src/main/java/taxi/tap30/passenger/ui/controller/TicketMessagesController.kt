/*
 * Shows the user's support tickets in a paged list, with an empty-state view, a loading bar and a
 * top error snackbar. Tapping a row pushes a TicketMessageDetailsController for that ticket's id
 * and marks the row seen. Scrolling to the end of the list asks the presenter for more tickets. As
 * on the details screen, the viewDelegate is initialized in onCreateView, attached and detached
 * with the view, and destroyed in onDestroy.
 */
package taxi.tap30.passenger.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import i.f.a.j.d
import m.a.a
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.dependency.ComponentBuilder
import taxi.tap30.passenger.extension.hasReachedTheEnd
import taxi.tap30.passenger.extension.setUpAsLinear
import taxi.tap30.passenger.injection.builder.TicketMessagesComponentBuilder
import taxi.tap30.passenger.injection.component.ticket.TicketMessagesComponent
import taxi.tap30.passenger.presenter.TicketMessagesPresenter
import taxi.tap30.passenger.ui.base.BaseController2
import taxi.tap30.passenger.ui.base.pushController
import taxi.tap30.passenger.ui.delegate.TicketMessagesPresenterDelegate
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.ui.adapter.TicketMessagesAdapter

class TicketMessagesController : BaseController2<TicketMessagesComponent>(), TicketMessagesPresenter.TicketsView {
    override var mustRevertStatusBarState: Boolean = false

    /**
     * Null until onViewCreated; showTickets uses safe calls, so a list that arrives earlier is not
     * shown.
     */
    private var ticketsAdapter: TicketMessagesAdapter? = null

    /**
     * The scroll listener calls this directly, so injection must have happened before the first
     * scroll event.
     */
    lateinit var presenter: TicketMessagesPresenter

    private var viewDelegate = TicketMessagesPresenterDelegate()
    private var presenterProvider: a<TicketMessagesPresenter>? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.root_layout)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.progress_bar)
    lateinit var progressbar: MaterialProgressBar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.ticket_messages_empty)
    lateinit var ticketMessagesEmpty: View

    /**
     * Holds the most recent snackbar so it can be dismissed before a new one is shown or when
     * errors are hidden.
     */
    private var errorSnackBar: TopErrorSnackBar? = null


    override fun getLayoutId() = R.layout.controller_help_all

    override fun getComponentBuilder(): ComponentBuilder<TicketMessagesComponent, *> = TicketMessagesComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: TicketMessagesComponent) {
        component.injectTo(this)
    }

    override fun showLoading() {
        progressbar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressbar.visibility = View.GONE
    }

    override fun showTickets(tickets: List<Ticket>) {
        ticketsAdapter?.updateAdapter(tickets)

        // The empty-state view is shown only while the adapter holds no tickets; the adapter has already been given the list.
        if (ticketsAdapter?.itemCount == 0) {
            ticketMessagesEmpty.visibility = View.VISIBLE
        } else {
            // This branch also runs when ticketsAdapter is null, because a null itemCount does not
            // equal 0, so the empty view is hidden.
            ticketMessagesEmpty.visibility = View.GONE
        }

    }

    override fun showErrorMessage(errorMessage: String) {
        // The previous snackbar is dismissed before the reference is replaced, so only one stays
        // visible.
        errorSnackBar?.dismiss()

        errorSnackBar = TopErrorSnackBar.make(rootLayout, errorMessage, true)

        errorSnackBar?.show()
    }

    override fun hideErrorMessage() {
        errorSnackBar?.dismiss()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        toolbar.setNavigationOnClickListener { popCurrentController() }

        // The adapter passes the tapped ticket's id, which opens the details screen, and its row
        // position, which is then marked seen.
        ticketsAdapter = TicketMessagesAdapter {id, position ->
            pushController(TicketMessageDetailsController.createTicketDetailsController(id),
                d(false),
                d(false)
            )

            // The position comes from the click callback, so the seen mark is applied to the row
            // that was tapped.
            ticketsAdapter?.seen(position)
        }

        setUpAsLinear(recyclerView, adapter = ticketsAdapter!!)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast requires the layout manager installed by setUpAsLinear to be a
                // LinearLayoutManager; any other type throws ClassCastException.
                val lm = recyclerView.layoutManager as LinearLayoutManager

                // Load the next page once the list is scrolled to its end
                if (hasReachedTheEnd(lm, recyclerView)) {
                    // onScrolled can fire many times while the end stays in view, so getTickets
                    // may be called repeatedly; this listener does not filter those repeats.
                    presenter.getTickets()
                }
            }

        })
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Attach runs after super and detach runs before super, so the presenter sees the view
        // only while it is attached.
        viewDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        viewDelegate.detachView()
        super.onDetach(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // Runs after the base class has built the view, so the delegate is initialized once for
        // each new view.
        viewDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun dispose() {
        super.dispose()
    }

    override fun onDestroy() {
        // The delegate is destroyed before super.onDestroy runs.
        viewDelegate.destroy(this)
        super.onDestroy()
    }
}

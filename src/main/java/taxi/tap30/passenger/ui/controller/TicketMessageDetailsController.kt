/*
 * Shows one support ticket: its title, its creation date and a list of its comments, with a
 * progress bar and a top error snackbar. The ticket id travels in the controller's bundle, written
 * by createTicketDetailsController and read back by getTicketId. The viewDelegate ties the
 * presenter to the controller lifecycle: it is initialized in onCreateView, attached and detached
 * with the view, and destroyed in onDestroy. Presenter results reach the screen through the
 * TicketDetailsView methods.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import m.a.a
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.dependency.ComponentBuilder
import taxi.tap30.passenger.extension.setUpAsLinear
import taxi.tap30.passenger.extension.toLocaleFormat
import taxi.tap30.passenger.injection.builder.TicketMessageDetailsComponentBuilder
import taxi.tap30.passenger.injection.component.ticket.TicketMessageDetailsComponent
import taxi.tap30.passenger.presenter.TicketMessageDetailsPresenter
import taxi.tap30.passenger.ui.base.BaseController2
import taxi.tap30.passenger.ui.delegate.TicketMessageDetailsPresenterDelegate
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.ui.adapter.TicketCommentsAdapter

class TicketMessageDetailsController(bundle: Bundle) : BaseController2<TicketMessageDetailsComponent>(bundle), TicketMessageDetailsPresenter.TicketDetailsView {

    companion object {
        /**
         * The "ticket_id" key must match the one getTicketId reads; a bundle without it makes
         * getTicketId throw through its !! assertion.
         */
        fun createTicketDetailsController(ticketId: String) = TicketMessageDetailsController(Bundle().apply {
            putString("ticket_id", ticketId)
        })
    }

    override var mustRevertStatusBarState: Boolean = false
    lateinit var presenter: TicketMessageDetailsPresenter

    /**
     * One delegate per controller instance, so it is reused each time the view is recreated.
     */
    private var viewDelegate = TicketMessageDetailsPresenterDelegate()
    private var presenterProvider: a<TicketMessageDetailsPresenter>? = null
    /**
     * Null until onViewCreated, so showTicket calls arriving before then update only the text
     * views.
     */
    private var commentsAdapter: TicketCommentsAdapter? = null

    @BindView(R.id.ticket_details_title_text_view)
    lateinit var ticketDetailsTitleTextView: TextView
    @BindView(R.id.ticket_details_date_text_view)
    lateinit var ticketDetailsDateTextView: TextView

    @BindView(R.id.root_layout_ticket_details)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.ticket_details_comment_recycler_view)
    lateinit var ticketDetailsCommentRecyclerView: RecyclerView

    @BindView(R.id.toolbar_ticket_details)
    lateinit var toolbar: Toolbar

    @BindView(R.id.progress_bar_ticket_details)
    lateinit var progressbar: MaterialProgressBar

    /**
     * Keeps the most recent snackbar so the next error or hideErrorMessage can dismiss it, so at
     * most one is shown at a time.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    override fun getLayoutId(): Int = R.layout.controller_help_comments

    /**
     * Asserts applicationContext is non-null when the component is built.
     */
    override fun getComponentBuilder(): ComponentBuilder<TicketMessageDetailsComponent, *> = TicketMessageDetailsComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: TicketMessageDetailsComponent) {
        component.injectTo(this)
    }

    override fun getTicketId(): String = args.getString("ticket_id")!!

    override fun showErrorMessage(errorMessage: String) {
        // The old snackbar is dismissed before its reference is overwritten; otherwise it would
        // stay on screen with nothing left to dismiss it.
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(rootLayout, errorMessage, true)
        errorSnackBar?.show()
    }

    override fun hideErrorMessage() {
        errorSnackBar?.dismiss()
    }

    override fun showLoading() {
        progressbar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressbar.visibility = View.GONE
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The listener captures this controller and is cleared in onDestroyView.
        toolbar.setNavigationOnClickListener { popController(this) }

        commentsAdapter = TicketCommentsAdapter()
        // The !! cannot fail here because the adapter was assigned on the line above.
        setUpAsLinear(ticketDetailsCommentRecyclerView, adapter = commentsAdapter!!)
    }

    override fun showTicket(ticket: Ticket) {
        // The adapter gets the ticket body and creation time along with the comments, so the list
        // can show the body as well as the replies.
        commentsAdapter?.updateAdapter(ticket.comments, ticket.body, ticket.createdAt)
        ticketDetailsTitleTextView.text = ticket.title
        // The date is formatted with the text view's own context.
        ticketDetailsDateTextView.text = ticket.createdAt.toLocaleFormat(ticketDetailsDateTextView.context)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Attach runs after super and detach runs before super, so the presenter holds the view
        // only while it is attached.
        viewDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        viewDelegate.detachView()
        super.onDetach(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // Runs after super.onCreateView has built the view, so the delegate is initialized again
        // for every new view.
        viewDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun onDestroyView(view: View) {
        toolbar.setNavigationOnClickListener(null)
        super.onDestroyView(view)
    }

    override fun onDestroy() {
        // The delegate is torn down before the controller's own destroy logic runs.
        viewDelegate.destroy(this)
        super.onDestroy()
    }

}

/*
 * Lets the user write and send a support ticket about one FAQ question, optionally tied to a ride,
 * with a title and an optional ride date shown above the text field. createNewTicket packs the
 * ride id, question id, title and date into the bundle; onViewCreated and onSubmitClicked read
 * them back. Submitting builds a NewTicket from the question id, ride id and typed text and passes
 * it to the presenter. The presenter reaches the screen through showLoading/hideLoading,
 * showErrorMessage and showSuccess. On success, every RideTicketNavigation controller in the back
 * stack is popped, the support screen is pushed and this controller is popped.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.main.core.keyboard.KeyboardListener
import app.main.passenger.di.builder.SendTicketComponentBuilder
import app.main.passenger.di.component.ticket.SendTicketComponent
import app.main.passenger.inject.ComponentBuilder
import app.main.passenger.presenter.SendTicketPresenter
import app.main.passenger.transition.changehandler.DefaultChangeHandler
import app.main.passenger.ui.RideTicketNavigation
import app.main.passenger.ui.controller.BaseController2
import app.main.passenger.ui.controller.pushController
import app.main.passenger.ui.lifecycle.SendTicketLifecycleHelper
import app.main.passenger.util.toLocaleFormat
import butterknife.BindView
import butterknife.OnClick
import javax.inject.Inject
import r.e.a.g_2
import taxi.tap30.core.ui.LockableScrollView
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.NewTicket

//todo refactor
class SendTicketController(bundle: Bundle?) : BaseController2<SendTicketComponent>(bundle),
    SendTicketPresenter.SendTicketView {

    companion object {
        /**
         * questionId is the only argument that cannot be null; onSubmitClicked reads it with !!. A
         * null ticketDate hides the date line in onViewCreated.
         */
        fun createNewTicket(rideId: String?, questionId: String, ticketTitle: String?, ticketDate: g_2? ): SendTicketController{
            val bundle = Bundle()
            bundle.putString( "ride_id", rideId )
            bundle.putString( "question_id", questionId )
            bundle.putString( "title", ticketTitle )
            // Stored as a Serializable and read back with a safe cast in onViewCreated.
            bundle.putSerializable( "date", ticketDate )
            return SendTicketController( bundle )
        }
    }


    override fun getLayoutId(): Int = R.layout.controller_send_ticket

    override fun getComponentBuilder(): ComponentBuilder<SendTicketComponent, *> =
        SendTicketComponentBuilder(applicationContext!!)

    @JvmField
    @Inject
    var presenterProvider: m.a.a<SendTicketPresenter>? = null
    private val lifecycleHelper = SendTicketLifecycleHelper()

    @Inject
    lateinit var presenter: SendTicketPresenter

    override fun injectDependencies(component: SendTicketComponent) {
        component.injectTo(this)
    }

    /**
     * Releases the submit button and the keyboard listener before the base controller disposes.
     */
    override fun dispose() {
        submitButton.dispose()
        keyboardListener.dispose()
        super.dispose()
    }

    @BindView(R.id.dateTextView)
    lateinit var dateTextView: TextView

    @BindView(R.id.editText)
    lateinit var editText: EditText

    @BindView(R.id.fancyToolbar)
    lateinit var fancyToolbar: Toolbar

    @BindView(R.id.progressLayout)
    lateinit var progressLayout: FrameLayout

    @BindView(R.id.rootLayout)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.scrollView)
    lateinit var scrollView: LockableScrollView

    @BindView(R.id.submitButton)
    lateinit var submitButton: SmartButton

    @BindView(R.id.titleTextView)
    lateinit var titleTextView: TextView

    private val keyboardListener = KeyboardListener()

    override var mustRevertStatusBarState: Boolean = false

    @OnClick(R.id.submitButton)
    fun onSubmitClicked() {
        // The ride id may be null for a ticket not tied to a ride. The text is sent exactly as
        // typed, with no trimming.
        presenter.createTicket(
            NewTicket(
                args.getString( "question_id" )!!,
                args.getString( "ride_id" ),
                editText.text.toString()
            )
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        submitButton.enableDetectorListener(editText)

        titleTextView.text = args.getString("title")
        if (args.getSerializable("date") != null) {
            // If the stored date is not a g_2, the safe cast gives null instead of throwing, and
            // null is passed as the format argument.
            dateTextView.text = dateTextView.context.getString(
                R.string.text_ticket_send_ride_date, args.getSerializable("date")
                    ?.let { (it as? g_2)?.toLocaleFormat(view.context) }
            )
        } else {
            dateTextView.visibility = View.GONE
        }

        fancyToolbar.setNavigationOnClickListener {
            popController(this)
        }
        // view.context is cast to Activity, which throws if the view's context is of another kind.
        keyboardListener.listenToKeyBoard(scrollView, view.context as Activity, object : KeyboardListener.KeyboardCallback {
            override fun isKeyBoardOpen(isOpen: Boolean) {
                if (isOpen) {
                    // The scroll is posted so it runs after the layout has changed for the
                    // keyboard; otherwise fullScroll would use the old height.
                    scrollView.post {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                }
            }
        })
    }

    private var errorSnackBar: TopErrorSnackBar? = null
    override fun showErrorMessage(message: String) {
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(rootLayout, message, false)
        errorSnackBar?.show()
    }

    override fun hideLoading() {
        progressLayout.visibility = View.GONE
    }

    override fun showLoading() {
        progressLayout.visibility = View.VISIBLE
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
        lifecycleHelper.attachView( this )
    }

    override fun onDetach(view: View) {
        // The view is detached from the helper before super.onDetach, the reverse of the order in
        // onAttach.
        lifecycleHelper.detachView()
        super.onDetach(view)
    }

    override fun showSuccess() {
        // toList collects the matching controllers before any is popped, so popping does not
        // change the lazy sequence while it is being walked.
        router.backstack.asSequence()
            .map { it.controller() }
            .filterIsInstance<RideTicketNavigation>()
            .toList()
            .forEach {
                it.popControllerForTicket()
            }


        // The support screen is pushed before this controller is popped, so this controller is not
        // left beneath the new screen.
        pushController(
            SupportAndTicketingController.createSupportAndTicketingController(true),
            DefaultChangeHandler(), DefaultChangeHandler()
        )
        popController(this)
    }

    override fun onDestroy() {
        // The helper is destroyed before the base controller's own destruction runs.
        lifecycleHelper.destroy( this )
        super.onDestroy()
    }

    override fun onDestroyView(view: View) {
        // The keyboard and any error snackbar are cleared while the view still exists, before
        // super tears the view down.
        hideKeyboard()
        errorSnackBar?.dismiss()
        super.onDestroyView(view)
    }
}

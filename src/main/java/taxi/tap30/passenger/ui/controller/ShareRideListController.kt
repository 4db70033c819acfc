package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import dd.PresenterFactory
import dj.ShareRideListComponent
import h3.ChangeHandler
import hk.toLocaleDigits
import hk.setUpAsLinear
import `in`.ShareRideListPresenter
import aj.ShareRideListComponentBuilder
import ac.RxSchedulers
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.ui.adapter.ShareRideReminderAdapter
import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingController.Event.Operation
import wn.BaseController
import wn.pushController
import xn.PresenterBinder
import zh.ComponentBuilder

class ShareRideListController : BaseController<ShareRideListComponent>(), ShareRideListPresenter.View {

    companion object {

        /**
         * Matched in onActivityResult to recognise the contact-picker result.
         */
        private const val RESULT_PICK_CONTACT = 312312
    }

    lateinit var presenter: ShareRideListPresenter

    override val componentBuilder: ComponentBuilder<ShareRideListComponent, *>
        get() = ShareRideListComponentBuilder(applicationContext!!)

    private var shareRideAdapter: ShareRideReminderAdapter? = null

    override val layoutId: Int
        get() = R.layout.controller_shareridelist

    @BindView(R.id.layout_shareridelist_root)
    lateinit var rootLayout: LinearLayout

    @BindView(R.id.fancytoolbar_shareridelist)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerview_shareridelist)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.button_shareridelist)
    lateinit var button: SmartButton

    @BindView(R.id.textview_shareridelist_hint)
    lateinit var hintTextView: TextView


    private val presenterBinder = PresenterBinder<ShareRideListController>()

    var presenterFactory: PresenterFactory<ShareRideListPresenter>? = null

    var errorSnackBar: TopErrorSnackBar? = null
    override fun injectDependencies(component: ShareRideListComponent) {
        component.injectTo(this)
    }

    override fun onViewCreated(view: android.view.View) {
        super.onViewCreated(view)
        toolbar.setNavigationOnClickListener { view -> router.popController(this) }
        button.enableMode(SmartButton.Mode.Primary)
        shareRideAdapter = ShareRideReminderAdapter { clickedItem ->
            clickedItem.id?.let {
                editReminder(clickedItem.name, clickedItem.number, it.toInt(), clickedItem.alwaysRemind)
            }
        }
        recyclerView.setUpAsLinear(adapter = shareRideAdapter!!)
    }

    @OnClick(R.id.button_shareridelist)
    fun onClicked() {
        val uri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, uri)
        // Restricting the picker to phone rows makes the returned URI a phone data row, which
        // carries the NUMBER column queried below.
        intent.type = "vnd.android.cursor.dir/phone_v2"
        startActivityForResult(intent, RESULT_PICK_CONTACT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == RESULT_PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    val contactUri = intent.data
                    if (contactUri != null) {
                        // Column order matters: number is read from index 0 and display name from
                        // index 1 below.
                        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
                        val cursor = activity?.contentResolver?.query(contactUri, projection, null, null, null)
                        cursor?.moveToFirst()
                        val number = cursor?.getString(cursor.getColumnIndex(projection[0]))
                        val name = cursor?.getString(cursor.getColumnIndex(projection[1]))
                        cursor?.close()
                        // A reminder is offered only when both name and number were read;
                        // otherwise the pick is dropped silently.
                        if (name != null && number != null) {
                            addReminder(name, number, false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): android.view.View {
        val view = super.onCreateView(inflater, container)
        // The presenter is bound only after the view is inflated, so the bound views exist before
        // it is used.
        presenterBinder.initialize(this, presenterFactory)
        return view
    }

    override fun onDestroy() {
        // The presenter is released before the base teardown.
        presenterBinder.destroy(this)
        super.onDestroy()
    }


    override fun onAttach(view: android.view.View) {
        super.onAttach(view)
        presenterBinder.attachView(this)
    }


    override fun onDetach(view: android.view.View) {
        // The presenter is detached before the base detach runs, so it stops calling view methods
        // first.
        presenterBinder.detachView()
        super.onDetach(view)
    }


    override var mustRevertStatusBarState: Boolean = false


    override fun showNumberIsNotValid() {
        val context = applicationContext
        if (context != null) {
            // Any previous error is dismissed first so at most one error bar is shown.
            errorSnackBar?.dismiss()
            errorSnackBar = TopErrorSnackBar.make(rootLayout, context.getString(R.string.number_is_not_valid), true)
            errorSnackBar?.show()
        }
    }

    override fun showNumberDoesExistInList() {
        val context = applicationContext
        if (context != null) {
            errorSnackBar?.dismiss()
            errorSnackBar = TopErrorSnackBar.make(rootLayout, context.getString(R.string.shareridereminder_exist), true)
            errorSnackBar?.show()
        }
    }

    override fun showShareRideReminderList(list: List<ShareRideReminder>) {
        shareRideAdapter?.updateAdapter(list)
        // The list holds at most 5 reminders. At 5 or more the add button is hidden and the hint
        // says the list is full; otherwise the hint shows the free slots, e.g. 3 entries leave 2.
        if (list.size >= 5) {
            button.visibility = View.GONE
            hintTextView.text = getString(R.string.share_ride_list_full)
        } else {
            button.visibility = View.VISIBLE
            resources?.let {
                hintTextView.text = it.getString(R.string.hint_addnumber, (5 - list.size).toLocaleDigits(false))
            }

        }
    }

    fun addReminder(name: String, number: String, alwaysRemindValue: Boolean) {
        // The third argument is false here and true in editReminder, opening the setting screen
        // for adding rather than editing.
        val controller = ShareRideReminderSettingController.createShareRideReminderSettingController(number, name, false, alwaysRemindValue)
        controller.observeEvents()
                .observeOn(RxSchedulers.mainThread())
                .subscribe({ event ->
                    when (event.operation) {

                        // Only ADD is acted on; any other operation from the add screen is
                        // ignored.
                        Operation.ADD -> {
                            presenter.addShareRideItem(name, number, event.alwaysRemind)
                        }
                        else -> {

                        }
                    }
                }, { it.printStackTrace() })
        pushController(controller, ChangeHandler(false), ChangeHandler(false))

    }

    fun editReminder(name: String, number: String, id: Int, alwaysRemindValue: Boolean) {
        val controller = ShareRideReminderSettingController.createShareRideReminderSettingController(number, name, true, alwaysRemindValue)
        controller.observeEvents()
                .observeOn(RxSchedulers.mainThread())
                .subscribe({ event ->
                    when (event.operation) {
                        // The id was taken from the clicked item, so updates and deletes target
                        // that stored entry rather than the number.
                        Operation.UPDATE -> {
                            presenter.updateShareRideItem(id, event.alwaysRemind)
                        }
                        Operation.DELETE -> {
                            presenter.deleteShareRideItem(id)
                        }
                        else -> {

                        }
                    }
                }, { it.printStackTrace() })
        pushController(controller, ChangeHandler(false), ChangeHandler(false))
    }
}

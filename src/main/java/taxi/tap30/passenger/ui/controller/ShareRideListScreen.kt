package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import taxi.app.passenger.injection.builder.ShareRideListComponentBuilder
import taxi.app.passenger.injection.component.screen.ShareRideListComponent
import taxi.app.passenger.presenter.ShareRideListPresenter
import taxi.app.passenger.screen.common.ReminderStore
import taxi.app.passenger.screen.common.ViewAttacher
import taxi.app.passenger.util.setUpAsLinear
import taxi.app.passenger.util.toLocaleDigits
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.ui.adapter.ShareRideReminderAdapter
import taxi.tap30.passenger.ui.base.BaseComponentFragment

class ShareRideListScreen:BaseComponentFragment<ShareRideListComponent>(R.layout.screen_share_ride_list),ShareRideListPresenter.View {


    @Inject lateinit var presenter: ShareRideListPresenter

    private var reminderAdapter: ShareRideReminderAdapter? = null

    @BindView(R.id.toolbar) lateinit var toolbar:Toolbar

    @BindView(R.id.quateVikList_button) lateinit var button:SmartButton
    @BindView(R.id.quateVikList_hintTextView) lateinit var hintTextView:TextView
    @BindView(R.id.quateVikList_recyclerView) lateinit var recyclerView: RecyclerView
    @BindView(R.id.quateVikList_container_cl)
    lateinit var rootLayout: LinearLayout

    private var snackBar: TopErrorSnackBar? = null

    private val viewAttacher: ViewAttacher = ViewAttacher()

    private var presenterProvider: Provider<ShareRideListPresenter>? = null

    private var reminderDisposable: Disposable? = null

    /**
     * Lazy, so the Koin lookup runs on the first read of reminderStore rather than at fragment
     * construction.
     */
    private val reminderStoreLazy = lazy(ReminderStoreInitializer(this))
    val reminderStore: ReminderStore by reminderStoreLazy

    /**
     * Requires the fragment to be attached, since context!! throws otherwise.
     */
    override fun getComponentBuilder() = ShareRideListComponentBuilder(context!!)
    fun openReminderSettingForEdit(peoplename:String,peoplenumber:String,id:Int,alwaysRemind:Boolean){
        // The number comes before the name here; true marks the setting screen as editing an
        // existing reminder.
        val args = ShareRideReminderSettingScreen.createShareRideReminderSettingControllerBundle(peoplenumber,peoplename,true,alwaysRemind)
        // Subscribed before navigating. UPDATE passes the chosen alwaysRemind for this id, DELETE
        // removes it, and any other operation is ignored.
        reminderDisposable?.dispose()
        reminderDisposable = reminderStore.observe().observeOn(AndroidSchedulers.mainThread()).subscribe ({
            when(it.operation){
                ShareRideReminderSettingScreen.Companion.Operation.UPDATE->{
                    presenter.updateShareRideItem(id,it.alwaysRemind)
                }
                ShareRideReminderSettingScreen.Companion.Operation.DELETE->{
                    presenter.deleteShareRideItem(id)
                }
            }
        },EditReminderErrorConsumer)
        findNavController().navigate(R.id.action_to_QuateVikReminderSettingScreen, args)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 312 must match the request code used in onClicked. A cancelled pick or a missing intent
        // is ignored.
        if (requestCode == 312 && resultCode == Activity.RESULT_OK && data != null) {
            val contactData = data.data
            contactData?.let {
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
                val cursor = activity?.contentResolver
                        ?.query(it, projection, null, null, null)
                // Only the first row of the picked contact is read.
                cursor?.moveToFirst()
                val phoneNumber = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val displayName = cursor?.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                cursor?.close()
                // The add flow opens only when both a name and a number were found.
                if (displayName!=null && phoneNumber!=null){
                    openReminderSettingForAdd(displayName,phoneNumber,false)
                }
            }
        }
    }
    @OnClick(R.id.quateVikList_button)
    fun onClicked(){
        val uri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, uri)
        // Restricting the picker to phone entries makes the returned URI a phone row, which has
        // the NUMBER column queried below.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // The result arrives in onActivityResult under the same code, 312.
        startActivityForResult(intent, 312)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        button.enableMode(SmartButton.Mode.Primary)
        reminderAdapter = ShareRideReminderAdapter { reminder ->
            reminder.id?.let { id ->
                openReminderSettingForEdit(reminder.name,reminder.number,id.toInt(),reminder.alwaysRemind)
            }
        }
        recyclerView.setUpAsLinear(adapter = reminderAdapter!!)
    }
    override fun showNumberDoesExistInList() {
        // The previous snackbar is dismissed first so only one error shows at a time.
        snackBar?.dismiss()
        snackBar = TopErrorSnackBar.make(rootLayout,getString(R.string.number_exist_msg),true)
        snackBar?.show()
    }

    override fun showNumberIsNotValid() {
        snackBar?.dismiss()
        snackBar = TopErrorSnackBar.make(rootLayout,getString(R.string.number_not_valid_error),true)
        snackBar?.show()
    }
    override fun showShareRideReminderList(list: List<ShareRideReminder>) {
        reminderAdapter?.updateAdapter(list)
        // At most 5 reminders. At 5 or more the add button is hidden; with 3 the hint shows 2
        // remaining, in locale digits.
        if(list.size>=5) {
            button.visibility = View.GONE
            hintTextView.text = getString(R.string.maximum_share_ride)
        }
        else{
            button.visibility = View.VISIBLE
            resources?.let {
                hintTextView.text = it.getString(R.string.remaining_share_ride, toLocaleDigits(5-list.size,false))
            }

        }
    }

    override fun injectDependencies(component: ShareRideListComponent) {
        component.injectTo(this)
    }

    fun openReminderSettingForAdd(existingPeopleName:String,existingPeopleNumber:String,isEditing:Boolean){
        val args = ShareRideReminderSettingScreen.createShareRideReminderSettingControllerBundle(existingPeopleNumber,existingPeopleName,false,isEditing)
        // Only ADD is handled here; the name and number saved are the ones captured from the
        // contact pick.
        reminderDisposable?.dispose()
        reminderDisposable = reminderStore.observe().observeOn(AndroidSchedulers.mainThread()).subscribe ({
            when(it.operation){
                ShareRideReminderSettingScreen.Companion.Operation.ADD->{
                    presenter.addShareRideItem(existingPeopleName,existingPeopleNumber,it.alwaysRemind)
                }
                else->{}
            }
        },AddReminderErrorConsumer)
        findNavController().navigate(R.id.action_to_QuateVikReminderSettingScreen, args)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewAttacher.initialize(this, presenterProvider)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        reminderDisposable?.dispose()
        reminderDisposable = null
        super.onDestroy()
    }

    override fun onPause() {
        // The presenter sees the view only between onResume and onPause.
        viewAttacher.detachView()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()

        viewAttacher.attachView(this)

    }


    /**
     * Builds the ReminderStore from Koin when invoked; with no scope given it falls back to Koin's
     * default scope.
     */
    class ReminderStoreInitializer(private val callbacks: ComponentCallbacks,
                                   private val qualifier: Qualifier? = null,
                                   private val scope: Scope? = null,
                                   private val parameters: ParametersDefinition? = null) : () -> ReminderStore {

        override fun invoke(): ReminderStore {
            val koin = callbacks.getKoin()
            return koin.get(ReminderStore::class, qualifier, scope ?: koin.defaultScope, parameters)
        }
    }

    /**
     * Given as onError so a failing store stream ends the subscription instead of raising RxJava's
     * OnErrorNotImplementedException.
     */
    object EditReminderErrorConsumer: Consumer<Throwable> {
        override fun accept(p0: Throwable) {
            val message = "Error occurred in clicked $p0"
            Log.e("QuateVikListScreen", message, p0)
        }
    }
    object AddReminderErrorConsumer: Consumer<Throwable> {
        override fun accept(p0: Throwable) {
            val message = "Error occurred in clicked $p0"
            Log.e("QuateVikListScreen", message, p0)
        }
    }

    companion object

}

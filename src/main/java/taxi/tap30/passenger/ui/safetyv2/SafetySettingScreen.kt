/*
 * Shows and edits a passenger's safety settings: a list of share contacts, a choice among sharing
 * options, and an alarm card. onViewCreated builds the toolbar, both recyclers and the click
 * handlers before it starts observing, so the adapters exist by the time state arrives and is cast
 * into them. Contacts chosen in the system picker are read with a content query and sent to
 * SafetyViewModel, whose autoShareSetting state fills both lists and sets the share-limit card.
 * The alarm card follows SafetyStatusViewModel's status stream and current state. Each request
 * calls showLoading first, and hideLoading runs on a success or on an error event.
 */
package taxi.tap30.passenger.ui.safetyv2

import alarm.AlarmState
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.navigation.fragment.findNavController
import app.android.ext.taggedHolder
import taxi.tap30.passenger.extension.viewBound
import loadable.Empty
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import safetynavigation.openToSafetyConfirmation
import safety.settings.SafetySettingViewModel
import app.datetime.format.syncDeviceTimeWithServer
import taxi.tap30.common.ui.EasyAdapter
import taxi.tap30.common.ui.EasyAdapterLayout
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.FragmentSafetySettingBinding
import taxi.tap30.passenger.feature.ride.databinding.ItemSafetyContactBinding
import taxi.tap30.passenger.feature.ride.databinding.ItemSafetySettingOptionBinding
import taxi.tap30.passenger.ui.safetyv2.models.Contact
import taxi.tap30.passenger.ui.safetyv2.models.Option
import textutils.removeSpace
import core.ui.extension.gone
import core.ui.extension.visible
import app.safety.SafetyStatusViewModel
import passenger.safety.ui.SafetyViewModel

class SafetySettingScreen : BaseFragment() {

    /**
     * Obtained from Koin with inject() rather than viewModel(), so it is not created through this
     * fragment's ViewModelStore the way the other two are.
     */
    val viewModel: SafetyViewModel by inject()
    private val safetyStatusViewModel: SafetyStatusViewModel by viewModel()
    private val safetySettingViewModel: SafetySettingViewModel by viewModel()
    val viewBinding by viewBound { FragmentSafetySettingBinding.bind(it) }

    override fun getLayoutId() = R.layout.fragment_safety_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Must run before observeState: the Success branch casts both recycler adapters to
        // EasyAdapter, and those adapters are only set here.
        setupInitialState()
        setupClickListeners()
        observeState()
    }

    private fun setupToolbar() {
        viewBinding.safetySettingToolbar.setNavigationOnClickListener { pressBackOnActivity() }
    }

    private fun setupInitialState() {
        val initialContacts = 0
        // Puts the share card in its zero-contacts layout until the first state arrives.
        updateShareLimit(initialContacts)
        setupContactsRecycler()
        setupOptionsRecycler()
    }

    private fun observeState() {
        viewModel.observe(viewLifecycleOwner) {
            // Failure and Empty leave the views as they are. Only the error event below clears the
            // progress and shows a message.
            when (val safetyState = it.autoShareSetting) {
                Loading -> showLoading()

                is Success -> {
                    hideLoading()
                    // hideLoading has just read the old item count to set the arrow.
                    // updateContacts then calls updateShareLimit, which resets the arrow for the
                    // new list, so the arrow ends up visible only when the new list is empty.
                    updateContacts(contacts = safetyState.data.contacts)
                    updateOptions(options = safetyState.data.options)
                }

                is Failure -> Unit

                Empty -> Unit
            }
        }
        // The progress is hidden even when the message is null. Only a non-null message is shown.
        viewModel.errorSingleLiveEvent.observe(viewLifecycleOwner) { message ->
            hideLoading()
            message?.let { showError(it) }
        }


        safetyStatusViewModel.observe(viewLifecycleOwner) { }
        safetyStatusViewModel.status.observe(viewLifecycleOwner) { alarmState ->

            if (!safetyStatusViewModel.currentState.isSafetyV3Enabled) {
                viewBinding.safetySettingAlarmCard.gone()
                return@observe
            }

            safetyStatusViewModel.currentState.penaltyState

            if (safetyStatusViewModel.currentState.enable) {
                when (alarmState) {
                    is AlarmState.Active ->
                        if (alarmState.expiredAt?.let { expiredAt -> syncDeviceTimeWithServer(expiredAt).diffToNow() > 0 } == true)
                            viewBinding.safetySettingAlarmCard.visible()
                        else viewBinding.safetySettingAlarmCard.gone()


                    is AlarmState.Pending -> viewBinding.safetySettingAlarmCard.visible()
                    AlarmState.None -> {
                        viewBinding.safetySettingAlarmCard.gone()
                    }
                }

            } else {
                viewBinding.safetySettingAlarmCard.gone()
            }

        }

    }

    private fun setupClickListeners() {
        viewBinding.apply {
            safetySettingAddNumberBtn.setOnClickListener { pickContact() }
            safetySettingContactCardView.setOnClickListener { pickContact() }
            safetySettingHowCard.setOnClickListener { navigateToArticle() }
            safetySettingAlarmCard.setOnClickListener { openToSafetyConfirmation() }
        }
    }

    private fun pickContact() {
        // The picker is limited to the phone content type, so the returned uri has NUMBER and
        // DISPLAY_NAME columns. The result comes back in onActivityResult under
        // REQUEST_CODE_CONTACT.
        val contactUri: Uri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, contactUri).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        startActivityForResult(intent, REQUEST_CODE_CONTACT)
    }

    private fun showLoading() {
        with(viewBinding) {
            // Swaps the arrow for the progress while a contact request is in flight.
            safetySettingShareArrowIcon.visibility = View.GONE
            safetySettingContactProgress.visibility = View.VISIBLE
        }
    }

    /**
     * The progress is hidden here, and the arrow icon hidden by showLoading is shown again when
     * the list has no contacts. updateShareLimit also sets it when contacts arrive.
     */
    private fun hideLoading() {
        with(viewBinding) {
            safetySettingContactProgress.visibility = View.GONE
            safetySettingShareArrowIcon.visibility =
                if ((safetySettingContactsRecycler.adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
        }

    }

    /**
     * Each bind wires the delete icon to that row's contact id. showLoading runs before the
     * request, so the progress stays up until the state observer or the error event calls
     * hideLoading.
     */
    fun setupContactsRecycler() {
        val contactsAdapter = EasyAdapter<Contact>()
        contactsAdapter.addLayout(
            EasyAdapterLayout(Contact::class, R.layout.item_safety_contact) { contact ->
                with(taggedHolder(this) { ItemSafetyContactBinding.bind(this) }) {
                    safetyContactNameText.text = contact.name
                    safetyContactNumberText.text = contact.phoneNumber
                    safetyContactDeleteIcon.setOnClickListener {
                        showLoading()
                        viewModel.deleteSafetyContact(contact.id)
                    }
                }
            }
        )
        viewBinding.safetySettingContactsRecycler.adapter = contactsAdapter
    }

    fun setupOptionsRecycler() {
        val optionsAdapter = EasyAdapter<Option>().apply {
            addLayout(
                EasyAdapterLayout(Option::class, R.layout.item_safety_setting_option) { option ->
                    with(taggedHolder(this) { ItemSafetySettingOptionBinding.bind(this) }) {
                        safetyOptionTitleText.text = option.title
                        safetyOptionRadioBtn.isChecked = option.selected
                    }
                    setOnClickListener {
                        // Tapping the option that is already selected does nothing. Otherwise the
                        // local items are updated and redrawn before the view model is told, so
                        // the radio buttons change without waiting for new state.
                        if (!option.selected) {
                            // Only the tapped option stays selected
                            for (item in this@apply.items) {
                                // Every item whose value equals the tapped option's value is
                                // marked selected. All others are cleared.
                                item.selected = item.value == option.value
                            }
                            this@apply.notifyDataSetChanged()
                            viewModel.changeSafetyContactOption(option.value)
                        }
                    }
                }
            )
        }
        viewBinding.safetySettingOptionsRecycler.adapter = optionsAdapter
    }

    fun updateContacts(contacts: List<Contact>) {
        // The card layout is set from the new count before the list itself is replaced.
        updateShareLimit(contacts.size)
        (viewBinding.safetySettingContactsRecycler.adapter as EasyAdapter<Contact>).setItemsAndNotify(contacts)
    }

    fun updateOptions(options: List<Option>) {
        (viewBinding.safetySettingOptionsRecycler.adapter as EasyAdapter<Option>).setItemsAndNotify(options)
    }


    /**
     * Enforces a limit of three contacts. With 0 contacts the whole card is clickable, the arrow
     * shows and the add button hides. With 1 contact the add button shows and "2" is formatted
     * into the description. With 3 or more the add button hides and the limit-error text is shown.
     */
    fun updateShareLimit(numberOfContactAdded: Int) {
        with(viewBinding) {
            when {
                numberOfContactAdded == 0 -> {
                    safetySettingContactCardView.isClickable = true
                    safetySettingShareGroup.visibility = View.GONE
                    safetySettingShareArrowIcon.visibility = View.VISIBLE
                    safetySettingAddNumberBtn.visibility = View.GONE
                    safetySettingShareLimitDescription.text = resources.getString(R.string.safety_setting_share_description)
                }

                numberOfContactAdded < 3 -> {
                    safetySettingContactCardView.isClickable = false
                    safetySettingShareGroup.visibility = View.VISIBLE
                    safetySettingShareArrowIcon.visibility = View.GONE
                    safetySettingAddNumberBtn.visibility = View.VISIBLE
                    val limit = (3 - numberOfContactAdded).toString()
                    safetySettingShareLimitDescription.text =
                        resources.getString(R.string.safety_setting_share_limit_description, limit)
                }

                else -> {
                    safetySettingContactCardView.isClickable = false
                    safetySettingShareGroup.visibility = View.VISIBLE
                    safetySettingShareArrowIcon.visibility = View.GONE
                    safetySettingAddNumberBtn.visibility = View.GONE
                    safetySettingShareLimitDescription.text = resources.getString(R.string.safety_contact_limit_error)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                )
                // If the fragment has no activity the cursor is null. Name and number then stay
                // null and nothing is sent.
                val cursor: Cursor? = activity?.contentResolver?.query(uri, projection, null, null, null)
                // Only the first row of the picked uri is read.
                cursor?.moveToFirst()
                val number = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val name = cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                cursor?.close()
                // A contact is sent only when both columns are present. The number is passed
                // through removeSpace first.
                if (name != null && number != null) {
                    // The progress is shown before the add request, and the response path hides it
                    // as it does for deletions.
                    showLoading()
                    viewModel.addSafetyContact(
                        Contact(
                            "",
                            name,
                            number.removeSpace()
                        )
                    )
                }
            }
        }
    }

    /**
     * Opened by the "how" card through the navigation graph action from this screen to the article
     * screen.
     */
    fun navigateToArticle() =
        findNavController().navigate(R.id.action_safetySettingScreen_to_articleScreen)


    companion object {
        // Ties the picker request in pickContact to its result in onActivityResult.
        private const val REQUEST_CODE_CONTACT = 2051

    }
}

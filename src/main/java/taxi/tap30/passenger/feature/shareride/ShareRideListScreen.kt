package taxi.tap30.passenger.feature.shareride

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import an.c_2
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import reminderstore.ShareRideReminderStore
import ui.safeclick.setSafeOnClickListener
import sharereminder.ShareRideReminderAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerShareridelistBinding
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingScreen
import taxi.tap30.passenger.ui.controller.ShareRideReminderSettingScreen.BundleFactory
import app.android.ext.setUpAsLinear
import app.android.ext.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import zm.b_2

@Deprecated(message = "Unreachable.(clean-up backlog)")
class ShareRideListScreen : BaseFragment() {

  override val layoutId = R.layout.controller_shareridelist

  private val viewBinding by viewBound(ControllerShareridelistBinding::bind)

  private var adapter: ShareRideReminderAdapter? = null
  private val shareRideViewModel: ShareRideViewModel by viewModel()
  private lateinit var subscription: c_2
  private var errorSnackBar: TopErrorSnackBar? = null
  /**
   * Resolved from the Koin scope on first use, when a reminder dialog opens.
   */
  private val observableStore by lazy { getKoinScope().get<ShareRideReminderStore>() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.buttonShareridelist.setSafeOnClickListener {
      val uri = Uri.parse("content://contacts")
      val pickContactIntent = Intent(Intent.ACTION_PICK, uri)
      // Limiting the picker to phone entries makes the returned uri carry NUMBER and DISPLAY_NAME
      // for the query in onActivityResult.
      pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
      // 312 is the request code matched in onActivityResult; change both together.
      startActivityForResult(
        pickContactIntent,
        312
      )
    }
    viewBinding.fancytoolbarShareridelist.setNavigationOnClickListener { findNavController().popBackStack() }

    viewBinding.buttonShareridelist.enableMode(SmartButton.Mode.Primary)
    adapter =
      ShareRideReminderAdapter { item ->
        item.id?.let { id ->
          showUpdateReminderDialog(
            item.name,
            item.number,
            id.toInt(),
            item.alwaysRemind
          )
        }
      }
    viewBinding.recyclerviewShareridelist.setUpAsLinear(adapter = adapter!!)

    shareRideViewModel.observe(this) {
      it.shareRideReminderList.onLoad { shareRideList -> updateReminderList(shareRideList) }
    }

    // Only failures that carry a message are shown.
    shareRideViewModel.addShareRideReminderLiveData().observe(viewLifecycleOwner) { result ->
      result.onFailed { throwble, s ->
        if (s != null) {
          // The previous snackbar is dismissed first so at most one error shows.
          errorSnackBar?.dismiss()
          errorSnackBar = TopErrorSnackBar.make(viewBinding.layoutShareridelistRoot, s, true)
          errorSnackBar?.show()
        }
      }
    }

  }

  private fun updateReminderList(shareRideList: List<ShareRideReminder>) {
    adapter?.updateAdapter(shareRideList)
    // Five reminders is the cap. At five or more the add button hides. Otherwise the hint gives
    // the remaining count, e.g. 3 saved shows 2.
    if (shareRideList.size >= 5) {
      viewBinding.buttonShareridelist.isVisible = false
      viewBinding.textviewShareridelistHint.text = getString(R.string.share_ride_list_full)
    } else {
      viewBinding.buttonShareridelist.isVisible = true
      resources?.let {
        viewBinding.textviewShareridelistHint.text = it.getString(
          R.string.hint_addnumber,
          (5 - shareRideList.size).toLocaleDigits(false)
        )
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only a successful result of the contact pick is handled.
    if (requestCode == 312 && resultCode == Activity.RESULT_OK && data != null) {
      val uri = data.data
      if (uri != null) {
        val projections: Array<String> = arrayOf(
          ContactsContract.CommonDataKinds.Phone.NUMBER,
          ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        val cursor = activity?.contentResolver?.query(uri, projections, null, null, null)
        // Only the first row of the picked contact is read.
        cursor?.moveToFirst()
        val number =
          cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        val name =
          cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
        cursor?.close()
        // The add flow starts only when both name and number were found.
        if (name != null && number != null) {
          showAddReminderDialog(name, number, false)
        }
      }
    }
  }

  private fun showAddReminderDialog(name: String, number: String, alwaysRemind: Boolean) {
    ShareRideReminderSettingScreen.createShareRideReminderSettingControllerBundle(
      number,
      name,
      false,
      alwaysRemind
    )

    // Only an ADD operation from the store adds the picked contact, using the chosen alwaysRemind.
    // Other operations are ignored.
    disposeSubscription()
    subscription = observableStore.observe().observeOn(b_2.mainThread()).subscribe({
      when (it.operation) {
        BundleFactory.Operation.ADD -> shareRideViewModel.addShareRideItem(
          name,
          number,
          it.alwaysRemind
        )
        else -> {
        }
      }
    }, { value ->
      // The error is not reported.
      "Error occurred in clicked $value"
    })
  }

  private fun showUpdateReminderDialog(
    name: String,
    number: String,
    id: Int,
    alwaysRemind: Boolean
  ) {
    ShareRideReminderSettingScreen.createShareRideReminderSettingControllerBundle(
      number,
      name,
      true,
      alwaysRemind
    )
    // UPDATE changes alwaysRemind for this id and DELETE removes it. Other operations are ignored.
    disposeSubscription()
    subscription = observableStore.observe().observeOn(b_2.mainThread()).subscribe({
      when (it.operation) {
        BundleFactory.Operation.UPDATE -> shareRideViewModel.updateShareRideItem(
          id,
          it.alwaysRemind
        )
        BundleFactory.Operation.DELETE -> shareRideViewModel.deleteShareRideItem(id)

        else -> {
        }
      }
    }, { value ->
      // The error is not reported.
      "Error occurred in clicked $value"
    })
  }

  override fun onDestroy() {
    disposeSubscription()
    super.onDestroy()
  }

  private fun disposeSubscription() {
    if (::subscription.isInitialized) subscription.dispose()
  }
}

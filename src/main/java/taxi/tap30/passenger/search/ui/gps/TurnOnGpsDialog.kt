/*
 * Shows an XML-layout bottom sheet asking the user to turn on GPS, and dismisses itself once the
 * system reports GPS enabled. A receiver for location-provider changes is registered in onCreate
 * and unregistered in onDestroy, spanning the fragment's lifetime. The positive button asks
 * TurnGpsOnViewModel for a location settings Status, and the observer passes it to
 * onLocationSettingsStatus. That method launches the Play services resolution dialog or, if that
 * cannot start, the system location settings screen. The negative button just closes the sheet.
 */
package taxi.tap30.passenger.search.ui.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.android.ext.isGPSEnabled
import taxi.tap30.passenger.extension.viewBound
import org.koin.android.ext.android.inject
import taxi.tap30.passenger.search.R
import taxi.tap30.passenger.search.databinding.DialogTurnongpsBinding
import gps.TurnGpsOnViewModel
import gps.TurnOnGpsDialogArgs

class TurnOnGpsDialog : BottomSheetDialogFragment() {

    private val viewModel by inject<TurnGpsOnViewModel>()

    private val viewBinding by viewBound { DialogTurnongpsBinding.bind(it) }
    private val args: TurnOnGpsDialogArgs by navArgs()

    /**
     * DialogFragment reads this theme when building the dialog, which takes the place of a
     * setStyle call in onCreate.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogRoundedTap30
    }

    private val gpsStateChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The sheet closes only when a provider-change broadcast finds GPS enabled, so it
            // stays up if the user returns from settings with GPS still off.
            if (intent.action.equals(LocationManager.PROVIDERS_CHANGED_ACTION)
            ) if (context.isGPSEnabled(true)) dialog?.dismiss()
        }
    }

    private var googleApiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The exported flag constant exists only from API 33, hence the version split. onDestroy
        // must keep the matching unregister.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                gpsStateChangedReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                gpsStateChangedReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching to container, since the dialog adds the returned
        // view itself.
        return LayoutInflater.from(context).inflate(R.layout.dialog_turnongps, container, false)
    }

    override fun onDestroy() {
        context?.unregisterReceiver(gpsStateChangedReceiver)
        googleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The negative action only dismisses and makes no settings request.
        viewBinding.turnOnGpsNegative.setOnClickListener {
            dialog?.dismiss()
        }
        viewBinding.turnOnGpsPositive.setOnClickListener {
            // This starts the settings check, and the outcome arrives through the observer below
            // rather than as a return value.
            viewModel.getLocationSettingsStatusUpdate()
        }

        viewModel.locationSettingsStatusUpdate.observe(viewLifecycleOwner) {
            onLocationSettingsStatus(it)
        }
    }

    private fun onLocationSettingsStatus(status: Status) {
        // Statuses other than RESOLUTION_REQUIRED do nothing here. The resolution is started from
        // the activity with request code 555, so its result goes to the activity, and dismissal
        // still relies on the receiver seeing GPS turned on.
        if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) try {
            status.startResolutionForResult(
                requireActivity(),
                555
            )
        } catch (e: IntentSender.SendIntentException) { // Fall back to the system location settings screen.
            Toast.makeText(context, context?.getString(R.string.toast_turn_on_gps), Toast.LENGTH_SHORT)
                .show()
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}

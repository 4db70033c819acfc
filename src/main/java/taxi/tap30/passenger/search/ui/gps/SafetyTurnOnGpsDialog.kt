/*
 * Shows a Compose bottom sheet asking the user to turn on GPS, and closes itself once the system
 * reports that GPS is on. A receiver for location-provider changes is registered in onCreate and
 * unregistered in onDestroy, so it covers the fragment's whole lifetime. The single button asks
 * TurnGpsOnViewModel for a location settings Status. The view observes that Status and, when Play
 * services reports a resolution is possible, launches the system dialog. If the launch fails, it
 * opens the location settings screen instead.
 */
package taxi.tap30.passenger.search.ui.gps

import android.app.Dialog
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.NavHostFragment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import designsystem.components.ActionBarConfig
import app.android.ext.isGPSEnabled
import galrotix.modal.GalrotixModalBottomSheet
import org.koin.android.ext.android.inject
import taxi.tap30.passenger.search.R
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.theme2.pureComposeProvider
import gps.TurnGpsOnViewModel

class SafetyTurnOnGpsDialog : BottomSheetDialogFragment() {

    /**
     * The Koin-injected view model runs the settings check on each click and publishes the
     * resulting Status, which is observed in onViewCreated.
     */
    private val gpsViewModel by inject<TurnGpsOnViewModel>()

    /**
     * Registration happens before super.onCreate and pairs with the unregister in onDestroy. Both
     * must stay paired, because unregistering a receiver that was never registered throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Context.RECEIVER_EXPORTED exists only from API 33, so the flag is passed there and the
        // older two-argument overload is used below that level.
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
        // setStyle must run before onCreateDialog builds the dialog, which is why it is called
        // here in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base fragment builds a BottomSheetDialog, so the cast holds. Forcing STATE_EXPANDED
        // opens the sheet at full height instead of a partly collapsed peek.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The Compose content is hosted through pureComposeProvider, which is handed a lambda that
        // looks up this fragment's NavController.
        return pureComposeProvider({ NavHostFragment.findNavController(this@SafetyTurnOnGpsDialog) }) {
            GalrotixModalBottomSheet(
                null,
                galrotixParagraphConfig = GalrotixParagraphConfig(
                    TextAlignment.CenterTextAlignment,
                    stringResource(id = R.string.safety_turnongps_title),
                    stringResource(id = R.string.safety_turnongps_description)
                ),
                actionBar = ActionBarConfig.SingleAction(
                    hasDivider = false,
                    action = {
                        GalrotixButton(
                            type = ButtonType.Primary,
                            size = ImageSize.Large,
                            modifier = Modifier.fillMaxWidth(),
                            content = ButtonContent.Pill(
                                title = stringResource(id = R.string.turn_on_gps_title)
                            ),
                            onClick = remember(gpsViewModel) {
                                { gpsViewModel.getLocationSettingsStatusUpdate() }
                            }
                        )
                    }
                ),
                onDismiss = { }
            )
        }
    }

    override fun onDestroy() {
        // This runs on every destroy, so it depends on onCreate having registered the receiver
        // each time.
        context?.unregisterReceiver(gpsStateChangedReceiver)
        googleApiClient?.disconnect()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so delivery stops when the view is destroyed
        // even if the fragment lives on. Each Status produced by a button click reaches
        // resolveLocationSettings.
        gpsViewModel.locationSettingsStatusUpdate.observe(viewLifecycleOwner) {
            resolveLocationSettings(it)
        }
    }

    /**
     * Only RESOLUTION_REQUIRED triggers any action; every other status code, success included, is
     * ignored, and the sheet closes only through the receiver. The resolution is started from the
     * host activity with request code 555, so its result goes to the activity rather than this
     * fragment.
     */
    private fun resolveLocationSettings(status: Status) {
        if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED)
            try {
                status.startResolutionForResult(
                    requireActivity(),
                    555
                )
            } catch (e: IntentSender.SendIntentException) {
                // Fall back to the system location settings screen.
                Toast.makeText(context, context?.getString(R.string.toast_turn_on_gps), Toast.LENGTH_SHORT).show()
                // Whether the user enables GPS here or in the resolution dialog, the receiver sees
                // the provider change and dismisses the sheet.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
    }

    private var googleApiClient: GoogleApiClient? = null

    /**
     * The receiver dismisses only when the action matches and isGPSEnabled(true) reports GPS on,
     * so a provider change that leaves GPS off keeps the sheet open. The safe call on dialog
     * covers broadcasts that arrive while no dialog exists.
     */
    private val gpsStateChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                if (context.isGPSEnabled(true)) dialog?.dismiss()
            }
        }
    }
}

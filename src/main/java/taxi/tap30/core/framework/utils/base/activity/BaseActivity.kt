package taxi.tap30.core.framework.utils.base.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsStatusCodes
import app.debug3.DebugTool
import app.mylocation.PermissionStatus2 as LocationPermissionStatus
import app.mylocation.MyLocationComponentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.R
import app.architecture.StatefulViewModel

/**
 * manage get permission from user and go to and get the user location
 */
abstract class BaseActivity : BaseLocaleActivity() {
    private val locationViewModel: MyLocationComponentViewModel by viewModel()

    /**
     * helper for getting location
     */
    val locationHelper: DebugTool by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // saved state is not passed on to the superclass
        super.onCreate(null)
        locationViewModel.locationPermissionLiveData.observe(this) { permissionStatus ->
            // request for permission, other states need no handling here
            if (permissionStatus == LocationPermissionStatus.REQUIRED) {
                // Only fine location is requested, so onRequestPermissionsResult only needs to
                // check the first grant result.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }
        locationViewModel.locationSettingsStatusUpdate.observe(this) { status: Status ->
            // handling gps status
            if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // Shows the system dialog for turning on location. Its result comes back under
                    // REQUEST_CHECK_SETTINGS.
                    status.startResolutionForResult(
                        /* activity = */
                        this,
                        /* requestCode = */
                        REQUEST_CHECK_SETTINGS
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // If the dialog cannot be launched, the user is sent to the location settings
                    // screen instead.
                    Toast.makeText(this, getString(R.string.toast_turn_on_gps), Toast.LENGTH_SHORT).show()
                    startActivity(
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                    )
                }
            }
        }
        locationHelper.addToActivity(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A denial changes nothing here, so the view model only learns of a grant.
                locationViewModel.locationPermissionGranted()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val gpsChangedFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // The overload that takes an export flag is used only on API 33 and up. Older versions
        // fall back to the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                gpsStateChangedReceiver,
                gpsChangedFilter,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(gpsStateChangedReceiver, gpsChangedFilter)
        }
    }
    override fun onStop() {
        super.onStop()
        // This must stay paired with onStart. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(this.gpsStateChangedReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The receiver is off between onStop and onStart, so GPS changes made in that gap are only
        // picked up by this check.
        locationViewModel.onGpsStatusChanged()
    }
    /**
     * send event of turn on gps
     */
    private val gpsStateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // check if gps state changed
                locationViewModel.onGpsStatusChanged()
            }
        }
    }


    /**
     * observes this live data for the lifetime of this activity
     * @param T Type of LiveData data
     * @param onNext the functionality to apply to a non-null value
     */
    fun <T> LiveData<T>.subscribe(
        onNext: (T) -> Unit,
    ) {
        // null values are skipped by the observer
        observe(this@BaseActivity, ObserverAdapter(onNext))
    }

    /**
     * observes the state of this view model for the lifetime of this activity
     * @param STATE Type of the state
     * @param stateChange the functionality to apply to each state
     */
    fun <STATE : Any> StatefulViewModel<STATE>.subscribe(
        stateChange: (STATE) -> Unit,
    ) {
        observe(this@BaseActivity, stateChange)
    }

    companion object {
        /**
         * The two request codes must stay distinct, since results are told apart only by their
         * code.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 234
        private const val REQUEST_CHECK_SETTINGS = 555
    }

    private class ObserverAdapter<T>(private val onNext: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            // Nulls are dropped here, so onNext never sees null even when T is nullable.
            if (value == null) return
            this.onNext(value)
        }
    }
}

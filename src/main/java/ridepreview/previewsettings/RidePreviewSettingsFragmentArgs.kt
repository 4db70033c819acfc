package ridepreview.previewsettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both conversions use the key "selectedServiceKey". The Bundle and SavedStateHandle paths must
 * keep the same key.
 */
data class RidePreviewSettingsFragmentArgs(
    val selectedServiceKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("selectedServiceKey", this.selectedServiceKey)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("selectedServiceKey", this.selectedServiceKey)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RidePreviewSettingsFragmentArgs {
            // Set before reading so the Bundle unparcels with this class's loader.
            bundle.classLoader = RidePreviewSettingsFragmentArgs::class.java.classLoader
            // A missing key and a stored null are reported as separate errors, since the value has
            // no default.
            if (!bundle.containsKey("selectedServiceKey")) {
                throw IllegalArgumentException("Required argument \"selectedServiceKey\" is missing and does not have an android:defaultValue")
            } else {
                val selectedServiceKey = bundle.getString("selectedServiceKey") ?: throw IllegalArgumentException("Argument \"selectedServiceKey\" is marked as non-null but was passed a null value.")
                return RidePreviewSettingsFragmentArgs(selectedServiceKey)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RidePreviewSettingsFragmentArgs {
            // Same checks as fromBundle, so both sources reject the same input.
            if (!savedStateHandle.contains("selectedServiceKey")) {
                throw IllegalArgumentException("Required argument \"selectedServiceKey\" is missing and does not have an android:defaultValue")
            } else {
                val selectedServiceKey = savedStateHandle.get<String>("selectedServiceKey") ?: throw IllegalArgumentException("Argument \"selectedServiceKey\" is marked as non-null but was passed a null value")
                return RidePreviewSettingsFragmentArgs(selectedServiceKey)
            }
        }
    }
}

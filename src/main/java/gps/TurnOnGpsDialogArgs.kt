/*
 * Carries one optional navigation argument, declineButtonText, and converts it to and from a
 * Bundle or SavedStateHandle under the same key, so a value written by toBundle or
 * toSavedStateHandle is read back by the matching factory.
 */
package gps

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TurnOnGpsDialogArgs constructor(
    val declineButtonText: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TurnOnGpsDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = TurnOnGpsDialogArgs::class.java.classLoader
            val __declineButtonText: String?
            if (bundle.containsKey("declineButtonText")) {
                __declineButtonText = bundle.getString("declineButtonText")
            } else {
                __declineButtonText = null
            }
            return TurnOnGpsDialogArgs(__declineButtonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TurnOnGpsDialogArgs {
            val __declineButtonText : String?
            if (savedStateHandle.contains("declineButtonText")) {
                // Same rule as fromBundle: absent or null gives null.
                __declineButtonText = savedStateHandle["declineButtonText"]
            } else {
                __declineButtonText = null
            }
            return TurnOnGpsDialogArgs(__declineButtonText)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        // A null declineButtonText is still written, so the key is always present and fromBundle
        // reads it back as null.
        __result.putString("declineButtonText", this.declineButtonText)
        return __result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["declineButtonText"] = this.declineButtonText
        return __result
    }
}

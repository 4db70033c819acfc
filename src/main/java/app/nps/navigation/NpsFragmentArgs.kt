/*
 * Carries the one required rideId argument for the NPS fragment and converts it to and from a
 * Bundle and a SavedStateHandle under the same "rideId" key. The two factories reject both a
 * missing key and a key mapped to null with IllegalArgumentException, so a round trip through
 * toBundle/fromBundle or toSavedStateHandle/fromSavedStateHandle gives back an equal instance.
 */
package app.nps.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NpsFragmentArgs(val rideId: String) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("rideId", this.rideId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["rideId"] = this.rideId
        return result
    }

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): NpsFragmentArgs {
            bundle.classLoader = NpsFragmentArgs::class.java.classLoader
            val rideId: String
            // Checking the key separately from its value tells absence apart from an explicit
            // null: a Bundle holding "rideId" mapped to null passes this check but fails on the
            // elvis below, with a different message.
            if (bundle.containsKey("rideId")) {
                rideId = bundle.getString("rideId") ?: 
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
            return NpsFragmentArgs(rideId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NpsFragmentArgs {
            val rideId: String
            // Same two-step check as fromBundle, so a handle that maps "rideId" to null is
            // rejected rather than read as missing.
            if (savedStateHandle.contains("rideId")) {
                rideId = savedStateHandle.get<String>("rideId") ?: 
                    throw IllegalArgumentException("Argument \"rideId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"rideId\" is missing and does not have an android:defaultValue")
            }
            return NpsFragmentArgs(rideId)
        }
    }
}

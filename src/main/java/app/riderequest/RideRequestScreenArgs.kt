/*
 * Carries an optional RideRequestNto between screens as navigation arguments, turning it into a
 * Bundle or SavedStateHandle and back under the one key "data". Each direction picks Parcelable or
 * Serializable storage by checking RideRequestNto's class at runtime, and Parcelable is checked
 * first.
 */
package app.riderequest

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

data class RideRequestScreenArgs(
    val data: RideRequestNto? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable wins, so a type that implements both is stored as Parcelable; if it
        // implements neither, nothing is put and the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
            bundle.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
            bundle.putSerializable("data", this.data as Serializable?)
        }
        return bundle
    }

    /**
     * Mirrors toBundle, so args stored here read back through fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
            savedStateHandle["data"] = this.data as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
            savedStateHandle["data"] = this.data as Serializable?
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideRequestScreenArgs {
            // Setting the class loader lets the bundle unmarshal the app's own classes when the
            // value is read.
            bundle.classLoader = RideRequestScreenArgs::class.java.classLoader
            // A missing key gives null data rather than an error, and so does a stored null value.
            val data = if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(RideRequestNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
                    bundle.get("data") as RideRequestNto?
                } else {
                    throw UnsupportedOperationException(
                        RideRequestNto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            return RideRequestScreenArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideRequestScreenArgs {
            val data : RideRequestNto?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(RideRequestNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(RideRequestNto::class.java)) {
                    // The read's type comes from the declared type of data.
                    data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(
                        RideRequestNto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                data = null
            }
            return RideRequestScreenArgs(data)
        }
    }
}

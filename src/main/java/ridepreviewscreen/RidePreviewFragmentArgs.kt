package ridepreviewscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.RidePreviewRequestData

/**
 * Navigation arguments for the ride preview screen. The single value is stored under the key
 * "param" in both Bundle and SavedStateHandle form, so every reader and writer here must use that
 * same key.
 */
data class RidePreviewFragmentArgs(
    val param: RidePreviewRequestData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is always written
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
            result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
            result.putSerializable("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(RidePreviewRequestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
            result.set("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
            result.set("param", this.param as Serializable)
        } else {
            throw UnsupportedOperationException(RidePreviewRequestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RidePreviewFragmentArgs {
            // Sets the class loader so the stored RidePreviewRequestData can be rebuilt from the
            // Bundle.
            bundle.setClassLoader(RidePreviewFragmentArgs::class.java.classLoader)
            val __param : RidePreviewRequestData?
            if (bundle.containsKey("param")) {
                if (Parcelable::class.java.isAssignableFrom(RidePreviewRequestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
                    // A value of another type stored under "param" fails this cast with
                    // ClassCastException.
                    __param = bundle.get("param") as RidePreviewRequestData?
                } else {
                    throw UnsupportedOperationException(RidePreviewRequestData::class.java.name +
                         " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, because the
                // property is non-null.
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RidePreviewFragmentArgs(__param)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RidePreviewFragmentArgs {
            val __param : RidePreviewRequestData?
            if (savedStateHandle.contains("param")) {
                if (Parcelable::class.java.isAssignableFrom(RidePreviewRequestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RidePreviewRequestData::class.java)) {
                    __param = savedStateHandle["param"]
                } else {
                    throw UnsupportedOperationException(RidePreviewRequestData::class.java.name +
                         " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__param == null) {
                    throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            return RidePreviewFragmentArgs(__param)
        }
    }
}

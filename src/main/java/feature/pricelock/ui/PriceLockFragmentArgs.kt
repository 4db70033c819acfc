package feature.pricelock.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.PriceLockScreenNto

/**
 * Navigation arguments with one required, non-null entry stored under the key "data"; every read
 * and write uses that key.
 */
data class PriceLockFragmentArgs(
    val `data`: PriceLockScreenNto
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the value, so every call takes the same branch;
        // a type that is neither Parcelable nor Serializable throws on every call.
        if (Parcelable::class.java.isAssignableFrom(PriceLockScreenNto::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PriceLockScreenNto::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(PriceLockScreenNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PriceLockScreenNto::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PriceLockScreenNto::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(PriceLockScreenNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceLockFragmentArgs {
            // Parcelables are unmarshalled with this class loader, so app classes stored in the
            // bundle can be resolved.
            bundle.setClassLoader(PriceLockFragmentArgs::class.java.classLoader)
            val __data : PriceLockScreenNto?
            if (bundle.containsKey("data")) {
                // A missing key and a stored null both throw IllegalArgumentException; there is no
                // default value.
                if (Parcelable::class.java.isAssignableFrom(PriceLockScreenNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(PriceLockScreenNto::class.java)) {
                    __data = bundle.get("data") as PriceLockScreenNto?
                  if (__data == null) {
                      throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                  }
                } else {
                    throw UnsupportedOperationException(PriceLockScreenNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PriceLockFragmentArgs(__data)
        }

        /**
         * Same rules as fromBundle, reading from the handle instead; no class loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PriceLockFragmentArgs {
            val __data : PriceLockScreenNto?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(PriceLockScreenNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(PriceLockScreenNto::class.java)) {
                    __data = savedStateHandle.get<PriceLockScreenNto?>("data")
                  if (__data == null) {
                      throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                  }
                } else {
                    throw UnsupportedOperationException(PriceLockScreenNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PriceLockFragmentArgs(__data)
        }
    }
}

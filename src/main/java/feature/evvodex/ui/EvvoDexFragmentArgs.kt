package feature.evvodex.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.EvvoDexScreenNto

/**
 * Navigation arguments with one required, non-null entry stored under the key "data"; every read
 * and write uses that key.
 */
data class EvvoDexFragmentArgs(
    val `data`: EvvoDexScreenNto
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the value, so every call takes the same branch;
        // a type that is neither Parcelable nor Serializable throws on every call.
        if (Parcelable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(EvvoDexScreenNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(EvvoDexScreenNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvvoDexFragmentArgs {
            // Parcelables are unmarshalled with this class loader, so app classes stored in the
            // bundle can be resolved.
            bundle.setClassLoader(EvvoDexFragmentArgs::class.java.classLoader)
            val __data : EvvoDexScreenNto?
            if (bundle.containsKey("data")) {
                // A missing key and a stored null both throw IllegalArgumentException; there is no
                // default value.
                if (Parcelable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java)) {
                    __data = bundle.get("data") as EvvoDexScreenNto?
                  if (__data == null) {
                      throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                  }
                } else {
                    throw UnsupportedOperationException(EvvoDexScreenNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EvvoDexFragmentArgs(__data)
        }

        /**
         * Same rules as fromBundle, reading from the handle instead; no class loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EvvoDexFragmentArgs {
            val __data : EvvoDexScreenNto?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(EvvoDexScreenNto::class.java)) {
                    __data = savedStateHandle.get<EvvoDexScreenNto?>("data")
                  if (__data == null) {
                      throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                  }
                } else {
                    throw UnsupportedOperationException(EvvoDexScreenNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EvvoDexFragmentArgs(__data)
        }
    }
}

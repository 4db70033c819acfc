/*
 * Holds the optional confirmation-code payload for the auth navigation graph and converts it to
 * and from a Bundle or a SavedStateHandle under the single key "confirmationCodeData". The writers
 * check at runtime whether ConfirmationCodeNto implements Parcelable or Serializable and store the
 * value that way. The readers accept either kind and cast it back. If the key is missing, the
 * payload is read back as null.
 */
package auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.ConfirmationCodeNto

data class AuthNavGraphArgs(
    val confirmationCodeData: ConfirmationCodeNto? = null,
) : NavArgs {
    public fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable. If
        // it implements neither, nothing is written, and fromBundle later finds no key and returns
        // null.
        if (Parcelable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java)) {
            // Because of the nullable cast, a null payload is still written under the key, so
            // containsKey returns true while the value is null.
            bundle.putParcelable("confirmationCodeData", this.confirmationCodeData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java)) {
            bundle.putSerializable("confirmationCodeData", this.confirmationCodeData as Serializable?)
        }
        return bundle
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java)) {
            savedStateHandle["confirmationCodeData"] = this.confirmationCodeData as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java)) {
            savedStateHandle["confirmationCodeData"] = this.confirmationCodeData as Serializable?
        }
        return savedStateHandle
    }

    /**
     * The text says AuthNavGraphFragmentArgs rather than the class name, so anything that matches
     * on this string must use that text.
     */
    override fun toString(): String = "AuthNavGraphFragmentArgs(confirmationCodeData=$confirmationCodeData)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AuthNavGraphArgs {
            // The class loader is set before any read so the bundle can rebuild the app's
            // ConfirmationCodeNto when it unparcels.
            bundle.classLoader = AuthNavGraphArgs::class.java.classLoader
            val __confirmationCodeData : ConfirmationCodeNto?
            if (bundle.containsKey("confirmationCodeData")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java)) {
                    // bundle.get returns whatever was stored, so a value of some other type under
                    // this key fails the cast with ClassCastException.
                    __confirmationCodeData = bundle.get("confirmationCodeData") as ConfirmationCodeNto?
                } else {
                    // This is reached only when the key is present and the type is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(ConfirmationCodeNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __confirmationCodeData = null
            }
            return AuthNavGraphArgs(__confirmationCodeData)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthNavGraphArgs {
            val __confirmationCodeData : ConfirmationCodeNto?
            if (savedStateHandle.contains("confirmationCodeData")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConfirmationCodeNto::class.java)) {
                    __confirmationCodeData = savedStateHandle["confirmationCodeData"]
                } else {
                    throw UnsupportedOperationException(ConfirmationCodeNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __confirmationCodeData = null
            }
            return AuthNavGraphArgs(__confirmationCodeData)
        }
    }
}

/*
 * Carries the EditRideDestinationsNto payload for the edit-destination map screen through
 * navigation by storing it in a Bundle or SavedStateHandle under the single key "data". Both
 * writing and reading decide between Parcelable and Serializable by checking the class at runtime,
 * and throw UnsupportedOperationException when the class is neither. The from* factories reverse
 * the to* methods and require the key to be present with a non-null value, otherwise they throw
 * IllegalArgumentException. A value written by toBundle therefore reads back through fromBundle,
 * and the same holds for the SavedStateHandle pair.
 */
package ui.editdestination

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto

/**
 * Implements NavArgs so that navigation can treat the class as a screen's argument holder, and
 * data is required and non-null.
 */
public data class EditDestinationMapArgs(
    public val `data`: EditRideDestinationsNto,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check inspects the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins if the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(EditRideDestinationsNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(EditRideDestinationsNto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "OldEditDestinationMapScreenArgs(" + "data=" + data + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditDestinationMapArgs {
            // Setting the class loader before reading lets the Bundle unmarshal the parcelled
            // EditRideDestinationsNto, because reading a custom Parcelable without it can fail to
            // find the class.
            bundle.classLoader = EditDestinationMapArgs::class.java.classLoader
            val __data : EditRideDestinationsNto?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java)) {
                    // The cast targets a nullable type, so a stored null passes through to the
                    // explicit check below, while a stored value of another type throws
                    // ClassCastException here.
                    __data = bundle.get("data") as EditRideDestinationsNto?
                } else {
                    throw UnsupportedOperationException(EditRideDestinationsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EditDestinationMapArgs(__data)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditDestinationMapArgs {
            val __data : EditRideDestinationsNto?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditRideDestinationsNto::class.java)) {
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(EditRideDestinationsNto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null and a key that is missing produce different
                // messages, which shows whether the caller wrote the key at all.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EditDestinationMapArgs(__data)
        }
    }
}

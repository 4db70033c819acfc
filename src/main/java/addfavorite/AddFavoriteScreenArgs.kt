/*
 * Carries an optional AddFavoriteNto value to and from a navigation destination, storing it under
 * the key "data" in either a Bundle or a SavedStateHandle. Each writer checks the type's
 * interfaces at runtime and stores it as Parcelable or as Serializable. Each reader returns the
 * args with null data when the key is absent. It throws UnsupportedOperationException when the
 * type implements neither interface, so the two directions must agree on the key.
 */
package addfavorite

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto

data class AddFavoriteScreenArgs(val data: AddFavoriteNto? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. If it implements neither, no key is written at all, and reading gives back
        // null data.
        if (Parcelable::class.java.isAssignableFrom(AddFavoriteNto::class.java)) {
            result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddFavoriteNto::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddFavoriteNto::class.java)) {
            result.set("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddFavoriteNto::class.java)) {
            result.set("data", this.data as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavoriteScreenArgs {
            // The class loader is set before reading so the bundle can resolve this module's
            // classes when it restores the stored value.
            bundle.classLoader = AddFavoriteScreenArgs::class.java.classLoader
            // A missing key and a stored null both give null data. For example, the default args
            // written by toBundle read back with data still null.
            val data : AddFavoriteNto? = if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(AddFavoriteNto::class.java) || Serializable::class.java.isAssignableFrom(
                        AddFavoriteNto::class.java)) {
                    bundle.get("data") as AddFavoriteNto?
                } else {
                    throw UnsupportedOperationException(AddFavoriteNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return AddFavoriteScreenArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddFavoriteScreenArgs {
            // Follows the same checks as fromBundle, but the handle returns the value by key with
            // no class loader step.
            val data : AddFavoriteNto? = if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(AddFavoriteNto::class.java) || Serializable::class.java.isAssignableFrom(
                        AddFavoriteNto::class.java)) {
                    savedStateHandle.get<AddFavoriteNto?>("data")
                } else {
                    throw UnsupportedOperationException(AddFavoriteNto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return AddFavoriteScreenArgs(data)
        }
    }
}

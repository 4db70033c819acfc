/*
 * Carries the two arguments of a navigation destination, a PeykBottomSheetType and a title, and
 * converts them to and from a Bundle or a SavedStateHandle under the fixed keys "bottomSheetType"
 * and "title". The writers choose how to store the type by checking at run time whether
 * PeykBottomSheetType implements Parcelable or Serializable. The readers repeat that check before
 * casting the value back. A Bundle from toBundle is read by fromBundle, and a handle from
 * toSavedStateHandle by fromSavedStateHandle. Both readers throw rather than build an instance
 * when a key is missing or holds null.
 */
package app.composable

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType

data class AddToFavoriteDialogArgs(
    val bottomSheetType: PeykBottomSheetType,
    val title: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance, so every call takes the same
        // branch. Parcelable is tested first, so a type implementing both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            // Reached only when PeykBottomSheetType implements neither interface, and then no
            // instance of this class can be written at all.
            throw UnsupportedOperationException(
                PeykBottomSheetType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            // Same branch order as toBundle, so both targets store the type in the same form.
            result.set("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.set("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            throw UnsupportedOperationException(
                PeykBottomSheetType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddToFavoriteDialogArgs {
            // The class loader is set before any read so that the bundle can unparcel a Parcelable
            // bottomSheetType whose class comes from the app's loader.
            bundle.classLoader = AddToFavoriteDialogArgs::class.java.classLoader
            val __bottomSheetType : PeykBottomSheetType?
            if (bundle.containsKey("bottomSheetType")) {
                if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                    // Bundle.get returns whatever is stored under the key, so a value of another
                    // type fails this cast with a ClassCastException rather than the
                    // IllegalArgumentException below.
                    __bottomSheetType =
                        bundle.get("bottomSheetType") as PeykBottomSheetType?
                } else {
                    throw UnsupportedOperationException(
                        PeykBottomSheetType::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different messages.
                if (__bottomSheetType == null) {
                    throw IllegalArgumentException("Argument \"bottomSheetType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and both end in the exception below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not " +
                        "have an android:defaultValue")
            }
            return AddToFavoriteDialogArgs(__bottomSheetType, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddToFavoriteDialogArgs {
            // Unlike fromBundle, no class loader is set here; the value is fetched as an object
            // and then only null-checked.
            val __bottomSheetType : PeykBottomSheetType?
            if (savedStateHandle.contains("bottomSheetType")) {
                if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                    __bottomSheetType =
                        savedStateHandle.get<PeykBottomSheetType?>("bottomSheetType")
                } else {
                    throw UnsupportedOperationException(PeykBottomSheetType::class.java.name + " must "
                            + "implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bottomSheetType == null) {
                    throw IllegalArgumentException("Argument \"bottomSheetType\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was " +
                            "passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not " +
                        "have an android:defaultValue")
            }
            return AddToFavoriteDialogArgs(__bottomSheetType, __title)
        }
    }
}

/*
 * Holds a navigation destination's arguments, a PeykBottomSheetType and an integer index, and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "bottomSheetType" and
 * "index". The type is stored as a Parcelable or a Serializable depending on which interface
 * PeykBottomSheetType implements, checked at run time on the class. It is read back with a cast
 * after the same check. Each reader throws IllegalArgumentException when a key is missing, or when
 * bottomSheetType is null, or, for the handle, when index is null. A constructed instance
 * therefore always has both values.
 */
package app.composable

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType

data class PeykInfoBottomSheetArgs(
    val bottomSheetType: PeykBottomSheetType,
    val index: Int
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Which put call runs depends only on the class, so every instance is written in the same
        // form that fromBundle later casts back.
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            throw UnsupportedOperationException(
                PeykBottomSheetType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Stored as a primitive int, so no null can be written this way; any int, including a
        // negative one, is accepted.
        result.putInt("index", this.index)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.set("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
            result.set("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
            throw UnsupportedOperationException(
                PeykBottomSheetType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Stored as a boxed Int, which fromSavedStateHandle reads back with get<Int?>.
        result.set("index", this.index)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PeykInfoBottomSheetArgs {
            // The class loader is set first so that a Parcelable bottomSheetType can be
            // unparcelled with the app's classes.
            bundle.classLoader = PeykInfoBottomSheetArgs::class.java.classLoader
            val __bottomSheetType : PeykBottomSheetType?
            if (bundle.containsKey("bottomSheetType")) {
                if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
                    __bottomSheetType =
                        bundle.get("bottomSheetType") as PeykBottomSheetType?
                } else {
                    throw UnsupportedOperationException(
                        PeykBottomSheetType::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum."
                    )
                }
                // Separates a stored null from a missing key, which is handled by the else branch.
                if (__bottomSheetType == null) {
                    throw IllegalArgumentException("Argument \"bottomSheetType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bottomSheetType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __index : Int
            // Without this check getInt would return 0 for an absent key, so a missing index would
            // quietly become 0 instead of an error.
            if (bundle.containsKey("index")) {
                // A value of another type under this key also yields the default 0 from getInt, so
                // it passes without an error.
                __index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not " +
                        "have an android:defaultValue")
            }
            return PeykInfoBottomSheetArgs(__bottomSheetType, __index)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PeykInfoBottomSheetArgs {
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
            // Declared nullable, unlike the Bundle path, because the handle can hold a null under
            // the key. That case is rejected just below.
            val __index : Int?
            if (savedStateHandle.contains("index")) {
                __index = savedStateHandle.get<Int?>("index")
                // A stored null cannot become the non-null Int the constructor needs, so it is
                // refused here. For example, a handle holding "index" mapped to null throws rather
                // than defaulting to 0.
                if (__index == null) {
                    throw IllegalArgumentException("Argument \"index\" of type integer does not support "
                            + "null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not " +
                        "have an android:defaultValue")
            }
            return PeykInfoBottomSheetArgs(__bottomSheetType, __index)
        }
    }
}

/*
 * Carries the four navigation arguments of the new-destination screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys relatedPoiId, relatedPoi, params and isEdit.
 * toBundle and toSavedStateHandle write the fields, and fromBundle and fromSavedStateHandle read
 * the same keys back into a new instance. The readers require the relatedPoiId and relatedPoi keys
 * to be present. They treat params as optional with a null default, and isEdit as optional with a
 * false default.
 */
package destination.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto

/**
 * relatedPoiId and relatedPoi have no defaults, so callers must pass them, though either may be
 * null; the readers only insist that their keys exist.
 */
data class SelectNewDestinationScreenArgs(
  val relatedPoiId: String?,
  val relatedPoi: OriginPoiNto?,
  val params: DestinationScreenParams? = null,
  val isEdit: Boolean = false
) : NavArgs {
  /**
   * The Parcelable/Serializable checks test the declared class, not the value, so the same branch
   * runs on every call; a null params or relatedPoi is stored as a null entry under its key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("relatedPoiId", this.relatedPoiId)
    // When DestinationScreenParams is neither Parcelable nor Serializable, no params entry is
    // written and fromBundle then leaves params null; relatedPoi has no such fallback and throws
    // instead.
    if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      result.putSerializable("params", this.params as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.putParcelable("relatedPoi", this.relatedPoi as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.putSerializable("relatedPoi", this.relatedPoi as Serializable?)
    } else {
      throw UnsupportedOperationException(OriginPoiNto::class.java.name +
         " must implement Parcelable or Serializable or must be an Enum.")
    }
    // isEdit is written on every call, so the false default in fromBundle applies only to bundles
    // that lack the key.
    result.putBoolean("isEdit", this.isEdit)
    return result
  }

  /**
   * Mirrors toBundle key for key, including the throw for an OriginPoiNto that is neither
   * Parcelable nor Serializable, so both writers produce the same set of entries.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("relatedPoiId", this.relatedPoiId)
    if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      result.set("params", this.params as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
      result.set("params", this.params as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.set("relatedPoi", this.relatedPoi as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.set("relatedPoi", this.relatedPoi as Serializable?)
    } else {
      throw UnsupportedOperationException(OriginPoiNto::class.java.name +
         " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isEdit", this.isEdit)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectNewDestinationScreenArgs {
      // Setting the class loader lets the bundle unmarshal Parcelable values of app classes, such
      // as OriginPoiNto, when they are read below.
      bundle.classLoader =
              SelectNewDestinationScreenArgs::class.java.classLoader
      // Only the key's presence is checked, so a key mapped to null gives a null relatedPoiId
      // rather than an error.
      val __relatedPoiId : String?
      if (bundle.containsKey("relatedPoiId")) {
        __relatedPoiId = bundle.getString("relatedPoiId")
      } else {
        throw IllegalArgumentException("Required argument \"relatedPoiId\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle holding only relatedPoiId and relatedPoi yields params = null and isEdit
      // = false.
      var __params : DestinationScreenParams? = null
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java) ||
            Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          __params = bundle.get("params") as DestinationScreenParams?
        } else {
          throw UnsupportedOperationException(DestinationScreenParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      var __relatedPoi : OriginPoiNto? = null
      if (bundle.containsKey("relatedPoi")) {
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
            Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          // bundle.get returns the stored object, which is cast back; a stored null gives a null
          // relatedPoi.
          __relatedPoi = bundle.get("relatedPoi") as OriginPoiNto?
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"relatedPoi\" is missing and does not have an android:defaultValue")
      }
      val __isEdit : Boolean
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        __isEdit = false
      }
      // Values are passed positionally in constructor order, with relatedPoi before params, which
      // differs from the order they were read above.
      return SelectNewDestinationScreenArgs(__relatedPoiId, __relatedPoi, __params, __isEdit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            SelectNewDestinationScreenArgs {
      // Follows the same presence rules as fromBundle but reads through the handle's generic get,
      // with no class loader step.
      val __relatedPoiId : String?
      if (savedStateHandle.contains("relatedPoiId")) {
        __relatedPoiId = savedStateHandle["relatedPoiId"]
      } else {
        throw IllegalArgumentException("Required argument \"relatedPoiId\" is missing and does not have an android:defaultValue")
      }
      var __params : DestinationScreenParams? = null
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java) ||
            Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          __params = savedStateHandle["params"]
        } else {
          throw UnsupportedOperationException(DestinationScreenParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      var __relatedPoi : OriginPoiNto? = null
      if (savedStateHandle.contains("relatedPoi")) {
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
            Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          __relatedPoi = savedStateHandle["relatedPoi"]
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"relatedPoi\" is missing and does not have an android:defaultValue")
      }
      // A present isEdit key holding null is rejected here because the field is a non-null
      // Boolean; the Bundle reader cannot see this case, since getBoolean returns false instead.
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        __isEdit = savedStateHandle["isEdit"]
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        __isEdit = false
      }
      return SelectNewDestinationScreenArgs(__relatedPoiId, __relatedPoi, __params, __isEdit)
    }
  }
}

/*
 * Holds the search screen's five navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. The writers store every key, nulls included; the
 * readers require the cameraLocation, searchText and carpoolOrigin keys, whose values may still be
 * null, and default the two flags to false when absent. For Coordinates and OriginPoiNto the
 * storage path depends on whether the class implements Parcelable or Serializable, a test on the
 * type rather than the value, so an unsupported type fails every call, even with null.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Each key string matches its property name, but the keys are repeated as literals in all four
 * methods, so renaming a property does not change them.
 */
data class SearchScreenArgs(

  val cameraLocation: Coordinates?,

  val searchText: String?,

  val carpoolOrigin: OriginPoiNto?,

  val initiateByVoice: Boolean=false,

  val removeTopMargin: Boolean=false
  ) : NavArgs {
  /**
   * Silences the warning on the casts below; the isAssignableFrom checks ensure only a cast that
   * holds for the class is run.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Writes all five keys, so fromBundle never hits a missing-key error on this result; e.g.
    // SearchScreenArgs(null, null, null) yields three null entries and two false flags, and reads
    // back equal.
    val result = Bundle()
    // Parcelable is tried first, so a class implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
      result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
      result.putSerializable("cameraLocation", this.cameraLocation as Serializable?)
    } else {
      // Reached when Coordinates implements neither interface; it throws before anything is
      // written, whatever cameraLocation holds.
      throw UnsupportedOperationException(Coordinates::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("searchText", this.searchText)
    if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.putParcelable("carpoolOrigin", this.carpoolOrigin as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.putSerializable("carpoolOrigin", this.carpoolOrigin as Serializable?)
    } else {
      throw UnsupportedOperationException(OriginPoiNto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("initiateByVoice", this.initiateByVoice)
    result.putBoolean("removeTopMargin", this.removeTopMargin)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle key for key, so fromSavedStateHandle can read every key back from the
    // result.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
      result.set("cameraLocation", this.cameraLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
      result.set("cameraLocation", this.cameraLocation as Serializable?)
    } else {
      throw UnsupportedOperationException(Coordinates::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("searchText", this.searchText)
    if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.set("carpoolOrigin", this.carpoolOrigin as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
      result.set("carpoolOrigin", this.carpoolOrigin as Serializable?)
    } else {
      throw UnsupportedOperationException(OriginPoiNto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("initiateByVoice", this.initiateByVoice)
    result.set("removeTopMargin", this.removeTopMargin)
    return result
  }

  companion object {
    /**
     * Rebuilds the arguments from a Bundle: a missing cameraLocation, searchText or carpoolOrigin
     * key throws IllegalArgumentException, while a key present with a null value yields null;
     * missing flags fall back to false.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchScreenArgs  {
      // Points the Bundle at this class's loader so stored Parcelable or Serializable app classes
      // can be loaded when the Bundle is unparcelled.
      bundle.setClassLoader(SearchScreenArgs::class.java.classLoader)
      val __cameraLocation : Coordinates?
      if (bundle.containsKey("cameraLocation")) {
        // Same type test as toBundle; only the class, not the stored value, decides whether
        // reading is allowed.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
            Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
          // A non-null stored value of any other type makes this cast throw ClassCastException.
          __cameraLocation = bundle.get("cameraLocation") as Coordinates?
        } else {
          throw UnsupportedOperationException(Coordinates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
      }
      val __searchText : String?
      if (bundle.containsKey("searchText")) {
        // getString returns null for a null value or a non-String value under this key.
        __searchText = bundle.getString("searchText")
      } else {
        throw IllegalArgumentException("Required argument \"searchText\" is missing and does not have an android:defaultValue")
      }
      val __carpoolOrigin : OriginPoiNto?
      if (bundle.containsKey("carpoolOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
            Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          __carpoolOrigin = bundle.get("carpoolOrigin") as OriginPoiNto?
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carpoolOrigin\" is missing and does not have an android:defaultValue")
      }
      val __initiateByVoice : Boolean
      if (bundle.containsKey("initiateByVoice")) {
        // getBoolean yields false when the stored value is null or not a Boolean, so a bad entry
        // reads as false rather than throwing.
        __initiateByVoice = bundle.getBoolean("initiateByVoice")
      } else {
        __initiateByVoice = false
      }
      val __removeTopMargin : Boolean
      if (bundle.containsKey("removeTopMargin")) {
        __removeTopMargin = bundle.getBoolean("removeTopMargin")
      } else {
        __removeTopMargin = false
      }
      return SearchScreenArgs(__cameraLocation, __searchText, __carpoolOrigin, __initiateByVoice,
          __removeTopMargin)
    }

    /**
     * Same rules as fromBundle for the three required keys, without a class loader step; e.g. a
     * handle holding only those three keys yields both flags false.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchScreenArgs  {
      val __cameraLocation : Coordinates?
      if (savedStateHandle.contains("cameraLocation")) {
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
            Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
          __cameraLocation = savedStateHandle.get<Coordinates?>("cameraLocation")
        } else {
          throw UnsupportedOperationException(Coordinates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
      }
      val __searchText : String?
      if (savedStateHandle.contains("searchText")) {
        __searchText = savedStateHandle.get<String?>("searchText")
      } else {
        throw IllegalArgumentException("Required argument \"searchText\" is missing and does not have an android:defaultValue")
      }
      val __carpoolOrigin : OriginPoiNto?
      if (savedStateHandle.contains("carpoolOrigin")) {
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java) ||
            Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          __carpoolOrigin = savedStateHandle.get<OriginPoiNto?>("carpoolOrigin")
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carpoolOrigin\" is missing and does not have an android:defaultValue")
      }
      // Typed Boolean? here, unlike fromBundle, so an explicit null under a flag key can be
      // detected and rejected instead of read as false.
      val __initiateByVoice : Boolean?
      if (savedStateHandle.contains("initiateByVoice")) {
        __initiateByVoice = savedStateHandle["initiateByVoice"]
        // A present key holding null throws; only an absent key gets the false default.
        if (__initiateByVoice == null) {
          throw IllegalArgumentException("Argument \"initiateByVoice\" of type boolean does not support null values")
        }
      } else {
        __initiateByVoice = false
      }
      val __removeTopMargin : Boolean?
      if (savedStateHandle.contains("removeTopMargin")) {
        __removeTopMargin = savedStateHandle["removeTopMargin"]
        if (__removeTopMargin == null) {
          throw IllegalArgumentException("Argument \"removeTopMargin\" of type boolean does not support null values")
        }
      } else {
        __removeTopMargin = false
      }
      // Both flags are known non-null at this point, so they pass to the constructor as Boolean
      // through smart casts.
      return SearchScreenArgs(__cameraLocation, __searchText, __carpoolOrigin, __initiateByVoice,
          __removeTopMargin)
    }
  }
}

/*
 * Carries the single required filter-mode argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "directDebitAvailableTypes". On write, Parcelable is tried before
 * Serializable, and an UnsupportedOperationException is thrown when the filter-mode class
 * implements neither. On read, the key must be present and its value non-null, or an
 * IllegalArgumentException is thrown. Both directions must keep the same key string for a round
 * trip to work.
 */
package directdebit.hub

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode

data class DirectDebitHubFragmentArgs(
  val directDebitAvailableTypes: DirectDebitFilterMode
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the class, not the value, so every instance takes the same branch. A
    // class that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java)) {
      result.putParcelable("directDebitAvailableTypes", this.directDebitAvailableTypes as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java)) {
      result.putSerializable("directDebitAvailableTypes", this.directDebitAvailableTypes as
          Serializable)
    } else {
      // Reached only when the type implements neither interface. The message mentions enums
      // because JVM enums are Serializable.
      throw UnsupportedOperationException(DirectDebitFilterMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and branch order as toBundle, so fromSavedStateHandle can read back what
   * this method writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java)) {
      result.set("directDebitAvailableTypes", this.directDebitAvailableTypes as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java)) {
      result.set("directDebitAvailableTypes", this.directDebitAvailableTypes as Serializable)
    } else {
      throw UnsupportedOperationException(DirectDebitFilterMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DirectDebitHubFragmentArgs {
      // The class loader is set before reading so that a Parcelable value can be unparceled with
      // this class's loader.
      bundle.classLoader = DirectDebitHubFragmentArgs::class.java.classLoader
      val __directDebitAvailableTypes : DirectDebitFilterMode?
      if (bundle.containsKey("directDebitAvailableTypes")) {
        if (Parcelable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java) ||
            Serializable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java)) {
          // The untyped get returns whatever was stored. A value of another type fails this cast
          // with a ClassCastException, not the errors below.
          __directDebitAvailableTypes = bundle.get("directDebitAvailableTypes") as
              DirectDebitFilterMode?
          if (__directDebitAvailableTypes == null) {
            throw IllegalArgumentException(
                "Argument \"directDebitAvailableTypes\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DirectDebitFilterMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no default value, so every caller must supply this argument.
        throw IllegalArgumentException(
            "Required argument \"directDebitAvailableTypes\" is missing and does not have an android:defaultValue")
      }
      return DirectDebitHubFragmentArgs(__directDebitAvailableTypes)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectDebitHubFragmentArgs
        {
      val __directDebitAvailableTypes : DirectDebitFilterMode?
      if (savedStateHandle.contains("directDebitAvailableTypes")) {
        if (Parcelable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java) ||
            Serializable::class.java.isAssignableFrom(DirectDebitFilterMode::class.java)) {
          // The stored value is cast to the declared nullable type. Unlike fromBundle, no class
          // loader is set first.
          __directDebitAvailableTypes = savedStateHandle["directDebitAvailableTypes"]
          if (__directDebitAvailableTypes == null) {
            throw IllegalArgumentException(
                "Argument \"directDebitAvailableTypes\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DirectDebitFilterMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"directDebitAvailableTypes\" is missing and does not have an android:defaultValue")
      }
      return DirectDebitHubFragmentArgs(__directDebitAvailableTypes)
    }
  }
}

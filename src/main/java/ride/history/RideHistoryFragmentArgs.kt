/*
 * Moves a ride history screen's two navigation arguments, an optional ride id and a
 * support-shortcut focus flag, into and out of a Bundle or a SavedStateHandle under the same
 * string keys. The from-methods fall back to the constructor defaults, null and false, when a key
 * is absent, so writing and then reading back keeps both values.
 */
package ride.history

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RideHistoryFragmentArgs(
  val rideId: String? = null,
  val shouldFocusOnSupportShortcuts: Boolean = false,
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("rideId", this.rideId)
    result.putBoolean("shouldFocusOnSupportShortcuts", this.shouldFocusOnSupportShortcuts)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rideId", this.rideId)
    result.set("shouldFocusOnSupportShortcuts", this.shouldFocusOnSupportShortcuts)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromBundle(bundle: Bundle): RideHistoryFragmentArgs {
      // Bundle values are read with this class's class loader.
      bundle.classLoader = RideHistoryFragmentArgs::class.java.classLoader
      val __rideId : String?
      if (bundle.containsKey("rideId")) {
        __rideId = bundle.getString("rideId")
      } else {
        __rideId = null
      }
      val __shouldFocusOnSupportShortcuts : Boolean
      if (bundle.containsKey("shouldFocusOnSupportShortcuts")) {
        __shouldFocusOnSupportShortcuts = bundle.getBoolean("shouldFocusOnSupportShortcuts")
      } else {
        __shouldFocusOnSupportShortcuts = false
      }
      return RideHistoryFragmentArgs(__rideId, __shouldFocusOnSupportShortcuts)
    }

    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideHistoryFragmentArgs {
      val __rideId : String?
      if (savedStateHandle.contains("rideId")) {
        // A key stored with a null value and a missing key both give a null rideId.
        __rideId = savedStateHandle["rideId"]
      } else {
        __rideId = null
      }
      // Declared nullable because the handle lookup returns null for a stored null, which is
      // checked below.
      val __shouldFocusOnSupportShortcuts : Boolean?
      if (savedStateHandle.contains("shouldFocusOnSupportShortcuts")) {
        __shouldFocusOnSupportShortcuts = savedStateHandle["shouldFocusOnSupportShortcuts"]
        // Unlike fromBundle, a present key holding null is rejected instead of defaulting to
        // false.
        if (__shouldFocusOnSupportShortcuts == null) {
          throw IllegalArgumentException("Argument \"shouldFocusOnSupportShortcuts\" of type boolean does not support null values")
        }
      } else {
        __shouldFocusOnSupportShortcuts = false
      }
      return RideHistoryFragmentArgs(__rideId, __shouldFocusOnSupportShortcuts)
    }
  }
}

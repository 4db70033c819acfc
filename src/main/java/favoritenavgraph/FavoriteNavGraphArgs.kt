package favoritenavgraph

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.FavoriteNavGraphDestination

/**
 * Navigation arguments for the favorite graph. Key strings must match between the writers and
 * readers below. Only favorite_destination is required; the three flags fall back to the
 * constructor defaults.
 */
public data class FavoriteNavGraphArgs(
  public val favoriteDestination: FavoriteNavGraphDestination,
  public val shouldShowShortAddress: Boolean = false,
  public val shouldShowAddressDetails: Boolean = true,
  public val canDismissBottomSheet: Boolean = true,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared type at runtime, so Parcelable wins when the type implements
    // both. A type with neither makes every call throw.
    if (Parcelable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java)) {
      result.putParcelable("favorite_destination", this.favoriteDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java)) {
      result.putSerializable("favorite_destination", this.favoriteDestination as Serializable)
    } else {
      throw UnsupportedOperationException(FavoriteNavGraphDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("shouldShowShortAddress", this.shouldShowShortAddress)
    result.putBoolean("shouldShowAddressDetails", this.shouldShowAddressDetails)
    result.putBoolean("canDismissBottomSheet", this.canDismissBottomSheet)
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle reads back exactly what this stores.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java)) {
      result.set("favorite_destination", this.favoriteDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java)) {
      result.set("favorite_destination", this.favoriteDestination as Serializable)
    } else {
      throw UnsupportedOperationException(FavoriteNavGraphDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("shouldShowShortAddress", this.shouldShowShortAddress)
    result.set("shouldShowAddressDetails", this.shouldShowAddressDetails)
    result.set("canDismissBottomSheet", this.canDismissBottomSheet)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FavoriteNavGraphArgs {
      // Without the app class loader, unmarshalling a Parcelable destination can fail to find its
      // class.
      bundle.classLoader = FavoriteNavGraphArgs::class.java.classLoader
      val __favoriteDestination : FavoriteNavGraphDestination?
      if (bundle.containsKey("favorite_destination")) {
        if (Parcelable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java)) {
          // A value of another type under this key throws ClassCastException here, not
          // IllegalArgumentException.
          __favoriteDestination = bundle.get("favorite_destination") as FavoriteNavGraphDestination?
        } else {
          throw UnsupportedOperationException(FavoriteNavGraphDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key.
        if (__favoriteDestination == null) {
          throw IllegalArgumentException("Argument \"favorite_destination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"favorite_destination\" is missing and does not have an android:defaultValue")
      }
      val __shouldShowShortAddress : Boolean
      // Absent keys take the same defaults as the constructor (false, true, true); change both
      // places together.
      if (bundle.containsKey("shouldShowShortAddress")) {
        __shouldShowShortAddress = bundle.getBoolean("shouldShowShortAddress")
      } else {
        __shouldShowShortAddress = false
      }
      val __shouldShowAddressDetails : Boolean
      if (bundle.containsKey("shouldShowAddressDetails")) {
        __shouldShowAddressDetails = bundle.getBoolean("shouldShowAddressDetails")
      } else {
        __shouldShowAddressDetails = true
      }
      val __canDismissBottomSheet : Boolean
      if (bundle.containsKey("canDismissBottomSheet")) {
        __canDismissBottomSheet = bundle.getBoolean("canDismissBottomSheet")
      } else {
        __canDismissBottomSheet = true
      }
      return FavoriteNavGraphArgs(__favoriteDestination, __shouldShowShortAddress,
          __shouldShowAddressDetails, __canDismissBottomSheet)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FavoriteNavGraphArgs {
      val __favoriteDestination : FavoriteNavGraphDestination?
      if (savedStateHandle.contains("favorite_destination")) {
        if (Parcelable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoriteNavGraphDestination::class.java)) {
          __favoriteDestination = savedStateHandle.get<FavoriteNavGraphDestination?>("favorite_destination")
        } else {
          throw UnsupportedOperationException(FavoriteNavGraphDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__favoriteDestination == null) {
          throw IllegalArgumentException("Argument \"favorite_destination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"favorite_destination\" is missing and does not have an android:defaultValue")
      }
      // This is nullable because the handle can hold an explicit null under a present key, which
      // is rejected below. Only an absent key gets the default.
      val __shouldShowShortAddress : Boolean?
      if (savedStateHandle.contains("shouldShowShortAddress")) {
        __shouldShowShortAddress = savedStateHandle["shouldShowShortAddress"]
        if (__shouldShowShortAddress == null) {
          throw IllegalArgumentException("Argument \"shouldShowShortAddress\" of type boolean does not support null values")
        }
      } else {
        __shouldShowShortAddress = false
      }
      val __shouldShowAddressDetails : Boolean?
      if (savedStateHandle.contains("shouldShowAddressDetails")) {
        __shouldShowAddressDetails = savedStateHandle["shouldShowAddressDetails"]
        if (__shouldShowAddressDetails == null) {
          throw IllegalArgumentException("Argument \"shouldShowAddressDetails\" of type boolean does not support null values")
        }
      } else {
        __shouldShowAddressDetails = true
      }
      val __canDismissBottomSheet : Boolean?
      if (savedStateHandle.contains("canDismissBottomSheet")) {
        __canDismissBottomSheet = savedStateHandle["canDismissBottomSheet"]
        if (__canDismissBottomSheet == null) {
          throw IllegalArgumentException("Argument \"canDismissBottomSheet\" of type boolean does not support null values")
        }
      } else {
        __canDismissBottomSheet = true
      }
      return FavoriteNavGraphArgs(__favoriteDestination, __shouldShowShortAddress,
          __shouldShowAddressDetails, __canDismissBottomSheet)
    }
  }
}

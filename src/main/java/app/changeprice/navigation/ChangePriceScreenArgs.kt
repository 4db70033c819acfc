/*
 * Carries the three arguments of the price-change screen and converts them to and from a Bundle or
 * a SavedStateHandle under the same three string keys. The to-methods write every field. The
 * from-methods check that each key exists and holds a non-null value, and throw
 * IllegalArgumentException otherwise. A round trip through either container therefore yields an
 * equal data-class instance.
 */
package app.changeprice.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChangePriceScreenArgs(
  public val oldPassengerShare: Long,
  public val newPassengerShare: Long,
  public val currency: String,
) : NavArgs {
  /**
   * Keys written here must match those read in fromBundle; renaming one side alone makes
   * fromBundle throw for a missing argument.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("oldPassengerShare", this.oldPassengerShare)
    result.putLong("newPassengerShare", this.newPassengerShare)
    result.putString("currency", this.currency)
    return result
  }

  /**
   * Uses the same keys as toBundle, so a handle built here is read back by fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("oldPassengerShare", this.oldPassengerShare)
    result.set("newPassengerShare", this.newPassengerShare)
    result.set("currency", this.currency)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChangePriceScreenArgs {
      // The class loader is set before any read so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(ChangePriceScreenArgs::class.java.getClassLoader())
      val __oldPassengerShare : Long
      // The key check comes first because getLong returns 0 for an absent key, which would
      // silently turn a missing share into zero.
      if (bundle.containsKey("oldPassengerShare")) {
        __oldPassengerShare = bundle.getLong("oldPassengerShare")
      } else {
        throw IllegalArgumentException("Required argument \"oldPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __newPassengerShare : Long
      if (bundle.containsKey("newPassengerShare")) {
        __newPassengerShare = bundle.getLong("newPassengerShare")
      } else {
        throw IllegalArgumentException("Required argument \"newPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __currency : String?
      if (bundle.containsKey("currency")) {
        __currency = bundle.getString("currency")
        // A key present with a null value passes containsKey, so null is rejected separately to
        // keep the non-null currency field valid.
        if (__currency == null) {
          throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
      }
      return ChangePriceScreenArgs(__oldPassengerShare, __newPassengerShare, __currency)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePriceScreenArgs {
      // Values come back boxed and nullable from the handle, so each long is checked for both
      // presence and null before use.
      val __oldPassengerShare : Long?
      if (savedStateHandle.contains("oldPassengerShare")) {
        __oldPassengerShare = savedStateHandle["oldPassengerShare"]
        if (__oldPassengerShare == null) {
          throw IllegalArgumentException("Argument \"oldPassengerShare\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __newPassengerShare : Long?
      if (savedStateHandle.contains("newPassengerShare")) {
        __newPassengerShare = savedStateHandle["newPassengerShare"]
        if (__newPassengerShare == null) {
          throw IllegalArgumentException("Argument \"newPassengerShare\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newPassengerShare\" is missing and does not have an android:defaultValue")
      }
      val __currency : String?
      if (savedStateHandle.contains("currency")) {
        __currency = savedStateHandle["currency"]
        if (__currency == null) {
          throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
      }
      // The null checks above smart-cast the nullable locals to Long and String for the
      // constructor.
      return ChangePriceScreenArgs(__oldPassengerShare, __newPassengerShare, __currency)
    }
  }
}

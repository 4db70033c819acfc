/*
 * Holds the two navigation arguments of the discount list screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "source" and "goToAddDiscount". The to-methods write
 * both values, storing source as Parcelable or Serializable depending on which interface the
 * DiscountSourceArgs class implements. The from-methods read them back: goToAddDiscount defaults
 * to false when absent, and source throws IllegalArgumentException when it is absent or null. Both
 * directions throw UnsupportedOperationException if DiscountSourceArgs implements neither
 * interface.
 */
package discount.ui.discountlist2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs

data class DiscountListFragmentArgs(
  val source: DiscountSourceArgs,
  val goToAddDiscount: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("goToAddDiscount", this.goToAddDiscount)
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // The check uses the declared class, not the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(DiscountSourceArgs::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DiscountSourceArgs::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(DiscountSourceArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("goToAddDiscount", this.goToAddDiscount)
    if (Parcelable::class.java.isAssignableFrom(DiscountSourceArgs::class.java)) {
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DiscountSourceArgs::class.java)) {
      result.set("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(DiscountSourceArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiscountListFragmentArgs {
      // Sets the class loader so the bundle can unmarshal a Parcelable source whose class belongs
      // to the app rather than the framework.
      bundle.classLoader = DiscountListFragmentArgs::class.java.classLoader
      val __goToAddDiscount : Boolean
      // A missing key yields false, the same as the constructor default, so args built without
      // goToAddDiscount round-trip through toBundle and fromBundle unchanged.
      if (bundle.containsKey("goToAddDiscount")) {
        __goToAddDiscount = bundle.getBoolean("goToAddDiscount")
      } else {
        __goToAddDiscount = false
      }
      val __source : DiscountSourceArgs?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(DiscountSourceArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DiscountSourceArgs::class.java)) {
          // Whichever form toBundle stored comes back here. The cast is to the nullable type, so a
          // stored null passes the cast and is rejected by the check below.
          __source = bundle.get("source") as DiscountSourceArgs?
        } else {
          throw UnsupportedOperationException(DiscountSourceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return DiscountListFragmentArgs(__source, __goToAddDiscount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DiscountListFragmentArgs {
      val __goToAddDiscount : Boolean?
      if (savedStateHandle.contains("goToAddDiscount")) {
        __goToAddDiscount = savedStateHandle["goToAddDiscount"]
        // Unlike fromBundle, a present key holding null is rejected instead of being read as
        // false.
        if (__goToAddDiscount == null) {
          throw IllegalArgumentException("Argument \"goToAddDiscount\" of type boolean does not support null values")
        }
      } else {
        __goToAddDiscount = false
      }
      val __source : DiscountSourceArgs?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(DiscountSourceArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DiscountSourceArgs::class.java)) {
          // The handle's get is an unchecked cast to DiscountSourceArgs?, so a value of another
          // type is not caught at this point.
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(DiscountSourceArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        // source has no default, so neither reader can build args without it.
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return DiscountListFragmentArgs(__source, __goToAddDiscount)
    }
  }
}

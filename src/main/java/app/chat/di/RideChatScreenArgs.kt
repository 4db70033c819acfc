/*
 * Holds the single required navigation argument for the ride chat screen under the key "data". It
 * converts that argument to and from a Bundle or a SavedStateHandle. Each direction checks at
 * runtime whether RideChatNto is Parcelable or Serializable and picks the matching storage form.
 * If the type is neither, it throws UnsupportedOperationException. The readers throw
 * IllegalArgumentException when the key is absent or holds null, so a value written by toBundle or
 * toSavedStateHandle reads back through the matching from method.
 */
package app.chat.di

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.RideChatNto

public data class RideChatScreenArgs(
  public val `data`: RideChatNto
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RideChatNto::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RideChatNto::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(RideChatNto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same order of checks as toBundle, so both targets store the value in the same
    // form.
    if (Parcelable::class.java.isAssignableFrom(RideChatNto::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RideChatNto::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(RideChatNto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RideChatScreenArgs {
      // The bundle's class loader is set before any read, so unparcelling a Parcelable RideChatNto
      // can resolve its class.
      bundle.classLoader = RideChatScreenArgs::class.java.classLoader
      val __data : RideChatNto?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(RideChatNto::class.java) ||
            Serializable::class.java.isAssignableFrom(RideChatNto::class.java)) {
          // bundle.get returns whichever form was stored, and the cast works for both put paths. A
          // value of an unrelated type fails here with ClassCastException.
          __data = bundle.get("data") as RideChatNto?
        } else {
          throw UnsupportedOperationException(RideChatNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // case below.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return RideChatScreenArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RideChatScreenArgs {
      val __data : RideChatNto?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(RideChatNto::class.java) ||
            Serializable::class.java.isAssignableFrom(RideChatNto::class.java)) {
          __data = savedStateHandle.get<RideChatNto?>("data")
        } else {
          throw UnsupportedOperationException(RideChatNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return RideChatScreenArgs(__data)
    }
  }
}

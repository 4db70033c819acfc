/*
 * Converts the one navigation argument, a non-null commute token, between this data class, a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write it under "commute_token",
 * and the two companion readers look it up under that same key. The readers throw
 * IllegalArgumentException when the token is missing or null, so a round trip returns an equal
 * object.
 */
package app.smartcommute.preview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Carries the single required argument. Every read and write below must use the same
 * "commute_token" key.
 */
public data class SmartCommuteFragmentArgs(
  public val commuteToken: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("commute_token", this.commuteToken)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("commute_token", this.commuteToken)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SmartCommuteFragmentArgs {
      // Set before reading, so values unparcelled from the bundle resolve against this class's
      // loader.
      bundle.setClassLoader(SmartCommuteFragmentArgs::class.java.classLoader)
      val __commuteToken : String?
      if (bundle.containsKey("commute_token")) {
        __commuteToken = bundle.getString("commute_token")
        // A key that is present but holds null fails separately from an absent key, so the two
        // messages tell the cases apart.
        if (__commuteToken == null) {
          throw IllegalArgumentException("Argument \"commute_token\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"commute_token\" is missing and does not have an android:defaultValue")
      }
      return SmartCommuteFragmentArgs(__commuteToken)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SmartCommuteFragmentArgs {
      val __commuteToken : String?
      if (savedStateHandle.contains("commute_token")) {
        __commuteToken = savedStateHandle["commute_token"]
        if (__commuteToken == null) {
          throw IllegalArgumentException("Argument \"commute_token\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"commute_token\" is missing and does not have an android:defaultValue")
      }
      // The smart cast from String? to String holds here because both failing branches throw.
      return SmartCommuteFragmentArgs(__commuteToken)
    }
  }
}

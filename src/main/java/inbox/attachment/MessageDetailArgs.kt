/*
 * Carries the single required navigation argument, messageId, and converts it between this data
 * class, a Bundle and a SavedStateHandle, always under the key "messageId". Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so every instance they build has
 * a non-null id.
 */
package inbox.attachment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessageDetailArgs(
  val messageId: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("messageId", this.messageId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("messageId", this.messageId)
    return result
  }

  override fun toString(): String = "InboxMessageDetailsFragmentArgs(messageId=" + messageId + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MessageDetailArgs {
      // Sets this class's loader on the bundle before any read, so the bundle's contents are
      // unparcelled with it.
      bundle.classLoader = MessageDetailArgs::class.java.classLoader
      val __messageId : String?
      if (bundle.containsKey("messageId")) {
        __messageId = bundle.getString("messageId")
        // The containsKey check above separates a present-but-null value from a missing key, and
        // each case gets its own message.
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      return MessageDetailArgs(__messageId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageDetailArgs {
      val __messageId : String?
      if (savedStateHandle.contains("messageId")) {
        __messageId = savedStateHandle["messageId"]
        // Same two-stage rule as fromBundle: a key that holds null fails here, and an absent key
        // fails in the else branch below.
        if (__messageId == null) {
          throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
      }
      return MessageDetailArgs(__messageId)
    }
  }
}

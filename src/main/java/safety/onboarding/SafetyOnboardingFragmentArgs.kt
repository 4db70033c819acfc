package safety.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The key "detailId" must match in all four conversions, or a round trip loses the value.
 */
data class SafetyOnboardingFragmentArgs(
  val detailId: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("detailId", this.detailId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("detailId", this.detailId)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): SafetyOnboardingFragmentArgs {
      bundle.setClassLoader(SafetyOnboardingFragmentArgs::class.java.classLoader)
      val __detailId : String
      // A missing key falls back to the default. A key present but holding null throws, so null
      // never reaches the constructor.
      if (bundle.containsKey("detailId")) {
        __detailId = bundle.getString("detailId") ?:
            throw IllegalArgumentException("Argument \"detailId\" is marked as non-null but was passed a null value.")
      } else {
        __detailId = ""
      }
      return SafetyOnboardingFragmentArgs(__detailId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SafetyOnboardingFragmentArgs {
      val __detailId : String?
      if (savedStateHandle.contains("detailId")) {
        __detailId = savedStateHandle["detailId"]
        // The same rule as fromBundle: present but null is rejected rather than replaced by the
        // default.
        if (__detailId == null) {
          throw IllegalArgumentException("Argument \"detailId\" is marked as non-null but was passed a null value")
        }
      } else {
        __detailId = ""
      }
      return SafetyOnboardingFragmentArgs(__detailId)
    }
  }
}

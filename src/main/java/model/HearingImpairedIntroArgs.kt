/*
 * Passes fullName through a Bundle under the key "fullName", so toBundle and fromBundle must keep
 * using the same key.
 */
package model

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the hearing-impaired driver introduction dialog. */
data class HearingImpairedIntroArgs(val fullName: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("fullName", fullName) }

    companion object {
        /**
         * fromBundle throws IllegalArgumentException when the key is missing or holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HearingImpairedIntroArgs =
            HearingImpairedIntroArgs(requireNotNull(bundle.getString("fullName")) { "Required argument \"fullName\" is missing" })
    }
}

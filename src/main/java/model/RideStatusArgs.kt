/*
 * Passes title and description through a Bundle, each under a key equal to its name, so toBundle
 * and fromBundle must keep the same keys.
 */
package model

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the ride status description sheet. */
data class RideStatusArgs(val title: String, val description: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("description", description)
    }

    companion object {
        /**
         * Each missing or null key throws IllegalArgumentException, and title is checked first.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RideStatusArgs = RideStatusArgs(
            requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" },
            requireNotNull(bundle.getString("description")) { "Required argument \"description\" is missing" }
        )
    }
}

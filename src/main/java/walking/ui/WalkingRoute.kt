/*
 * Builds walking route strings as the root prefix plus a per-screen suffix. The dialog route
 * carries a fromFinding placeholder that getDestination fills, for example
 * "active-walking/activeWalkingDialog?inFinding=true".
 */
package walking.ui

import android.os.Bundle

sealed class WalkingRoute(private val routSuffix: String) {
    companion object {
        const val ROOT = "active-walking"
    }

    fun routName() = "$ROOT/$routSuffix"

    data object GoldenOnBoarding : WalkingRoute(routSuffix = "goldenOnBoarding")

    data object ActiveWalkingDialog :
        WalkingRoute(
            routSuffix = "activeWalkingDialog?inFinding={fromFinding}",
        ) {
        fun getDestination(isFinding: Boolean) = routName().replace("{fromFinding}", isFinding.toString())

        /**
         * Only "true", in any case, yields true. A missing bundle or argument yields false, never
         * null.
         */
        fun getFromFinding(bundle: Bundle?): Boolean? = bundle?.getString("fromFinding").toBoolean()
    }
}

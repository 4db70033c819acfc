package landelor.ui

import android.os.Bundle

sealed class LandeLorRoute(private val routSuffix: String) {
    companion object {
        const val ROOT = "active-walking"
    }

    fun routName() = "$ROOT/$routSuffix"

    data object GoldenOnBoarding : LandeLorRoute(routSuffix = "goldenOnBoarding")

    data object ActiveWalkingDialog :
        LandeLorRoute(
            routSuffix = "activeWalkingDialog?inFinding={fromFinding}",
        ) {
        /**
         * For example, true gives "active-walking/activeWalkingDialog?inFinding=true".
         */
        fun getDestination(isFinding: Boolean) = routName().replace("{fromFinding}", isFinding.toString())

        /**
         * Never returns null: a missing bundle or argument reads as false.
         */
        fun getFromFinding(bundle: Bundle?): Boolean? = bundle?.getString("fromFinding").toBoolean()
    }
}

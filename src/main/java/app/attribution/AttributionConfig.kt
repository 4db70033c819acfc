package app.attribution

import android.content.res.Resources

data class AttributionConfig(
    var bottomPadding: Float = 0f,
    var startPadding: Float = 12f
) {

    /**
     * Recomputed on each read from the system display height, so a 2000-pixel-high screen with
     * bottomPadding 100 gives 1900.
     */
    val topPadding: Float
        get() = Resources.getSystem().displayMetrics.heightPixels - bottomPadding
}

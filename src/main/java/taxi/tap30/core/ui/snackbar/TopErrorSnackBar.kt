package taxi.tap30.core.ui.snackbar

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.text3.ColorPalette
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar shown at the top of the screen: red for errors (make), green for confirmations
 * (makeSuccessMode). [long] keeps it on screen for the long duration instead of the short one.
 */
class TopErrorSnackBar private constructor(private val snackbar: Snackbar) {

    fun show() {
        snackbar.show()
    }

    fun dismiss() {
        snackbar.dismiss()
    }

    /**
     * Makes the whole bar clickable; the click also dismisses it.
     */
    fun setActionOnView(listener: View.OnClickListener) {
        snackbar.view.setOnClickListener { view ->
            listener.onClick(view)
            snackbar.dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun make(view: View, message: String, long: Boolean): TopErrorSnackBar =
            create(view, message, long, ColorPalette.red400.toArgb())

        @JvmStatic
        fun makeSuccessMode(view: View, message: String, long: Boolean): TopErrorSnackBar =
            create(view, message, long, ColorPalette.green400.toArgb())

        private fun create(view: View, message: String, long: Boolean, backgroundColor: Int): TopErrorSnackBar {
            val duration = if (long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
            val snackbar = Snackbar.make(view, message, duration)
            snackbar.view.setBackgroundColor(backgroundColor)
            // Anchor the bar to the top edge of its parent instead of the bottom.
            when (val params = snackbar.view.layoutParams) {
                is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP
                is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP
            }
            return TopErrorSnackBar(snackbar)
        }
    }
}

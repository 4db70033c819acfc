/*
 * Builds a wrap-content ComposeView that draws given content inside the passenger theme, and picks
 * the title text for a destination marker.
 */
package app.map.overlay

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.theme2.PassengerTheme
import app.view.util.PersianDigits
import taxi.tap30.passenger.shared.R

fun createAttachmentComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
    return ComposeView(context).apply {
        // The highest possible elevation draws this view above sibling views with lower elevation.
        elevation = Float.MAX_VALUE
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setContent {
            PassengerTheme {
                content()
            }
        }
    }
}

@Composable
fun generateDestinationLabel(totalDestinations: Int, destinationIndex: Int): String {
    // With several destinations the title carries PersianDigits.getOrdinal of the one-based
    // position, so index 0 yields the ordinal for 1; one, zero or negative totals get the singular
    // title.
    return if (totalDestinations > 1) {
        stringResource(
            R.string.destination_marker_title,
            PersianDigits.getOrdinal(destinationIndex + 1)
        )
    } else {
        stringResource(R.string.destination_marker_title_singular)
    }
}

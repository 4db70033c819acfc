package map.attachment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import app.map.overlay.generateDestinationLabel
import designsystem.components.GalrotixFab
import designsystem.components.ImageSource

/**
 * Composable representing a destination attachment marker on the map.
 * Displays a label based on the destination position and total destinations count.
 *
 * @param index The index of this destination in the list
 * @param count The total number of destinations in the ride
 * @param subtitle Optional text appended to the marker's content description
 * */
@Composable
fun DestinationAttachmentComposable(
    index: Int,
    count: Int,
    subtitle: String? = null,
) {
    val labelText = generateDestinationLabel(
        index,
        count
    )

    GalrotixFab(
        modifier = Modifier.clearAndSetSemantics {
            applyDestinationSemantics(labelText, subtitle, this)
        },
        icon = ImageSource.None,
        label = labelText,
    )
}

private fun applyDestinationSemantics(
    labelText: String,
    subtitle: String?,
    semantics: SemanticsPropertyReceiver
) {
    // A null subtitle still leaves a trailing space, giving "label " rather than "label".
    semantics.contentDescription = "$labelText ${subtitle.orEmpty()}"
    // Every destination marker shares this tag, so tests must tell them apart by description or
    // position.
    semantics.testTag = "DESTINATION_MARKER"
}

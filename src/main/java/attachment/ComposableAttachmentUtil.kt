/*
 * Wraps a Compose view around each coordinate and puts those coordinates that also appear in
 * myLocation on the map. createComposableAttachments hands the work to the presenter's
 * deferredApply, and the lambda's MapController2 receiver becomes the controller that
 * createAttachments attaches views to and refreshes.
 */
package attachment

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.map.overlay.AttachmentWithLatLng
import app.map.overlay.createAttachmentComposeView
import app.map.overlay2.CustomViewHolder
import cartography.map.MapController2
import ridemap.RideMapPresenter
import kotlinx.collections.immutable.persistentListOf
import map.attachment.ComposableAttachmentWrapper
import map.attachment.updateAttachments
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

fun RideMapPresenter.createComposableAttachments(
    context: Context,
    coordinatesList: List<Coordinates>,
    attachmentsHolder: MutableList<AttachmentWithLatLng>,
    myLocation: List<Coordinates>,
    content: @Composable (coordinates: Int, index: Int) -> Unit
) {
    // Inside this block `this` is the MapController2 that createAttachments needs.
    deferredApply {
        createAttachments(
            coordinatesList,
            attachmentsHolder,
            context,
            myLocation,
            content,
            this
        )
    }
}

fun createAttachments(
    coordinatesList: List<Coordinates>,
    attachmentsHolder: MutableList<AttachmentWithLatLng>,
    context: Context,
    myLocation: List<Coordinates>,
    content: @Composable (coordinates: Int, index: Int) -> Unit,
    controller: MapController2
) {
    // A view is built for every coordinate, even those later skipped by the myLocation check.
    coordinatesList.forEachIndexed { i, coordinates ->
        val attachment = CustomViewHolder(
            createAttachmentComposeView(context) {
                // The persistent copy is rebuilt only when the captured list's key changes between
                // recompositions.
                val coordinatesList =
                    remember(coordinatesList) { persistentListOf(*coordinatesList.toTypedArray()) }
                // Each view gets the whole list and its own index i, so content can render entry
                // i.
                ComposableAttachmentWrapper(content, coordinatesList, i)
            }
        )
        // Only coordinates present in myLocation are attached to the map
        if (myLocation.contains(coordinates)) {
            attachmentsHolder.add(
                AttachmentWithLatLng(
                    attachment,
                    coordinates.toLatLng()
                )
            )
            // The attachment is recorded in attachmentsHolder before it is attached.
            controller.attach(attachment)
        }
    }
    // This runs once after the loop with the whole holder, even when nothing new was added.
    controller.updateAttachments(attachmentsHolder)
}

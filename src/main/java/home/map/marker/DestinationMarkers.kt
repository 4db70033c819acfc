/*
 * Builds label markers for a list of destination coordinates, leaving out one excluded point, then
 * attaches them to the map and places each at the screen point projected from its coordinates. All
 * labels are created first, and attaching and positioning happen together inside one map callback.
 * The result pairs each coordinate with its holder.
 */
package home.map.marker

import android.content.Context
import app.map.overlay2.CustomViewHolder
import app.map5.MapStateManagerViewModel
import app.view.util.PersianDigits
import map.MapLocationLabelView
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.R

// Attaches a labelled marker for every destination except the given one and returns each marker with its coordinates.
fun addDestinationsMarker(
    context: Context,
    allDestinations: List<Coordinates>,
    coordinates: Coordinates?,
    mapStateManager: MapStateManagerViewModel,
): List<Pair<Coordinates, CustomViewHolder>> =
    allDestinations
        .minus(listOfNotNull(coordinates))
        .map {
            // The ordinal comes from the position in the full list, not the filtered one. For [A,
            // B, C] with B excluded, A is labelled first and C third. Equal coordinates all get
            // the ordinal of the first match.
            val index = allDestinations.indexOf(it)
            val text =
                if (index >= 0) {
                    context.getString(R.string.destination_marker_title, PersianDigits.getOrdinal(index + 1))
                } else {
                    context.getString(R.string.destination_marker_title_singular)
                }

            val labelMarkerView = MapLocationLabelView.create(context, text, R.drawable.ic_destination_marker, false)
            // The view is kept next to its holder so its screen position can be set after the
            // holder is attached.
            Triple(CustomViewHolder(labelMarkerView), it, labelMarkerView)
        }
        .also {
            mapStateManager.applyOnMap { mapController ->
                it.forEach { (destinationViewHolder, coordinates, labelMarkerView) ->
                    mapController.attach(destinationViewHolder)
                    labelMarkerView.updatePosition(
                        mapController
                            .projectionHandler
                            .toScreenLocation(coordinates.toLatLng()),
                    )
                }
            }
        }
        .map { it.second to it.first }

package ridepreviewscreen

import ridepreview.SelectedServiceRidePreview

/**
 * Writes the ride preview service that the user has selected.
 */
interface SelectedServiceWriter {
    fun execute(selectedService: SelectedServiceRidePreview)
}

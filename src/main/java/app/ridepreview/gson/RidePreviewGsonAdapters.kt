package app.ridepreview.gson

import com.google.gson.GsonBuilder
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewItemsDto
import taxi.tap30.passenger.ridepreview.ui.adapter.RidePreviewItemsDtoDeserializer

/**
 * Binds the deserializer to RidePreviewItemsDto and returns the builder so calls chain.
 */
fun GsonBuilder.registerRidePreviewGsonAdapters(): GsonBuilder {
    return registerTypeAdapter(
        RidePreviewItemsDto::class.java,
        RidePreviewItemsDtoDeserializer()
    )
}

package app.torvavex.gson

import com.google.gson.GsonBuilder
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexItemsDto
import taxi.tap30.passenger.torvavex.ui.adapter.TorvaVexItemsDtoDeserializer

/**
 * Binds the deserializer to TorvaVexItemsDto and returns the builder so calls chain.
 */
fun GsonBuilder.registerTorvaVexGsonAdapters(): GsonBuilder {
    return registerTypeAdapter(
        TorvaVexItemsDto::class.java,
        TorvaVexItemsDtoDeserializer()
    )
}

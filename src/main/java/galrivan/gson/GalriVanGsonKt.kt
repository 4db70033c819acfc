package galrivan.gson

import app.galrivan.editRequestDtoDeserializer
import com.google.gson.GsonBuilder
import ir.sollafen.galrivan.api.dto.EditRequestDto

/**
 * Registers the EditRequestDto deserializer and returns this builder, so calls can chain.
 */
fun GsonBuilder.registerGalriVanGsonAdapters(): GsonBuilder = this
    .registerTypeAdapter(
        EditRequestDto::class.java,
        editRequestDtoDeserializer(),
    )
